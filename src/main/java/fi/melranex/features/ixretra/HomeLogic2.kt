/*
 * Boolean handler that, on false, writes null under the PrivateChargers key; the store must be a
 * SharedPreferencesStore or the cast throws, and true does nothing.
 */
package fi.melranex.features.ixretra

import fi.melranex.data.store.disk.SharedPreferencesStore

internal class HomeLogic2(
    private val outer: HomeLogic,
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(value: Boolean) {
        if (value) {
        } else {
            (this.outer.localStore.store as SharedPreferencesStore).putValue("PrivateChargers", null)
        }
    }
}
