/*
 * Turns plug-and-charge on or off for the selected station and reports progress through loadState.
 * It sets Loading, asks stationsSource to change the setting and sets Success when that returns.
 * Any other failure shows a general error dialog and leaves an Error state that records which
 * direction failed.
 */
package fi.melranex.features.profile.fragment

import fi.melranex.core.util.emitSignal
import fi.melranex.ui.common.ErrorDialogs
import kotlin.coroutines.cancellation.CancellationException
import loadstate.LoadState

internal suspend fun HomeEditChargerViewModel.enablePlugAndChargeAction(enable: Boolean) {
    loadState.value = LoadState.Loading
    try {
        this.stationsSource.setPlugAndCharge(this.selectedStationId, enable)
        loadState.value = LoadState.Success(Unit)
    } catch (th: CancellationException) {
        throw th
    } catch (th: Throwable) {
        val errorType = if (enable) {
            HomeEditChargerViewModel.HomeEditChargerRequestError.PlugAndChargeEnableError
        } else {
            HomeEditChargerViewModel.HomeEditChargerRequestError.PlugAndChargeDisableError
        }
        // Enable failures get one title resource and disable failures the other.
        val titleRes = when (errorType) {
            HomeEditChargerViewModel.HomeEditChargerRequestError.PlugAndChargeEnableError -> 2132017598
            else -> 2132017599
        }
        ErrorDialogs.generalDialog(
            emitter = this,
            title = locationProvider.getString(titleRes),
            message = locationProvider.getString(2132017600),
            buttonText = locationProvider.getString(2132017511),
            onButtonClick = { this.eventBus.emitSignal() },
            null,
            null,
        )
        loadState.value = LoadState.Error(errorType)
    }
}
