/*
 * Loads the home chargers into devicesState, with isLoading ensuring only one load runs at a time,
 * and falls back to the locally known devices when the remote fetch fails.
 */
package fi.melranex.features.profile.fragment

import chargehistory.ErrorState as EmptyState
import chargehistory.LoadedState as LoadingState
import chargehistory.ReadyState
import ixretra.Charger
import kotlinx.coroutines.flow.first

fun ProfileAccountDevicesViewModel.updateData() = launchJob {
    if (isLoading.value == true) {
        // No need to update if updating is in progress
        return@launchJob
    }

    // A list already on screen stays visible during a refresh; only other states switch to
    // loading.
    if (devicesState.value !is ReadyState) {
        devicesState.value = LoadingState
    }

    isLoading.value = true
    try {
        ProfileAccountDevicesViewModel.applyHomeChargers(this@updateData, ixreTraLogic.getHomeChargers().first())
    } catch (ex: Throwable) {
        // Fall back to the locally known devices
        (accountDevicesSource.first() as ArrayList<Charger>?)?.let {
            devicesState.value = if (it.isNotEmpty()) {
                ReadyState(it)
            } else {
                EmptyState
            }
        } ?: run {
            ProfileAccountDevicesViewModel.applyHomeChargers(this@updateData, null)
        }
    } finally {
        // Cleared in finally, so a failed fallback cannot leave later updateData calls blocked by
        // the guard.
        isLoading.value = false
    }
}
