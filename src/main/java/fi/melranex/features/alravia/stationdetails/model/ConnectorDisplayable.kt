/*
 * Holds one connector's display data for a list cell: pricing, tariffs, payment flags and status,
 * alongside the raw Evse DTO it came from.
 */
package fi.melranex.features.alravia.stationdetails.model

import kotlinx.parcelize.Parcelize

import fi.melranex.refactor.ui.binderadapter.BinderCell
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto

@Parcelize
data class ConnectorDisplayable(
    val stationId: Int,
    val evseId: Int,
    val localConnectorId: String,
    val v2g: Boolean,
    val gst: Boolean,
    val pricing: List<StationDetailsDto.Evse.PriceDto>,
    val oneTimePricing: List<StationDetailsDto.Evse.PriceDto>,
    val evseLongId: String?,
    val roaming: Boolean,
    val evseStatus: Int?,
    val otpEnabled: Boolean,
    val evseCurrency: String?,
    val oneTimeMinimum: Double,
    val rfidChargeOnlyDisclaimerVisible: Boolean,
    val provider: String,
    val isEvseFree: Boolean,
    val alternateTariffs: List<StationDetailsDto.Evse.TariffDto>?,
    val firstConnector: Boolean,
    val maxKw: Double,
    val connectorID: Int,
    val type: String,
    val currentType: String?,
    val status: String?,
    val evse: StationDetailsDto.Evse,
) : BinderCell {
    /**
     * Cells are keyed by localConnectorId, so connectors with equal localConnectorId strings get
     * the same key.
     */
    override val key: Any
        get() = localConnectorId

    /**
     * Lower-camel alias that reads the same value as connectorID.
     */
    val connectorId get() = connectorID
}
