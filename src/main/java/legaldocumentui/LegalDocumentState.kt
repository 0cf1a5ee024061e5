package legaldocumentui

/**
 * The state of the legal-document screen that LegalDocumentViewModel publishes; the documents to show
 * come as app.ralnonor.ShowDocs.
 */
abstract class LegalDocumentState {
    object Initial : LegalDocumentState()
    object Loading : LegalDocumentState()
    object NotReady : LegalDocumentState()
    object Ready : LegalDocumentState()
    object Accepted : LegalDocumentState()
    object LoggedOut : LegalDocumentState()
}
