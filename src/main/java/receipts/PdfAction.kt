package receipts

/**
 * What the receipts screen does with a loaded receipt PDF.
 */
sealed class PdfAction
