package fi.melranex.features.summary

import dateutil.parseDateTime
import dateutil.toLocalDateTime
import datetime.TimeUtils
import datetime.TimeZoneProvider
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.ui.common.httpErrorWithButtons
import receiptstate.InstantAdjuster
import receiptstate.NoReceipt
import receiptstate.PrivateChargeState
import java.time.Clock
import kotlinx.coroutines.flow.first
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun ReceiptLogic.checkForNewReceipt(
	navigation: NavigationViewModel,
	showErrorDialog: Boolean,
	forbidIfInProgress: Boolean
) {
	// The expected charge id is only read when errors are shown; otherwise null is passed.
	val actualCurrentState = if (showErrorDialog) {
		chargingState.currentCharge.value
	} else {
		null
	}?.id
	newReceiptState.value = null

	// Prevents overlapping checks; the paths below reset isCheckingReceipt before returning.
	if (isCheckingReceipt) {
		return
	}
	isCheckingReceipt = true

	val latestCharge = try {
		getCheckForNewReceiptObservable(
			actualCurrentState,
			forbidIfInProgress
		)
	} catch (e: Throwable) {
		isCheckingReceipt = false
		if (e is CancellationException) throw e
		// No-charges failures and silent checks end without a dialog, leaving the state null.
		if (e is NoChargesException || !showErrorDialog) return

		newReceiptState.value = NoReceipt
		val tryAgain =
			httpErrorWithButtons(navigation, e, null) { retryReceiptCheck(navigation) }
		navigation.navigateWithoutArgs(tryAgain)
		return
	}
	// A stop time that fails to parse becomes null and counts as not completed below.
	val stopTime = runCatching { latestCharge.stopTime?.let { parseDateTime(it) } }.getOrNull()
	val tz = TimeZoneProvider.current()
	// The current instant is passed through the adjuster before being converted to local time
	val now = InstantAdjuster()(TimeUtils(Clock.systemUTC().instant())).toLocalDateTime(tz)
	val chargeNotCompleted = stopTime == null || stopTime >= now
	// Show only an unseen charge that is not in progress, has a raw stop time, and whose parsed
	// stop time is before now.
	if (latestCharge.id != localStore.receiptLastShownId.first()
		&& !chargeNotCompleted
		&& latestCharge.stopTime != null
		&& !latestCharge.inProgress
	) {
		newReceiptState.value = PrivateChargeState(latestCharge)
		isCheckingReceipt = false
		return
	}
	isCheckingReceipt = false
}
