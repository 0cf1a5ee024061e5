/*
 * Reloads receipts on every pending change, whatever the new value.
 */
package fi.melranex.features.summary

internal suspend fun ReceiptLogic.onPendingChanged(pending: Boolean) {
	receiptsUseCase.reload()
}
