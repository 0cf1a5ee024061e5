/*
 * Rewires the sheet's swipe and click handlers, then calls the view model's onResume. Each click
 * launches its check in the given scope, so the suspending flow read runs in a coroutine and not
 * in the listener. A null binding or child skips that handler, but onResume still runs.
 */
package fi.melranex.logic.charging

import app.databinding.ChargingDetailBindingBase
import charging.ui.ProgressUpdateAction
import charging.ui.RefreshStateAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ResumeBindingListeners(
    private val binding: ChargingDetailBindingBase?,
    private val viewModel: ChargingBottomSheetViewModel,
    private val stateHolder: ChargingBottomSheetViewHelper
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        binding?.options?.swipeView?.onActiveListener = RefreshStateAction(viewModel)
        binding?.options?.swipeView?.onSwipe = ProgressUpdateAction(viewModel)

        // The header and the top detail open the private view only for private sessions. The
        // bottom detail can also show the cost estimate.
        binding?.headerLayout?.setOnClickListener {
            scope.launch {
                OpenIxreTraCheck(stateHolder, viewModel)()
            }
        }
        binding?.bottomDetail?.setClickListener {
            scope.launch {
                OpenPrivateOrEstimate(stateHolder, viewModel)()
            }
        }
        binding?.topDetail?.setClickListener {
            scope.launch {
                OpenIxreTraRecheck(stateHolder, viewModel)()
            }
        }
        viewModel.onResume()
    }

}
