/*
 * Legal-document action carrying the current document list for a readiness check.
 */
package app.ralnonor

import action.LegalDocumentAction

data class CheckIfReadyToContinue(
    val docList: List<ViewDocumentUiModel>
) : LegalDocumentAction()
