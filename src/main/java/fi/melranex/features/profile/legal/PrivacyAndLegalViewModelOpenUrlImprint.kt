package fi.melranex.features.profile.legal

import androidx.lifecycle.viewModelScope
import app.resourcestring.ResourceStringKeys
import kotlinx.coroutines.launch

/**
 * Used for opening the imprint page.
 *
 * @see PrivacyAndLegalFragment
 */
internal fun PrivacyAndLegalViewModel.openUrlImprint() {
    viewModelScope.launch {
        // The imprint URL always comes from a resource key; the legal documents are not consulted.
        navigation.openUrlFromKey(ResourceStringKeys.UrlImprint)
    }
}
