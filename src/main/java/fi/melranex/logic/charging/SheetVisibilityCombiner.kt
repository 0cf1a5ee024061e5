/*
 * Merges session and charging state into one flag. It is true only when both are non-null and
 * report active and charging; a null state counts as false.
 */
package fi.melranex.logic.charging

import charging.ui.ChargeSessionState
import items.ChargeStatsState

class SheetVisibilityCombiner {

    suspend operator fun invoke(
        uiState: ChargeStatsState?,
        sheetState: ChargeSessionState?
    ): Boolean {
        return sheetState?.isActive ?: false && uiState?.isCharging ?: false
    }

}
