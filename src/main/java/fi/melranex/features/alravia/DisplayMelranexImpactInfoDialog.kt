/*
 * For logged-in users only, sets the no-card and DC-only flags when the impact info check says the
 * dialog should show.
 */
package fi.melranex.features.alravia

import kotlinx.coroutines.flow.first

internal suspend fun PublicFragmentViewModel.displayMelranexImpactInfoDialog() {
    if (!authDomain.isLoggedIn().first()) return

    val shouldShowMelranexImpactInfo = shouldShowMelranexImpactInfo()

    when {
        shouldShowMelranexImpactInfo -> {
            payment.noCardUiShown.value = true
            dcOnlyFlag.value = true
        }
    }
}
