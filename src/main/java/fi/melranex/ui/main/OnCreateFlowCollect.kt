package fi.melranex.ui.main

import androidx.navigation.ActionOnlyNavDirections
import fi.melranex.R
import kotlinx.coroutines.flow.first

/**
 * Open the receipt page unless an incoming deep link was handled or the stored flag is already set.
 */
suspend fun MainActivityViewModel.onCreateFlowCollect() {
  // A consumed deep link takes priority, so the receipt page opens only when no link was handled.
  val consumed = checkAndListenToIncomingDeepLinks()
  if (!consumed && !localStore.receiptHandled.first()) {
    attachableDialogs.navigateWithoutArgs(ActionOnlyNavDirections(R.id.action_global_receiptFragment))
  }
}
