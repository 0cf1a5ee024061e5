/*
 * Shares a receipt PDF, reusing a cached file or downloading it once, while tracking in-flight
 * downloads by receipt number.
 */
package fi.melranex.features.profile.receipts

import fi.melranex.sharedlogic.api.model.HandledHttpException
import app.domain.models.Receipt
import app.helpers.CommonHelpers
import kotlinx.coroutines.flow.update
import errors.ErrorMessage
import receipts.folderName
import java.io.File

internal suspend fun ReceiptsListViewModel.loadReceiptAndShare(
    cell: ReceiptsListUiContract.ReceiptCell,
    shareType: ShareType,
) {
    try {
        val folder = File(filesDir.get(), cell.documentType.folderName)
        folder.mkdirs()
        // The two legacy types are saved under invoiceId, others under number.
        val fileName = when (cell.documentType) {
            Receipt.Type.PpbcLegacy, Receipt.Type.PpbcCreditNoteLegacy -> cell.invoiceId
            else -> cell.number
        }
        val file = File(folder, "$fileName.pdf")
        if (file.exists()) {
            shareReceipt(shareType, file)
            return
        }
        // Skips a second tap while this number is already downloading.
        if (selectedCellIds.value.contains(cell.number)) return

        // This set drives each cell's isLoadingPdf flag in receiptsCellsFor.
        selectedCellIds.update { it + cell.number }
        try {
            val receipt = receiptsQueryUseCase(cell.documentType, cell.number, cell.invoiceId)
            CommonHelpers.writeBytesToFile(file.path, receipt.bytes)
            shareReceipt(shareType, file)
        } finally {
            // Clearing in finally drops the loading mark even if the query or write throws.
            selectedCellIds.update { it - cell.number }
        }
    } catch (e: HandledHttpException) {
        errorLogger.messages.emit(ErrorMessage("load receipt error ${e.statusCode} ${e.apiMessage}"))
        selectedCellIds.update { it - cell.number }
    }
}
