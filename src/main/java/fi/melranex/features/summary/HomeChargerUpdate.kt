/*
 * Publishes a loaded home charger's receipt as the new receipt state and reloads receipts; other
 * charger states are ignored.
 */
package fi.melranex.features.summary

import charging.ui.HomeCharger
import homecharger.HomeChargerLoaded
import receiptstate.PrivateChargeState

internal suspend fun ReceiptLogic.onHomeCharger(charger: HomeCharger) {
	if (charger is HomeChargerLoaded) {
		val receipt = (charger as HomeChargerLoaded).receipt
		newReceiptState.value = PrivateChargeState(receipt)
		receiptsUseCase.reload()
	}
}
