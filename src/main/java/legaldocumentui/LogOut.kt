package legaldocumentui

import action.LegalDocumentAction

/** Logs the user out from the legal-document screen. */
object LogOut : LegalDocumentAction()
