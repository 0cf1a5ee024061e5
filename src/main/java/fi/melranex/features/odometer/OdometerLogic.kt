package fi.melranex.features.odometer

import analytics.AnalyticsTracker
import android.content.Context
import profile.holder.CrashReporter
import extensions.launch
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
    private val paymentRepo: AnalyticsTracker,
    private val settingsRepo: CrashReporter,
) : CoroutineLauncher by createFlowsHandler() {
    /**
     * A stored value of 0 or below shows as an empty field instead of "0".
     */
    val odometerValue = settingsRepo.odometerLastValue.stateIn(0)
        .map { value -> if (value > 0) value.toString() else "" }
        .stateIn("")

    /**
     * A null preference counts as disabled.
     */
    val enabled = userPrefs.odometerEnabled.map { it == true }.stateIn(false)

    fun saveNewValue(meterValue: Int) {
        launch {
            try {
                // With no current charge, id 0 and an empty provider are sent. Failures are only
                // logged and never reach the caller.
                paymentRepo.repository.requestChargeNote(
                    meterValue.toDouble(),
                    charging.currentCharge.value?.id ?: 0,
                    charging.currentCharge.value?.provider ?: "",
                )
            } catch (e: Throwable) {
                Logger.error("requestChargeNote failed", e)
            }
        }
    }

    init {
        // Reset the stored odometer value once the user is logged out
        isLoggedIn.isLoggedIn().launchCollect { loggedIn ->
            if (!loggedIn) {
                // The stored 0 shows as an empty field through odometerValue.
                settingsRepo.store.putValue("odometerLastValue", 0)
            }
        }
    }
}
