/*
 * Opens the register URL, which the navigator resolves from a resource string key.
 */
package fi.melranex.features.alravia

import androidx.lifecycle.viewModelScope
import app.resourcestring.ResourceStringKeys
import kotlinx.coroutines.launch

fun PublicFragmentViewModel.openRegister() = viewModelScope.launch {
    navigator.openUrlFromKey(ResourceStringKeys.UrlRegister)
}
