/*
 * Adds an extension for PrivacyAndLegalViewModel that launches a coroutine in viewModelScope and
 * sends one navigation action with no arguments.
 */
package fi.melranex.features.profile.legal

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import kotlinx.coroutines.launch

/**
 * Opens the legal permissions screen.
 *
 * @see PrivacyAndLegalPermissionFragment
 */
internal fun PrivacyAndLegalViewModel.openPermissions() {
    viewModelScope.launch {
        // The directions carry only an action id, with no argument bundle.
        navigation.navigate(DialogIconResource(2131361952))
    }
}
