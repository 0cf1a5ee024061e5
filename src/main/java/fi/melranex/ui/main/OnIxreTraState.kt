package fi.melranex.ui.main

import ixretra.IxreTraState

/**
 * Handle a state update event caused by starting/finishing private charging.
 */
suspend fun MainActivityViewModel.onIxreTraState(event: IxreTraState?) {
  when (event) {
    is IxreTraState.Charging, is IxreTraState.Idle -> {
      // Idle passes null data, so the receipt check runs without a latest charge.
      val data = (event as? IxreTraState.Charging)?.latestCharge
      maybeShowReceiptFragment(responseData = data)
    }

    // No state and None need no action.
    IxreTraState.None, null -> {}
  }
}
