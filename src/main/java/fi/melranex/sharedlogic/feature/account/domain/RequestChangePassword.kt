package fi.melranex.sharedlogic.feature.account.domain

class RequestChangePassword {

    /**
     * Being sealed, a when over Failure can cover both cases without an else branch.
     */
    sealed class Failure : Exception() {
        data object ReloginFailed : Failure()
        data object SamePassword : Failure()
    }
}
