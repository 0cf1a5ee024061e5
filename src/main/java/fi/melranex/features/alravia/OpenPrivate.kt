/*
 * Navigates by a fixed action id with no arguments, in viewModelScope, so clearing the view model
 * cancels it.
 */
package fi.melranex.features.alravia

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource

fun PublicFragmentViewModel.openPrivate() = viewModelScope.launch {
    // Navigation action id
    navigator.navigateWithoutArgs(DialogIconResource(2131361945))
}
