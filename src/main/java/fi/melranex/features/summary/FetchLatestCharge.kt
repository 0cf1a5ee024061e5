/*
 * Emits the latest charge after checking it against the expected id and, when required, rejecting
 * a running charge.
 */
package fi.melranex.features.summary

import charging2.GetLatestChargeResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ReceiptLogic.fetchLatestCharge(
	collector: FlowCollector<GetLatestChargeResponse>,
	actualCurrentState: Int?,
	forbidMissingStopTime: Boolean
) {
	val latestCharge = charging()
	if (actualCurrentState != null && latestCharge.id != actualCurrentState) throw UnexpectedChargeIdException()
	// A charge that is in progress or has no stop time fails with IllegalStateException.
	if (forbidMissingStopTime && (latestCharge.inProgress || latestCharge.stopTime == null)) throw IllegalStateException()
	collector.emit(latestCharge)
}
