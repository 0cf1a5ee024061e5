/*
 * Closes the current screen from a coroutine launched on the login view model.
 */
package fi.melranex.refactor.authentication

import kotlinx.coroutines.launch

internal fun AuthenticationLoginViewModel.close() {
    launch {
        navigator.closeCurrentNow()
    }
}
