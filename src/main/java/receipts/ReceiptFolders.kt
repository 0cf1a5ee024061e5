package receipts

import app.domain.models.Receipt

/** The folder, under the app's files, that keeps the PDFs of one receipt type. */
val Receipt.Type.folderName: String get() = "receipts/$apiValue"
