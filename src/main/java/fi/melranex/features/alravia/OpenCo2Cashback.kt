/*
 * Reads the cashback URL from string resources, then has the navigator open it.
 */
package fi.melranex.features.alravia

import androidx.lifecycle.viewModelScope
import fi.melranex.R
import kotlinx.coroutines.launch

fun PublicFragmentViewModel.openCo2Cashback() = viewModelScope.launch {
    val url = resources.getString(R.string.CO2_CASHBACK_URL)
    navigator.openUrl(url)
}
