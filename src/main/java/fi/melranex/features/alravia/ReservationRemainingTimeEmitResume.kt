package fi.melranex.features.alravia

import app.brasaro.MappingCollector

internal class ReservationRemainingTimeEmitResume(
    private val collector: MappingCollector,
) : suspend () -> Unit {
    /**
     * Each call sends one null through the wrapped MappingCollector's emit.
     */
    public override suspend fun invoke() {
        // Re-enters the collector's emit after a suspension
        this.collector.emit(null)
    }
}
