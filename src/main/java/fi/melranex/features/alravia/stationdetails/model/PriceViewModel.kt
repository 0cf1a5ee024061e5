/*
 * Shows the current tariff of a chosen connector's view model and whether a chosen price cell
 * should show an until-time. selectPrice stores the connector view model and the price cell, and
 * the title and the until flag then follow that view model's currentTariff together with a
 * minute-based time flow.
 */
package fi.melranex.features.alravia.stationdetails.model

import androidx.lifecycle.m0_2
import app.coroutines.BaseViewModel
import fi.melranex.features.tariffs.weakly.cells.PriceCell
import fi.melranex.features.tariffs.weakly.ui.LocalTimeRange
import app.constant.PriceNames
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import tariffs.weakly.ui.WeaklyTariffsCellsMapper
import app.ui.helpers.BrandResources

class PriceViewModel(
    private val stationRepository: WeaklyTariffsCellsMapper,
    private val resources: BrandResources,
    private val savedStateHandle: m0_2,
) : BaseViewModel() {
    val selectedPrice = MutableStateFlow<ConnectorViewModel?>(null)
    val selectedCell =
        MutableStateFlow<PriceCell?>(null)

    /**
     * flatMapLatest follows only the latest selected connector, and both null filters keep the
     * title and flag at their last values while nothing is chosen or no tariff is current.
     */
    private val tariff = selectedPrice.filterNotNull()
        .flatMapLatest { it.currentTariff }
        .filterNotNull()

    val title = toState(
        "",
        scope(),
        tariff.map { it.timeTitle.toString() },
        started(),
    )

    val tariffUntilVisible = toState(
        false,
        scope(),
        combine(currentTime(DurationUnit.MINUTES), tariff, selectedCell) { time, tariffsCell, priceCell ->
            val isEnergyTariff = when (priceCell?.priceName) {
                PriceNames.price_per_kwh,
                PriceNames.price_per_kw_ac,
                PriceNames.price_per_kw_dc,
                PriceNames.price_per_minute,
                PriceNames.price_per_hour,
                -> true

                else -> false
            }
            // For example, a per-kWh price in a tariff ending later in the day is true before that
            // end; full-day tariffs and non-energy prices are always false.
            isEnergyTariff && tariffsCell.timeRange != LocalTimeRange.FULL_DAY && time.isBefore(tariffsCell.timeRange.end)
        },
        started(),
    )

    fun selectPrice(displayable: ConnectorDisplayable, cell: PriceCell) {
        selectedPrice.value = savedStateHandle.a(ConnectorViewModel::class.java, displayable.localConnectorId)
        selectedCell.value = cell
    }
}
