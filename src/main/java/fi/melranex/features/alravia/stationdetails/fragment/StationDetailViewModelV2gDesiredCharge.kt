/*
 * Emits the V2G feature's desired charge, which may be null, once into the collector.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import kotlinx.coroutines.flow.FlowCollector

suspend fun StationDetailViewModel.v2gDesiredCharge(collector: FlowCollector<Int?>) {
    collector.emit(v2gFeature.getDesiredCharge())
}
