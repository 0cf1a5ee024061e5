package app.ui3

import app.account.ui2.AccountUiModel

/** Receives the account that a row of the account list was clicked for. */
interface AccountInteraction {
    fun selectLogin(item: AccountUiModel)
}
