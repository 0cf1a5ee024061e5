/*
 * Writes each of the four base url values to the disk store under its own key; diskStore must be a
 * SharedPreferencesStore, or the cast throws before anything is written.
 */
package fi.melranex.features.admin

import fi.melranex.data.store.disk.SharedPreferencesStore

/**
 * Stores the base urls to the disk store.
 */
internal suspend fun AdminViewModel.saveBaseUrls() {
    (diskStore as SharedPreferencesStore).run {
        putValue("Version1", baseUrlV1.value)
        putValue("Version4", baseUrlV4.value)
        putValue("ChubSage", baseUrlChubSage.value)
        putValue("Tokens", baseUrlAuth.value)
    }
}
