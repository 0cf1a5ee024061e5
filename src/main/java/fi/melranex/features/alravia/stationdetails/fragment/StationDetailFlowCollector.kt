/*
 * Transforms the values of a station-detail flow and passes them downstream, with caseIndex
 * choosing one of seven behaviours. Case 0 filters deep-link events down to the station on screen.
 * The other cases map each value to something for the UI: connector view models, a clickable notes
 * text, a map marker, the default payment card, a provider name, or a formatted authorization-hold
 * price. Every case except 2 does an unchecked cast on value, so an instance must only collect a
 * flow of the type its case expects. Results read viewModel state at emit time.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import android.text.SpannableStringBuilder
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.deeplink.StationDetails
import fi.melranex.R
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import app.ui.helpers.ClickableStyleSpan
import app.ui.helpers.TextSpanHelper
import helpers.lowerCaseIfEnglish
import kotlinx.coroutines.flow.FlowCollector

/**
 * Downstream collector shared by the view model's filter and map operators;
 * [caseIndex] selects which operator this instance performs.
 */
public class StationDetailFlowCollector(
    public final val downstream: FlowCollector<Any?>,
    public final val viewModel: StationDetailViewModel,
    public final val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * Emits at most one value per upstream value: case 0 may drop it, and every other branch emits
     * exactly once.
     */
    public override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Only pass on events that belong to the currently shown station
                val stationId: StationDetails? = value as StationDetails?
                if (
                    stationId is StationDetails &&
                        stationId.stationId == viewModel.stationDisplayableFlow.value.stationId
                ) {
                    // The station id is read from stationDisplayableFlow on each event, so after
                    // the shown station changes, only events for the new id pass.
                    downstream.emit(stationId)
                }
            }
            1 -> {
                val it: StationDisplayable = value as StationDisplayable
                // Flattens the connectors of all EVSEs in order; for example, EVSEs with two and
                // one connectors give three entries.
                val connectors: ArrayList<ConnectorDisplayable> = ArrayList<ConnectorDisplayable>()
                for (element in it.evses) {
                    connectors.addAll(element.connectorsDisplayable)
                }
                // Holds one connector view model per flattened connector, in the same order; a
                // station without EVSEs still emits an empty list.
                val listUnit: ArrayList<Any?> = ArrayList<Any?>(connectors.size)
                for (entry in connectors) {
                    listUnit.add(viewModel.getConnectorViewModel(entry))
                }
                downstream.emit(listUnit)
            }
            2 -> {
                // The incoming value is ignored, so every upstream emission rebuilds the same text
                // from resources.
                val title: String =
                    viewModel.resources.getResourceString(R.string.station_details_page_fyi)
                val resources = viewModel.resources
                val format: String =
                    resources.getResourceString(R.string.station_details_page_notes)
                // Title and notes are joined with a space, and only the notes part is given the
                // clickable span that opens the reservation info.
                val ad: String = title + " " + format
                val actions: ClickableStyleSpan =
                    ClickableStyleSpan(
                        format,
                        ReservationInfoClickListener(viewModel),
                        R.style.MelranexTextStyleLink_Clickable
                    )
                val buildActionSpannable: SpannableStringBuilder =
                    TextSpanHelper.buildActionSpannable(
                        resources.context,
                        ad,
                        listOf(actions)
                    )
                downstream.emit(buildActionSpannable)
            }
            3 -> {
                val it: StationDisplayable = value as StationDisplayable
                // A position exists only when both latitude and longitude are present; if either
                // is null, null is emitted instead of a marker.
                val latLng: LatLng? = it.latitude?.let { latitude: Double ->
                    it.longitude?.let { longitude: Double -> LatLng(latitude, longitude) }
                }
                val markerOptionsWrapper: Pair<LatLng, MarkerOptions>? =
                    if (latLng != null) {
                        val options: MarkerOptions =
                            viewModel.markerOptionsForStation(it.markerOptionsWrapper)
                        // The position is set on the options returned by markerOptionsForStation
                        // before they are paired with the same coordinates.
                        options.position(latLng)
                        Pair(latLng, options)
                    } else {
                        null
                    }
                downstream.emit(markerOptionsWrapper)
            }
            4 -> {
                val it: List<Card> = value as List<Card>
                // Picks the first card whose defaultCard is exactly true, so null counts as not
                // default; with no such card, null is emitted.
                val toCardUiModel =
                    it.find { card: Card -> card.defaultCard == true }?.let { card: Card ->
                        viewModel.cardUiMapper.toCardUiModel(card, true, true)
                    }
                downstream.emit(toCardUiModel)
            }
            5 -> {
                // True maps to the external provider's name, passed through lowerCaseIfEnglish;
                // false maps to null.
                val it: Boolean = ((value as Boolean))
                val toLowerCaseIfEnglish: String? =
                    if (it) {
                        lowerCaseIfEnglish(
                            viewModel
                                .resources
                                .getResourceString(R.string.payment_provider_external_provider_name)
                        )
                    } else {
                        null
                    }
                downstream.emit(toLowerCaseIfEnglish)
            }
            else -> {
                val c: EvseDisplayable? = value as EvseDisplayable?
                val defaultPrice: String = ""
                // A price is formatted only for a non-null EVSE with a positive hold amount and a
                // non-empty currency; for example, an amount of 0.0 or a blank currency emits
                // defaultPrice.
                if (
                    c != null &&
                        c.oneTimeAuthorizationholdAmountCents > 0.0 &&
                        c.oneTimeAuthorizationholdCurrency.length > 0
                ) {
                    val currency: String =
                        viewModel.priceFormatter.formatPrice(
                            c.oneTimeAuthorizationholdAmountCents,
                            c.oneTimeAuthorizationholdCurrency,
                            true
                        )
                    downstream.emit(currency)
                } else {
                    downstream.emit(defaultPrice)
                }
            }
        }
    }
}
