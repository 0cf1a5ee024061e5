/*
 * Verifies a charger installation code with the server and records the outcome in codeFlow, moving
 * to the location screen only when the status is valid. A null code gives an invalid-code error
 * without any call. Otherwise the code is stored for submitChargerDetails, and the response's
 * maxCurrent updates connectorType and navigator's zoom and limit.
 */
package fi.melranex.features.ixretra

import fi.melranex.features.ixretra.HomeSetupViewModel.HomeSetupRequestError
import fi.melranex.sharedlogic.feature.home.charger.data.HomeChargerRepositoryImpl
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import app.ui.ActivatedState
import app.ui.DisabledState
import app.ui.RequestErrorState
import kotlinx.coroutines.CancellationException

internal suspend fun HomeSetupViewModel.submitCode(code: String?) {
    if (code == null) {
        codeFlow.value = RequestErrorState(HomeSetupRequestError.InvalidCode)
    } else {
        this@submitCode.code = code
        codeFlow.value = ActivatedState

        try {
            val repository = codeRepository.repository as HomeChargerRepositoryImpl
            val challenge = repository.networkModule.apiV4.verifyHomeChargerInstallationHash(
                code,
            )
            // The maximum current sets the limit; zoom is set only below 8. This runs
            // even for invalid or used codes.
            challenge.maxCurrent?.let { power ->
                val level = power.toInt()
                // connectorType is true only for exactly 6. For example, maxCurrent 16 gives
                // false, leaves zoom unchanged and sets limit 16.
                connectorType.value = level == 6
                if (level < 8) {
                    navigator.setZoom(level)
                }
                navigator.limit = level
            }
            codeFlow.value =
                when {
                    // Statuses are compared as exact strings, and any other value falls to a
                    // generic error.
                    challenge.status == "invalid" -> RequestErrorState(HomeSetupRequestError.InvalidCode)
                    challenge.status == "used" -> RequestErrorState(HomeSetupRequestError.ChargerIsAlreadyAddedToAnotherAccount)
                    // also switches the screen before codeFlow is assigned DisabledState.
                    challenge.status == "valid" -> DisabledState.also { screenFlow.value = HomeSetupScreens.ChooseLocation }
                    else -> RequestErrorState(HomeSetupRequestError.GenericError)
                }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // A failed call leaves the submitted code stored in this.code.
            codeFlow.value = RequestErrorState(HomeSetupRequestError.GenericError)
        }
    }
}
