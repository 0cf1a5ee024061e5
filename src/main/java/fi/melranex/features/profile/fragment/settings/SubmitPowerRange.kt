/*
 * Saves the current power range into the stored user settings: a launched job reads the latest
 * settings once, copies in powerMin and powerMax, and writes the result back. A suspend-function
 * class runs that job and waits for it to finish.
 */
package fi.melranex.features.profile.fragment.settings

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal fun ProfileSettingsFiltersViewModel.submitPowerRange() = launchJob {
    val settings = userSettings.first()
    localStore.setUserSettings(
        settings.copy(
            filterPowerMinimum = powerMin.value,
            filterPowerMaximum = powerMax.value,
        )
    )
}

/** The coroutine body that PowerRangeSubmitter launches, under the name it builds it by. */
internal class `ProfileSettingsFiltersFragment$ProfileSettingsFiltersViewModel$submitPowerRange$1`(
    private val viewModel: ProfileSettingsFiltersViewModel, completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.submitPowerRange().join()
    }
}
