/*
 * For a logged-in user due the CO2 cashback info, sets the expire-card, no-card and high-power
 * flags; otherwise launches the impact dialog check in a new coroutine.
 */
package fi.melranex.features.alravia

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun PublicFragmentViewModel.maybeShowMelranexInfoDialogs() {
    when {
        authDomain.isLoggedIn().first() -> {
            when {
                shouldShowMelranexCo2CashbackInfo() -> {
                    payment.expireCardUiShown.value = true
                    payment.noCardUiShown.value = true
                    highPowerFlag.value = true
                }
                else -> launch { displayMelranexImpactInfoDialog() }
            }
        }
        else -> launch { displayMelranexImpactInfoDialog() }
    }
}
