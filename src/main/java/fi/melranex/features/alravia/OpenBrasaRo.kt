/*
 * Navigates by a fixed action id with no arguments, from a coroutine in viewModelScope.
 */
package fi.melranex.features.alravia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource

fun PublicFragmentViewModel.openBrasaRo() = viewModelScope.launch {
    // Navigation action id
    navigator.navigateWithoutArgs(DialogIconResource(2131361942))
}
