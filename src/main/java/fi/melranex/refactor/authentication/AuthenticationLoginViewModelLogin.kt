/*
 * Runs login in a coroutine. It shows a loading dialog and checks for an ongoing charge. Otherwise
 * it fetches the accounts available for the credentials, then logs into a single one, reports that
 * all are locked, or opens account selection. The finally block closes the dialogs and clears the
 * loading flag whatever the outcome.
 */
package fi.melranex.refactor.authentication

import fi.melranex.R
import app.account.ui2.ActionToSelectAccountFragment
import app.config2.AppConfig
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.EmpsWrapper
import kotlinx.coroutines.launch
import loading.fetchEmpListDialog

internal fun AuthenticationLoginViewModel.login() {
    launch {
        try {
            val enteredEmail = email.value.toString()
            val enteredPassword = password.value.toString()
            isLoading.value = true
            navigator.navigateWithoutArgs(this@login.fetchEmpListDialog())
            // An ongoing charge takes precedence, and the credentials are then not sent to the
            // repository at all.
            if (chargingStatus.refreshOngoingCharge()) {
                showOngoingCharge()
            } else {
                val availableEMPs =
                    authRepository.loginInit(enteredEmail, enteredPassword, AppConfig.appTag).availableEMPs
                when {
                    availableEMPs.isEmpty() -> throw IllegalStateException("emp list is empty")
                    availableEMPs.size == 1 -> loginOneAccount(availableEMPs.first())
                    // Every account is locked and none is disabled: nothing can be selected.
                    availableEMPs.all { it.isLocked } && availableEMPs.none { it.isDisabled } -> {
                        // Example: two accounts, both locked and neither disabled, end here; if
                        // one were disabled, the selection screen opens instead.
                        showError(
                            resources.getResourceString(R.string.melranex_account_title_accounts_locked),
                            resources.getResourceString(R.string.melranex_account_label_accounts_locked),
                        )
                    }
                    else -> {
                        // Waits until the dialogs are closed before opening the selection screen.
                        dialogs.closeAndJoin()
                        navigator.navigateWithoutArgs(ActionToSelectAccountFragment(EmpsWrapper(availableEMPs)))
                    }
                }
            }
        } finally {
            dialogs.close()
            isLoading.value = false
        }
    }
}
