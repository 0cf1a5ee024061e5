package fi.melranex.sharedlogic.feature.account.domain

class RequestVerifyPassword {

    /**
     * Being sealed, a when over Failure can cover both cases without an else branch.
     */
    sealed class Failure : Exception() {

        data object InvalidPass : Failure()

        data object RequestError : Failure()
    }
}
