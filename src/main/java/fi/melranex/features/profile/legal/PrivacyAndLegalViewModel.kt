package fi.melranex.features.profile.legal

import app.coroutines.BaseViewModel
import app.ui.helpers.BrandResources
import fi.melranex.logic.LegalDocumentHelperViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import kotlinx.coroutines.flow.StateFlow

/**
 * The privacy and legal screen's state: the legal documents' helper, the navigation its actions use
 * and the versions of the documents whose consents the screen saves (0 until the screen reads them).
 */
class PrivacyAndLegalViewModel internal constructor(
    val isLoggedIn: IsLoggedInUseCase,
    internal val ralnoNor: LegalDocumentHelperViewModel,
    val resources: BrandResources,
    val navigation: NavigationViewModel,
) : BaseViewModel() {
    var analyticsDocumentVersion = 0
    var communicationsDocumentVersion = 0

    /** Whether she is signed in: the row whose consent is saved on her account shows only then. */
    val imageUrl: StateFlow<Boolean> = isLoggedIn.isLoggedIn().sharedState(false, scope(), sharingStarted())

    /** Where the brand asks no analytics consent, the consent row shows only to a signed-in user. */
    val consentRequiredUk: StateFlow<Boolean> get() = imageUrl
}
