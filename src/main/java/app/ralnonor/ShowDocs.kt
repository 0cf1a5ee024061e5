/*
 * UI event that carries the list of document models to show.
 */
package app.ralnonor

data class ShowDocs(
    val legalDocumentUiModel: List<ViewDocumentUiModel>
) : LegalDocumentUiEvent()
