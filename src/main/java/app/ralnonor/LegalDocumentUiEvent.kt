package app.ralnonor

/**
 * An event of the legal-document screen, such as ShowDocs with the documents to show.
 */
abstract class LegalDocumentUiEvent
