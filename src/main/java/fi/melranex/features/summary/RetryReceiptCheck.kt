/*
 * Marks the receipt as checked and clears the busy flag so the rerun isn't skipped.
 */
package fi.melranex.features.summary

import fi.melranex.refactor.ui.attachable.NavigationViewModel
import receiptstate.ReceiptChecked

internal suspend fun ReceiptLogic.retryReceiptCheck(navigation: NavigationViewModel) {
	newReceiptState.value = ReceiptChecked
	this.isCheckingReceipt = false
	checkForNewReceipt(navigation, true, false)
}
