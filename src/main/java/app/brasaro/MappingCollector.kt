/*
 * Adapts values in a flow before they reach a downstream collector. Each instance fixes one case
 * at construction, so it always applies the same branch: cast the value to the type that case
 * expects, then emit a derived value, pass the value through, or drop it. Casts with `as` throw
 * when the value has the wrong type or is null for a non-null type. Case 12 also suspends after
 * emitting, which slows the flow it sits in.
 */
package app.brasaro

import app.deeplink.ApiResult
import app.deeplink.ApiResultFailure
import app.deeplink.DeepLinkError
import app.deeplink.NoError
import app.deeplink.StatusCodeReason
import app.deeplink.UnknownReason
import app.displayable.UserDisplayable
import app.ui.helpers.FormatHelper
import app.ui.helpers.isCardExpired
import charging.CurrentEventData
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable
import fi.melranex.features.tariffs.weakly.cells.PriceCell
import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import fi.melranex.sharedlogic.api.model.HandledHttpException
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import ralnonor.UserDataResponse
import model.UserSettings
import state.ChargingTagsData
import ixretra.GetHomeChargerMonthlyStatResponse
import ixretra.GetHomeChargersResponse

/**
 * Passes each value on to [upstream] after the mapping or filtering selected by [caseIndex].
 */
class MappingCollector(
    val upstream: FlowCollector<Any?>,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    /**
     * The branch is chosen again on every call, and any index outside 0 to 28 falls to the
     * connector branch at the end.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            // The safe cast turns null or any other type into an empty list.
            0 -> upstream.emit((value as? ChargingTagsData)?.items.orEmpty())
            // A null value or a null balance counts as zero, so it emits false, while a balance of
            // -1.0 emits true.
            1 -> upstream.emit(((value as UserDisplayable?)?.balanceCents ?: 0.0) < 0.0)
            2 -> upstream.emit((value as GetHomeChargersResponse?)?.data)
            // A null response emits an empty string, so no missing value is formatted.
            3 -> upstream.emit(
                (value as GetHomeChargerMonthlyStatResponse?)?.let {
                    FormatHelper.formatKwhValue(it.wattHour)
                }.orEmpty(),
            )
            // A missing privateWattHour is formatted as 0.0 and is not skipped.
            4 -> upstream.emit(
                FormatHelper.formatKwhValue((value as GetHomeChargerMonthlyStatResponse?)?.privateWattHour ?: 0.0),
            )
            // Emits the private share as a percentage: 250 private of 1000 total gives 25.0, and a
            // null response gives 0.
            5 -> upstream.emit(
                (value as GetHomeChargerMonthlyStatResponse?)
                    ?.let {
                        // Guards the division, since a zero total would give NaN or infinity.
                        if (it.wattHour == 0.0) {
                            0F
                        } else {
                            (it.privateWattHour ?: 0.0)
                                .div(it.wattHour)
                                .times(100)
                                .toFloat()
                        }
                    } ?: 0F,
            )
            // "LLLL" is the standalone month name, so the text reads like the month name followed
            // by the year, in the default locale.
            6 -> upstream.emit(
                FormatHelper.capitalize(
                    SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(
                        FormatHelper.parseCalendar((value as GetHomeChargerMonthlyStatResponse?)?.startTime).time,
                    ),
                ),
            )
            // Cases 7 to 10 need a non-null UserSettings and emit one filter field each.
            7 -> upstream.emit((value as UserSettings).filterSocketTypes)
            8 -> upstream.emit((value as UserSettings).filterShowRoamingStations)
            9 -> upstream.emit((value as UserSettings).filterShowThirdParty)
            10 -> upstream.emit((value as UserSettings).filterFreeForAllStations)
            // Prefers the stat response in the pair's first slot. When it is null, builds a
            // response that holds only totalMileage, parsed from the second slot, which is null if
            // that string is missing or not a number.
            11 -> upstream.emit(
                (value as Pair<*, *>).first.let {
                    (
                        (it as GetHomeChargerMonthlyStatResponse?)
                            ?: GetHomeChargerMonthlyStatResponse(totalMileage = (value.second as String?)?.toDoubleOrNull())
                        )
                },
            )
            12 -> {
                // Emits the remaining time, then waits a second before the next value.
                upstream.emit((value as Number).toLong())
                delay(1.seconds)
            }
            // A null user or null id gives an empty string.
            13 -> upstream.emit((value as UserDataResponse?)?.id?.toString().orEmpty())
            // True when only the CHAdeMO and CCS socket filters are left on.
            14 -> upstream.emit(
                (value as UserSettings).filterSocketTypes.run {
                    this["CHAdeMO"] != false && this["CCS"] != false &&
                        this["Type 1"] == false && this["Mennekes"] == false && this["Schuko"] == false &&
                        this["Type J"] == false
                },
            )
            // True once the minimum power filter is 4 or more.
            15 -> upstream.emit((value as UserSettings).filterPowerMinimum >= 4)
            16 -> upstream.emit((value as UserSettings).filterShowThirdParty)
            // Failures are dropped, and any other result passes through unchanged.
            17 -> if ((value as ApiResult) !is ApiResultFailure) upstream.emit(value)
            // A null or false isLoaded drops the station.
            18 -> if ((value as StationDisplayable).isLoaded == true) upstream.emit(value)
            19 -> upstream.emit((value as List<*>).isNotEmpty())
            20 -> upstream.emit(
                (value as Throwable?)?.let {
                    // A HandledHttpException with a status code gives StatusCodeReason. Other
                    // throwables, or a missing code, give UnknownReason, and a null throwable
                    // gives NoError.
                    DeepLinkError(
                        (it as? HandledHttpException)
                            ?.statusCode
                            ?.let {
                                StatusCodeReason(it)
                            }
                            ?: UnknownReason,
                    )
                } ?: NoError,
            )
            // Only the first card is checked, so an empty list gives false.
            21 -> upstream.emit(
                (value as List<Card>).firstOrNull()
                    ?.isCardExpired() ?: false,
            )
            22 -> upstream.emit((value as StationDisplayable).provider == "Poi")
            23 -> upstream.emit((value as List<*>).isEmpty())
            // Cases 24 and 25 both report whether an event is present.
            24 -> upstream.emit((value as CurrentEventData?) != null)
            25 -> upstream.emit((value as CurrentEventData?) != null)
            26 -> upstream.emit((value as EvseDisplayable?)?.isV2G ?: false)
            // True when there are tariffs and every price cell in them is free.
            27 -> upstream.emit(
                (value as List<TariffsCell>).run {
                    isNotEmpty() && all {
                        it.cells.filterIsInstance<PriceCell>().all {
                            it.isFree
                        }
                    }
                },
            )
            // True when at least two entries differ in their cells or time range. For example,
            // three identical entries collapse to one, so it emits false.
            28 -> upstream.emit(
                (value as List<TariffsCell>).distinctBy { it.cells to it.timeRange }.size > 1,
            )
            else -> upstream.emit(
                FormatHelper.formatDecimal(
                    (value as ConnectorDisplayable)
                        .maxKw,
                ),
            )
        }
    }
}
