package fi.melranex.features.admin

import fi.melranex.data.store.disk.SharedPreferencesStore

/**
 * Stores the device id to the disk store.
 */
internal suspend fun AdminViewModel.saveDeviceId() {
    (diskStore as SharedPreferencesStore).run {
        // The cast above throws unless diskStore is a SharedPreferencesStore, writing nothing.
        putValue("MelranexOTPDeviceId", deviceId.value)
    }
}
