package legaldocumentui

import action.LegalDocumentAction

/** Loads the user's legal documents again. */
object Refresh : LegalDocumentAction()
