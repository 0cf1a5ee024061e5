package fi.melranex.features.profile.legal

import app.coroutines.BaseViewModel
import app.ui.helpers.BrandResources
import fi.melranex.logic.LegalDocumentHelperViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase

/**
 * The privacy and legal screen's state: the legal documents' helper, the navigation its actions use
 * and the versions of the documents whose consents the screen saves (0 until the screen reads them).
 */
internal class PrivacyAndLegalViewModel(
    val isLoggedIn: IsLoggedInUseCase,
    val ralnoNor: LegalDocumentHelperViewModel,
    val resources: BrandResources,
    val navigation: NavigationViewModel,
) : BaseViewModel() {
    var analyticsDocumentVersion = 0
    var communicationsDocumentVersion = 0
}
