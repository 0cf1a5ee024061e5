package fi.melranex.features.qr

import androidx.lifecycle.m0_2
import fi.melranex.features.alravia.stationdetails.mapper.StationDisplayableMapper
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable
import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import app.ui.helpers.InputChecks.joinWithComma
import app.evse.flow.ScannedEvseDisplayable

class ScannedEvseDisplayableMapper(
    private val mapper: StationDisplayableMapper
) {

    /**
     * View models are keyed by localConnectorId, so every caller using the same store gets one
     * shared instance per connector.
     */
    fun connectorViewModel(connector: ConnectorDisplayable, viewModelProvider: m0_2): ConnectorViewModel =
        viewModelProvider.a(ConnectorViewModel::class.java, connector.localConnectorId)

    suspend fun map(
        stationDetailsDto: StationDetailsDto,
        evseId: String,
        viewModelStore: m0_2
    ): ScannedEvseDisplayable {
        val actualEvses = stationDetailsDto.evses ?: emptyList()
        // An evse whose number, as text, or id equals the scanned string wins; otherwise the first
        // evse in list order whose number or id appears anywhere in the scanned string wins.
        // Null evses or no match make first() throw NoSuchElementException.
        val actualEvse = actualEvses.firstOrNull {
            evseId == it.id.toString() || evseId == it.evseId
        } ?: actualEvses.first {
            evseId.contains(it.id.toString()) || evseId.contains(it.evseId)
        } // Trying to get evse by evse number or evse id

        val evse = mapper.mapEvse(
            evse = actualEvses.first { it.id == actualEvse.id },
            response = stationDetailsDto
        ).also {
            // Marks the first connector as loading before the screen shows it.
            it.connectorsDisplayable.firstOrNull()?.let { displayable ->
                connectorViewModel(displayable, viewModelStore).loading?.value = true
            }
        }

        val isCurrentChargePrivate = evse.isCurrentChargePrivate(viewModelStore)

        return ScannedEvseDisplayable(
            evse = evse,
            evseDisplayId = if (isCurrentChargePrivate) "" else evse.id.toString(),
            name = stationDetailsDto.name,
            address = joinWithComma(stationDetailsDto.address, stationDetailsDto.city)
        )
    }

    private fun EvseDisplayable.isCurrentChargePrivate(viewModelStore: m0_2) =
        connectorsDisplayable.isNotEmpty() && connectorsDisplayable.any {
            // A null value counts as not private.
            connectorViewModel(it, viewModelStore).isCurrentChargePrivate.value == true
        }
}
