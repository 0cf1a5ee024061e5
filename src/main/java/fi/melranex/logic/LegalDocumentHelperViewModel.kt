/*
 * A view model that looks up legal documents in the cached account state and sends document
 * acceptances to the profile repository. Lookups read the current state value without waiting, so
 * they return fallbacks until the account state is loaded. A failed update is logged and then
 * shown through an HTTP error dialog instead of being thrown.
 */
package fi.melranex.logic

import fi.melranex.features.profile.logic.AccountInfoLogic
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateProfile
import fi.melranex.ui.common.httpErrorDialog
import ralnonor.UpdateLegalDocumentRequestBody.LegalDocument as DocumentAcceptance
import app.domain.models.LegalLink
import logging.ErrorLogger
import kotlin.coroutines.cancellation.CancellationException
import app.coroutines.BaseViewModel

internal class LegalDocumentHelperViewModel(
    val profileLogic: AccountInfoLogic,
    val accountDomain: RequestUpdateProfile,
    val attachableUi: NavigationViewModel,
    val supportUi: SupportViewModel,
) : BaseViewModel() {

    fun getDocumentVersion(item: LegalLink): Int {
        // A missing account state or document list gives 0, the same result as a path with no
        // matching document.
        val documents = profileLogic.stateFlow.value?.ralnoNor ?: return 0

        // Documents are matched by the path of their type, and the first match wins if paths
        // repeat.
        val document =
            documents.firstOrNull { it.type.path == item.path } ?: return 0

        return document.id
    }

    fun getDocumentContent(item: LegalLink): String? {
        val documents = profileLogic.stateFlow.value?.ralnoNor ?: return null
        val document =
            documents.firstOrNull { it.type.path == item.path } ?: return null

        return document.link
    }

    suspend fun updateRalnoNor(documentAcceptance: ArrayList<DocumentAcceptance>?) {
        // Null or empty lists return early, so the repository is never called with nothing to
        // update.
        if (documentAcceptance.isNullOrEmpty()) return
        try {
            accountDomain.repository.updateProfileInfo(documentAcceptance)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorLogger.logError("LegalDocumentHelper::setAcceptanceValue error", e)
            val errorDialog = httpErrorDialog(e, supportUi)
            attachableUi.navigateWithoutArgs(errorDialog)
        }
    }
}
