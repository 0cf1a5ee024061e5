/*
 * Exposes the stored odometer reading as text state and the odometer setting as a boolean, and
 * sends a new reading to the payment repository as a charge note for the current charge.
 * Coroutines run through the CoroutineLauncher delegate from createFlowsHandler. At construction
 * it watches the login state and zeroes the stored reading on logout.
 */
package fi.melranex.features.odometer

import repository.PaymentRepository
import android.content.Context
import datasource.PaymentLocalDataSource
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase
import kotlinx.coroutines.flow.map
import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import logging.Logger

class OdometerLogic(
    private val context: Context,
    userPrefs: UserPreferencesFlows,
    private val charging: ChargeLogic,
    isLoggedIn: IsLoggedInUseCase,
    private val paymentRepo: PaymentRepository,
    private val settingsRepo: PaymentLocalDataSource,
) : CoroutineLauncher by createFlowsHandler() {
    /**
     * Zero or negative readings become blank text, so the field shows nothing instead of "0"; 1520
     * becomes "1520".
     */
    val odometerValue = settingsRepo.odometerLastValue.asState(0)
        .map { value -> if (value > 0) value.toString() else "" }
        .asState("")

    /**
     * A null preference counts as disabled.
     */
    val enabled = userPrefs.odometerEnabled.map { it == true }.asState(false)

    fun saveNewValue(meterValue: Int) {
        launchJob {
            try {
                // Without a current charge, the request is still sent, with id 0 and a blank
                // provider.
                paymentRepo.requestChargeNote(
                    meterValue.toDouble(),
                    charging.currentCharge.value?.id ?: 0,
                    charging.currentCharge.value?.provider ?: "",
                )
            } catch (e: Throwable) {
                // Failures are only logged, so the caller never sees an error.
                Logger.error("requestChargeNote failed", e)
            }
        }
    }

    init {
        // Reset the stored odometer value once the user is logged out
        isLoggedIn.isLoggedIn().launchDefault { loggedIn ->
            if (!loggedIn) {
                settingsRepo.store.putValue("odometerLastValue", 0)
            }
        }
    }
}
