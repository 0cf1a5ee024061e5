/*
 * Navigates to SettingsFilterArgs(true) through navigateWithBuilder, with fromBottom as the
 * builder, as openInvoiceList does.
 */
package fi.melranex.features.alravia

import androidx.lifecycle.viewModelScope
import app.navigation.fromBottom
import kotlinx.coroutines.launch
import app.alravia.SettingsFilterArgs

fun PublicFragmentViewModel.openSettingsFilters() = viewModelScope.launch {
    navigator.navigateWithBuilder(SettingsFilterArgs(true), ::fromBottom)
}
