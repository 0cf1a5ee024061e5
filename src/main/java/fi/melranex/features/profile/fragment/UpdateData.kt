package fi.melranex.features.profile.fragment

import chargehistory.EmptyState
import chargehistory.LoadingState
import chargehistory.ReadyState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun ProfileAccountDevicesViewModel.updateData() = launch {
    if (isLoading.value) {
        // No need to update if updating is in progress
        return@launch
    }

    // A refresh keeps the current list visible. Only a screen without data shows loading.
    if (devicesState.value !is ReadyState) {
        devicesState.value = LoadingState
    }

    isLoading.value = true
    try {
        onDevicesLoaded(ixreTraLogic.getHomeChargers().first())
    } catch (ex: Throwable) {
        // Fall back to the locally known devices
        accountDevicesSource.first()?.let {
            devicesState.value = if (it.isNotEmpty()) {
                ReadyState(it)
            } else {
                EmptyState
            }
        } ?: run {
            onDevicesLoaded(null)
        }
    } finally {
        // Cleared in finally, so a failed load never blocks later refreshes.
        isLoading.value = false
    }
}
