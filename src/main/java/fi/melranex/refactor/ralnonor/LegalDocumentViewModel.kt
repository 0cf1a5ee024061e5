/*
 * Drives a screen where the user reviews and accepts legal documents, publishing its state through
 * uiStateFlow. Every action enters through handleEvent: Refresh loads the stored user's documents
 * and maps them to display models, AcceptAllDocuments submits acceptance flags,
 * CheckIfReadyToContinue recomputes readiness, and LogOut signs the user out. Loading and
 * submitting both set Loading first, so observers see Loading before ShowDocs, Accepted or a
 * reload. showCloseWarning opens a dialog whose confirm button sends LogOut back into handleEvent.
 */
package fi.melranex.refactor.ralnonor

import ralnonor.UpdateLegalDocumentRequestBody.LegalDocument as LegalDocumentAcceptance
import action.LegalDocumentAction
import app.domain.models.LegalDocument
import extensions.isNotNullOrEmpty
import fi.melranex.R.string as RString
import fi.melranex.refactor.navigation.commonDialog
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateProfile
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.sharedlogic.feature.auth.domain.RequestLogout as AuthManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import app.ralnonor.AcceptAllDocuments
import app.ralnonor.CheckIfReadyToContinue
import app.ralnonor.ShowDocs
import legaldocumentui.LegalDocumentState
import legaldocumentui.LogOut
import legaldocumentui.Refresh
import legaldocumentui.StoreEmpty
import app.ralnonor.ViewDocumentUiModel
import app.coroutines.BaseViewModel

class LegalDocumentViewModel(
    private val resourceProvider: StoreEmpty,
    private val acceptDocumentsUseCase: RetrieveUser,
    private val accountRepository: RequestUpdateProfile,
    private val logoutUseCase: AuthManager,
    private val navigator: NavigationViewModel
) : BaseViewModel() {

    /**
     * Single source of screen state; it starts as Initial until a Refresh event arrives, and only
     * this class writes it.
     */
    private val uiState: MutableStateFlow<LegalDocumentState> = MutableStateFlow(LegalDocumentState.Initial)
    val uiStateFlow = uiState.asStateFlow()

    fun handleEvent(event: LegalDocumentAction) {
        when (event) {
            Refresh -> {
                initSteps()
            }
            is AcceptAllDocuments -> {
                // Each item's isApproved becomes the second LegalDocument argument, which
                // acceptAllLegalDocument later reads back as isAccepted.
                acceptAllLegalDocument(
                    event.docList.map {
                        LegalDocument(
                            it.id,
                            it.isApproved
                        )
                    }
                )
            }
            is CheckIfReadyToContinue -> {
                uiState.update {
                    // Only mandatory documents block progress: with one mandatory approved and one
                    // optional unapproved document, the state is Ready; an unapproved mandatory
                    // document gives NotReady.
                    val docNotAccepted = event.docList.any { it.isMandatory && !it.isApproved }
                    if (docNotAccepted) {
                        LegalDocumentState.NotReady
                    } else {
                        LegalDocumentState.Ready
                    }
                }
            }
            LogOut -> {
                logUserOut()
            }
        }
    }

    private fun initSteps() {
        launchJob {
            uiState.value = LegalDocumentState.Loading
            // A failed refresh still shows the documents of the stored user
            runCatching { acceptDocumentsUseCase.refresh() }

            // Takes just the first emitted user, so later user changes do not rebuild the list
            // until the next Refresh.
            val data = acceptDocumentsUseCase
                .observeUser()
                .first()

            // When the first user value is null, no list is published and the state stays Loading.
            data?.let {
                val legalDocs = data.ralnoNor ?: listOf()
                val legalDocumentList = buildList {
                    legalDocs.map { documentItem ->
                        var legalHeader = documentItem.updatedAt
                        val brandFormatter = resourceProvider.brandResources

                        // A present updatedAt is formatted into the header string; a null one
                        // leaves legalHeader null, so agreementText falls back to actionDate.
                        if (legalHeader.isNotNullOrEmpty()) {
                            legalHeader = brandFormatter.getString(RString.legal_document_header, legalHeader)
                        }

                        // Despite its name, updatedAt holds the type label chosen from the
                        // document type path; any path other than privacy or terms gets the
                        // general label.
                        val updatedAt = when (documentItem.type.path) {
                            "privacy" -> resourceProvider.brandResources.getResourceString(RString.legal_document_type_privacy)
                            "terms" -> resourceProvider.brandResources.getResourceString(RString.legal_document_type_terms)
                            else -> resourceProvider.brandResources.getResourceString(RString.legal_document_type_general)
                        }
                        // Optional documents get a space and the updated label appended, e.g. the
                        // privacy label plus " " plus that label; mandatory ones keep the bare
                        // type label.
                        val actionType = if (!documentItem.isMandatory) {
                            " ${resourceProvider.brandResources.getResourceString(RString.legal_document_updated)}"
                        } else {
                            ""
                        }

                        val updatedAtDocument = "${updatedAt}${actionType}"

                        // actionDate is the updated-date template filled with the combined name,
                        // used only when no header was built.
                        val actionDate = String.format(
                            brandFormatter.getResourceString(RString.legal_document_updated_date),
                            updatedAtDocument
                        )

                        add(
                            ViewDocumentUiModel(
                                id = documentItem.id,
                                legalDocumentUrl = documentItem.link,
                                documentName = updatedAtDocument,
                                agreementText = legalHeader ?: actionDate,
                                isApproved = documentItem.isAccepted,
                                isMandatory = documentItem.isMandatory
                            )
                        )
                    }
                }

                // Replaces Loading with the built list, in the same order as the user's documents.
                uiState.value = ShowDocs(legalDocumentList)
            }
        }
    }

    private fun acceptAllLegalDocument(docs: List<LegalDocument>) {
        launchJob {
            try {
                uiState.value = LegalDocumentState.Loading
                // Converts each document into the request body's acceptance type, keeping the id
                // and acceptance flag.
                val acceptanceList = docs.mapTo(ArrayList()) { legalDocument ->
                    LegalDocumentAcceptance(
                        id = legalDocument.id,
                        isAccepted = legalDocument.isAccepted
                    )
                }

                val result = accountRepository.repository.updateProfileInfo(acceptanceList)

                // The profile is refreshed so a later load sees the new acceptances; a failed
                // refresh is ignored and the state still becomes Accepted.
                runCatching { acceptDocumentsUseCase.refresh() }
                uiState.value = LegalDocumentState.Accepted

            } catch (err: HandledHttpException) {
                err.printStackTrace()
                // Only HandledHttpException is caught here; it triggers a full reload so the user
                // sees the documents again instead of staying on Loading.
                initSteps()
            }
        }
    }

    private fun logUserOut() {
        launchJob {
            logoutUseCase.logout()
            // LoggedOut is set only after logout() has returned.
            uiState.update { LegalDocumentState.LoggedOut }
        }
    }

    fun showCloseWarning() {
        launchJob {
            val id = "CloseWarning"
            // The confirm action routes through handleEvent, so logging out from the dialog
            // follows the same path as a LogOut event.
            val dialogArgs = commonDialog(
                id = id,
                title = RString.legal_document_log_out_warning_header,
                description = RString.legal_document_log_out_warning,
                confirmTitle = RString.legal_document_continue_log_out,
                closeTitle = RString.common_button_cancel,
                onConfirmClick = {
                    handleEvent(LogOut)
                }
            )
            navigator.navigateWithoutArgs(dialogArgs)
        }
    }
}
