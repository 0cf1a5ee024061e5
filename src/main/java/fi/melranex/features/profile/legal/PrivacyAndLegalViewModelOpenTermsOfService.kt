package fi.melranex.features.profile.legal

import androidx.lifecycle.viewModelScope
import com.bumptech.glide.e_2
import app.domain.models.TermsLink
import app.resourcestring.ResourceStringKeys
import kotlinx.coroutines.launch

/**
 * Opens the terms of service page.
 * It first attempts to open the URL provided in the legal documents, and falls back to the default URL if none is available.
 *
 * @see PrivacyAndLegalFragment
 */
internal fun PrivacyAndLegalViewModel.openTermsOfService() {
    viewModelScope.launch {
        // The URL from the legal documents is preferred. When this result is null, the default
        // terms URL from resources is opened instead.
        val url = e_2.S(ralnoNor.getDocumentContent(TermsLink.instance))
        if (url != null) {
            navigation.openUrl(url)
        } else {
            navigation.openUrlFromKey(ResourceStringKeys.UrlTermsAndConditions)
        }
    }
}
