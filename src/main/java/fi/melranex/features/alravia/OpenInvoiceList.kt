package fi.melranex.features.alravia

import androidx.lifecycle.viewModelScope
import app.navigation.fromBottom
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource

/**
 * Returns the launched Job, so callers can cancel the navigation or ignore it.
 */
fun PublicFragmentViewModel.openInvoiceList() = viewModelScope.launch {
    // Navigation action id, opened with the bottom animation
    navigator.navigateWithBuilder(DialogIconResource(2131361944), ::fromBottom)
}
