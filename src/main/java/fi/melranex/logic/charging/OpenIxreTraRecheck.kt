/*
 * Takes only the first value of isCurrentChargePrivate and calls openPrivate when that value is
 * true. Otherwise nothing happens.
 */
package fi.melranex.logic.charging

import kotlinx.coroutines.flow.first

class OpenIxreTraRecheck(
    private val stateHolder: ChargingBottomSheetViewHelper,
    private val viewModel: ChargingBottomSheetViewModel
) {

    suspend operator fun invoke() {
        if (stateHolder.chargeLogic.isCurrentChargePrivate.first()) {
            viewModel.openPrivate()
        }
    }

}
