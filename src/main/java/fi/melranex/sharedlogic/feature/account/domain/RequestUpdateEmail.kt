package fi.melranex.sharedlogic.feature.account.domain

class RequestUpdateEmail {

    /**
     * Failure itself is not an exception; only its two nested objects extend Exception, so they
     * cannot be matched as one Failure type.
     */
    class Failure {

        object InvalidEmail : Exception()

        object InvalidPass : Exception()
    }
}
