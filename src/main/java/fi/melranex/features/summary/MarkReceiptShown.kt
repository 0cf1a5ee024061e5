/*
 * Saves the given charge id under "ReceiptLastShownId" in the shared-preferences store.
 */
package fi.melranex.features.summary

import fi.melranex.data.store.disk.SharedPreferencesStore

internal suspend fun ReceiptLogic.markReceiptShown(chargeId: Int) {
	val store = localStore.store as SharedPreferencesStore
	store.putValue("ReceiptLastShownId", chargeId)
}
