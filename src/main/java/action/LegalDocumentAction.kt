package action

/**
 * What the legal-document screen asks of LegalDocumentViewModel.handleEvent: refresh, accept all,
 * check whether it may continue, or log out.
 */
abstract class LegalDocumentAction
