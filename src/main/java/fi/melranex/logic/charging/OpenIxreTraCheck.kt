/*
 * Reads isCurrentChargePrivate once and opens the private view only when it is true; otherwise the
 * call does nothing.
 */
package fi.melranex.logic.charging

import kotlinx.coroutines.flow.first

class OpenIxreTraCheck(
    private val stateHolder: ChargingBottomSheetViewHelper,
    private val viewModel: ChargingBottomSheetViewModel
) {

    suspend operator fun invoke() {
        if (stateHolder.chargeLogic.isCurrentChargePrivate.first()) {
            viewModel.openPrivate()
        }
    }

}
