/*
 * Decides what a tap opens. A private session opens the private view. Otherwise the cost estimate
 * is shown, but only when status values exist and report one.
 */
package fi.melranex.logic.charging

import kotlinx.coroutines.flow.first

class OpenPrivateOrEstimate(
    private val stateHolder: ChargingBottomSheetViewHelper,
    private val viewModel: ChargingBottomSheetViewModel
) {

    suspend operator fun invoke() {
        val isPrivateSession = stateHolder.chargeLogic.isCurrentChargePrivate.first()
        if (isPrivateSession) {
            viewModel.openPrivate()
        } else {
            // A null status value, or one without hasCostEstimate, leaves the tap with no effect.
            viewModel.eventStatusValues.value?.let { item ->
                if (item.hasCostEstimate) {
                    viewModel.showCostEstimation()
                }
            }
        }
    }

}
