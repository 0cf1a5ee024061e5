/*
 * Asks the navigator to open the URL it looks up from a resource string key.
 */
package fi.melranex.features.alravia

import androidx.lifecycle.viewModelScope
import app.resourcestring.ResourceStringKeys
import kotlinx.coroutines.launch

fun PublicFragmentViewModel.openPrivateSetupLearnMore() = viewModelScope.launch {
    navigator.openUrlFromKey(ResourceStringKeys.UrlPrivateSetupLearnMore)
}
