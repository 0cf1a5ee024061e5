/*
 * Maps an optional reservation to a flow and emits all of that flow's values into the given
 * collector.
 */
package fi.melranex.features.alravia

import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import app.alravia.ReservationDisplayable

class ReservationFlatMapLatest : suspend (FlowCollector<Any?>, ReservationDisplayable?) -> Unit {
    public override suspend fun invoke(collector: FlowCollector<Any?>, reservation: ReservationDisplayable?) {
        // The remaining time is truncated to whole seconds, so 90.7 s gives 90, 89 … 0, which is
        // 91 values fed through the transform.
        val remainingTime: Flow<Any?> = if (reservation != null) {
            // Counts the remaining reservation time down to zero, one second per value
            val seconds = (reservation.remainingTime.toLong(DurationUnit.SECONDS) downTo 0L).asFlow()
            flow(ReservationRemainingTimeTransform(seconds))
        } else {
            // With no reservation, a single null is emitted instead of a countdown.
            flowOf(null)
        }
        // Suspends until the chosen flow completes.
        collector.emitAll(remainingTime)
    }
}
