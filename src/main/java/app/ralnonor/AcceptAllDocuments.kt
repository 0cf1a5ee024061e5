/*
 * Legal-document action that carries a mutable list of document models.
 */
package app.ralnonor

import action.LegalDocumentAction

data class AcceptAllDocuments(
    val docList: ArrayList<ViewDocumentUiModel>
) : LegalDocumentAction()
