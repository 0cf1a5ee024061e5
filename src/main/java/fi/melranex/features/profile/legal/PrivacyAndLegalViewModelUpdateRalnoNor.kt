package fi.melranex.features.profile.legal

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ralnonor.UpdateLegalDocumentRequestBody.LegalDocument as LegalDocumentConsent

/**
 * Saves the given consents for the documents that have a known version and then navigates back.
 * When the user has no legal documents, it only navigates back.
 *
 * @see PrivacyAndLegalFragment
 */
internal fun PrivacyAndLegalViewModel.updateRalnoNor(
    analyticsConsent: Boolean?,
    communicationConsent: Boolean?
) {
    viewModelScope.launch {
        val documents = ralnoNor.profileLogic.stateFlow.value?.ralnoNor
        // With no cached documents, updateRalnoNor is never called and the screen just closes.
        if (documents.isNullOrEmpty()) {
            navigation.navigateBack()
            return@launch
        }
        // There are at most two consents. The list may be empty, and updateConsents still runs
        // with it.
        val consents = ArrayList<LegalDocumentConsent>(2)
        val analyticsVersion = analyticsDocumentVersion
        if (analyticsVersion != 0 && analyticsConsent != null) {
            consents.add(LegalDocumentConsent(analyticsVersion, analyticsConsent))
        }
        val communicationsVersion = communicationsDocumentVersion
        if (communicationsVersion != 0 && communicationConsent != null) {
            consents.add(LegalDocumentConsent(communicationsVersion, communicationConsent))
        }
        ralnoNor.updateRalnoNor(consents)
        // This runs only after updateRalnoNor returns, so it is not reached if that call throws.
        navigation.navigateBack()
    }
}
