package app.ralnonor

/** The legal-document screen's state under the name ShowDocs extends. */
typealias LegalDocumentUiEvent = legaldocumentui.LegalDocumentState
