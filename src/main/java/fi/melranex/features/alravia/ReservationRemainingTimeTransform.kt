/*
 * Collects the source flow into a MappingCollector built around the given downstream collector,
 * passing 12 as its second argument. The call suspends until the source flow completes.
 */
package fi.melranex.features.alravia

import app.brasaro.MappingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReservationRemainingTimeTransform(
    private val flow: Flow<Any?>,
) : suspend (FlowCollector<Any?>) -> Unit {
    public override suspend fun invoke(collector: FlowCollector<Any?>) {
        this.flow.collect(MappingCollector(collector, 12))
    }
}
