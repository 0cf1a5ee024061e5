package fi.melranex.features.alravia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource

/**
 * Same pattern as openBrasaRo; only the action id differs.
 */
fun PublicFragmentViewModel.openScanCode() = viewModelScope.launch {
    // Navigation action id
    navigator.navigateWithoutArgs(DialogIconResource(2131361948))
}
