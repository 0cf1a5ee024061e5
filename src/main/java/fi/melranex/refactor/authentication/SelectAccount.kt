/*
 * Handles a tapped account: an unusable account produces an error state; otherwise the account is
 * logged in and its data reloaded before the selection is reported.
 */
package fi.melranex.refactor.authentication

import kotlinx.coroutines.flow.update
import app.account.ui2.AccountSelected
import app.account.ui2.AccountUiModel
import app.account.ui2.GenericError
import ui.SelectingAccount

internal suspend fun AuthenticationSelectAccountViewModel.selectAccount(account: AccountUiModel) {
    // The checks run in order, so an account that is both disabled and locked shows only the
    // disabled error.
    when {
        account.isDisabled -> uiState.update {
            GenericError(
                message = resources.getResourceString(2132017181),
                title = resources.getResourceString(2132017589)
            )
        }
        account.isLocked -> uiState.update {
            GenericError(
                message = resources.getResourceString(2132017182),
                title = resources.getResourceString(2132017183)
            )
        }
        !account.isEmailConfirmed -> uiState.update {
            GenericError(
                message = resources.getResourceString(2132017611),
                title = resources.getResourceString(2132017612)
            )
        }
        else -> {
            // If any step below throws, the state stays SelectingAccount and AccountSelected is
            // never set.
            uiState.value = SelectingAccount
            authUseCase.repository.loginRedeem(account.sellerId)
            loadDynamicAssets()
            accountUseCase.refresh()
            uiState.value = AccountSelected.INSTANCE
        }
    }
}
