/*
 * Turns station API responses into StationDisplayable, EvseDisplayable and ConnectorDisplayable
 * view models for the station screens. mapStation builds a light version from a nearby-stations
 * entry and leaves most detail fields null. mapFullStation maps each evse and its connectors, then
 * derives labels, status, distance, branding and access flags. Opening hours pass through instance
 * fields: getFormattedOpeningHours fills them and mapFullStation copies whatever they hold, so it
 * has to run first for the same station. Station status comes from the evses when they are given
 * and otherwise from the cached item list.
 */
package fi.melranex.features.alravia.stationdetails.mapper

import analytics.ItemCache
import com.google.android.gms.maps.model.LatLng
import config.getAsset
import config.getColors
import config.isFlagEnabled
import fi.melranex.R
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.features.alravia.stationdetails.fragment.LabelType
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable
import fi.melranex.features.v2g.V2gLogic
import fi.melranex.logic.charging.ChargeLogic
import fi.melranex.sharedlogic.api.model.DynamicFlag
import fi.melranex.sharedlogic.api.model.ImageAssetName
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import app.constant.StationStatusCodes
import app.ui.helpers.BrandResources
import app.ui.helpers.DistanceFormatter
import app.ui.helpers.InputChecks
import app.ui.helpers.toLatLng
import kotlinx.coroutines.flow.first
import api.serialization.ImageAsset
import api.serialization.SellerAssetConfigResponse
import java.text.DateFormatSymbols
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject

/**
 * Holds mutable opening-hours state, so one instance's results depend on the last station passed
 * to getFormattedOpeningHours.
 */
class StationDisplayableMapper @Inject constructor(
    val resources: BrandResources,
    private val localStore: UserPreferencesFlows,
    private val chargingLogic: ChargeLogic,
    private val v2gHelper: V2gLogic,
    private val addressFormatter: DistanceFormatter
) {

    private val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
    /**
     * Computed once at construction. It is true only when the first boolean resource is set and
     * the second is not, and getLabelType reads it for its Roaming case.
     */
    private val roamingEnabled = resources.getBoolean(2131034186) && !resources.getBoolean(2131034134)

    /**
     * Today's notice, either "open until" or "closed". getFormattedOpeningHours does not reset it,
     * so outside the 24/7 branch it keeps the previous station's value until today's entry
     * overwrites it.
     */
    private var openingHours: String? = null
    /**
     * Null until getFormattedOpeningHours marks today closed. mapFullStation turns null into
     * false.
     */
    private var closedToday: Boolean? = null
    /**
     * The multi-line weekly schedule. It stays null for 24/7 stations or before any formatting.
     */
    private var openingHoursSchedule: String? = null

    /**
     * Passes null evses to getStatusCode, so the marker status comes from ItemCache rather than
     * from evse data. Flow.first suspends until a location is emitted and throws if the flow
     * completes empty.
     */
    suspend fun mapStation(response: StationResponse) = StationDisplayable(
        emptyList(),
        response.stationId,
        response.latitude,
        response.longitude,
        response.isInBrandHierarchy,
        response.name,
        InputChecks.joinWithComma(response.address, response.city),
        response.city,
        addressFormatter.formatDistance(
            localStore.lastKnownLocation.first(),
            response.toLatLng()
        ),
        null,
        response.provider,
        emptyList(),
        getLabelType(response.provider, response.isV2G),
        InputChecks.isRoamingProvider(response.provider),
        false,
        StationDisplayable.BrandDisplayable(null, null, false),
        StationDisplayable.MarkerOptionsWrapper(
            getStatusCode(response.stationId, null),
            chargingLogic.isChargingConnector(response.stationId),
            response.provider,
            response.icon,
            response.isInBrandHierarchy
        ),
        if (response.isV2G == true) v2gHelper.isV2gEnabled() else false,
        InputChecks.isRoamingProvider(response.provider),
        null,
        null,
        null,
        null,
        StationDisplayable.Accessibility.Unknown,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )

    suspend fun mapFullStation(
        response: StationDetailsDto,
        isStationFavorite: Boolean,
        pricing: SellerAssetConfigResponse?
    ): StationDisplayable {
        // Evses are mapped before the StationDisplayable is built because getStatusCode derives
        // the marker status from these mapped evses.
        mapEvses(response).let { evses ->
            val currentPosition = localStore.lastKnownLocation.first()
            val latitude = response.latitude
            val longitude = response.longitude
            val distance = addressFormatter.formatDistance(
                currentPosition,
                if (latitude != null && longitude != null) LatLng(latitude, longitude) else null
            )
            val accessibility = response.accessibility
            // Only these two exact, case-sensitive strings count as restricted. The value is also
            // used as the fallback for the locationReference flag below.
            val isRestrictedAccess = accessibility == "Restricted access" || accessibility == "Paying publicly accessible"
            val isRoaming = InputChecks.isRoamingProvider(response.providers)

            // isLoaded is set after construction, which separates this full mapping from the light
            // one made by mapStation. The last argument stays null when the response has no evse
            // list.
            return StationDisplayable(
                evses,
                response.id,
                latitude,
                longitude,
                isStationFavorite,
                response.name,
                InputChecks.joinWithComma(response.address, response.city),
                response.city,
                distance,
                response.termsLink.orEmpty().ifEmpty { resources.getResourceString(R.string.station_page_connector_payment_info) },
                response.providers,
                response.pictures ?: emptyList(),
                getLabelType(response.providers, response.isV2G),
                isRoaming || response.isEonStation(),
                response.isEonStation(),
                StationDisplayable.BrandDisplayable(
                    pricing?.getColors()?.get("cobrandHighlight"),
                    pricing?.getAsset(ImageAsset(ImageAssetName.COBRAND)),
                    pricing?.isFlagEnabled(DynamicFlag.IS_COBRAND) == true && response.isOwnedBySellerOfCustomer == true
                ),
                StationDisplayable.MarkerOptionsWrapper(
                    getStatusCode(response.id, evses),
                    chargingLogic.isChargingConnector(response.id),
                    response.providers,
                    response.icon,
                    isStationFavorite
                ),
                response.isV2G == true,
                InputChecks.isRoamingProvider(response.providers),
                openingHours,
                openingHoursSchedule,
                response.locationReference,
                if (response.locationReference.isNullOrBlank()) isRestrictedAccess else true,
                StationDisplayable.Accessibility.values().find { accessibility.equals(it.value, ignoreCase = true) }
                    ?: StationDisplayable.Accessibility.Unknown,
                response.operatorName,
                resources.getResourceString(R.string.station_details_support_number),
                response.supportPhoneNumber,
                resources.getResourceString(R.string.station_details_connectors_string),
                resources.getResourceString(R.string.station_details_operator_string),
                resources.getResourceString(R.string.station_details_gst),
                resources.getResourceString(R.string.evse_indicators_legend),
                isRestrictedAccess,
                closedToday == true,
                false,
                response.evses?.any { it.isReservationSupported == true }
            ).apply { isLoaded = true }
        }
    }

    /**
     * The order matters. V2G wins only when the feature is enabled. A blank code or "Melranex" is
     * Internal and "Poi" is a third-party station. Any other provider is labelled Roaming only
     * when roamingEnabled.
     */
    private suspend fun getLabelType(
        labelCode: String?,
        isSpecial: Boolean?
    ): LabelType = if (isSpecial == true && v2gHelper.isV2gEnabled()) {
        LabelType.V2G
    } else if (labelCode.isNullOrBlank()) {
        LabelType.Internal
    } else if (labelCode == "Melranex") {
        LabelType.Internal
    } else if (labelCode == "Poi") {
        LabelType.ThirdPartyStation
    } else if (roamingEnabled) {
        LabelType.Roaming
    } else LabelType.Internal

    /**
     * Evses whose connector list is null or empty are dropped. A missing evse list gives an empty
     * list, and then getStatusCode reports Disconnected.
     */
    private suspend fun mapEvses(response: StationDetailsDto) =
        response.evses
            ?.filter { it.connectors.orEmpty().isNotEmpty() }
            ?.map {
                mapEvse(it, response)
            } ?: emptyList()

    /**
     * Each connector gets a label built from the evse id and its position, for example
     * "evse:E1-index:0". Only the first connector of an evse has useFilter set.
     */
    suspend fun mapEvse(
        evse: StationDetailsDto.Evse,
        response: StationDetailsDto
    ) = EvseDisplayable(
        evse.connectors.orEmpty().mapIndexed { index, connector ->
            mapConnector(
                connector = connector,
                evse = evse,
                response = response,
                label = "evse:${evse.evseId}-index:$index",
                isSpecial = InputChecks.isRoamingProvider(response.providers),
                useFilter = index == 0
            )
        },
        evse.isFree,
        evse.id,
        evse.available && response.providers != "Poi",
        evse.oneTimeMinimum ?: Double.NaN,
        evse.oneTimePayment == true,
        evse.status ?: -1,
        evse.operativeStatus ?: "Unavailable",
        evse.evseId,
        evse.isV2G == true,
        evse.oneTimePaymentInAppEnabled == true,
        evse.remoteAuthorization ?: false,
        evse.oneTimeAuthorizationholdAmountCents ?: 0.0,
        evse.oneTimeAuthorizationholdCurrency.orEmpty(),
        evse.isFree
    )

    /**
     * The one-time-payment flag holds only for the exact provider "Melranex". remoteAuthorization
     * == false treats null as false, so a missing value does not set that flag.
     */
    private suspend fun mapConnector(
        connector: StationDetailsDto.Evse.ConnectorDto,
        evse: StationDetailsDto.Evse,
        response: StationDetailsDto,
        label: String,
        isSpecial: Boolean,
        useFilter: Boolean
    ) = ConnectorDisplayable(
        response.id,
        evse.id,
        label,
        evse.isV2G == true && v2gHelper.isV2gEnabled(),
        response.isGst == true,
        evse.pricing,
        evse.oneTimePricing,
        evse.evseId,
        isSpecial,
        getStatusCodes(evse).code,
        response.providers == "Melranex" && evse.oneTimePayment == true,
        evse.currency,
        evse.oneTimeMinimum ?: Double.NaN,
        evse.remoteAuthorization == false,
        response.providers,
        evse.isFree,
        evse.alternateTariffs,
        useFilter,
        connector.maxKw,
        connector.connectorID,
        connector.type,
        connector.currentType,
        connector.status,
        evse
    )

    /**
     * Precedence goes available with status 1 first, then status 0 as Disconnected. Every
     * remaining combination, including status -1 or null, falls through to Busy.
     */
    private suspend fun getStatusCodes(evse: StationDetailsDto.Evse): StationStatusCodes =
        if (evse.available && evse.status == 1) StationStatusCodes.Available
        else if (evse.operativeStatus == "Reserved") StationStatusCodes.Available
        else if (evse.status == 0) StationStatusCodes.Disconnected
        else StationStatusCodes.Busy

    /**
     * Must run before mapFullStation for the same station, since that method only reads the fields
     * set here. A null openingTime is treated like 24/7, sets only openingHours and leaves no
     * weekly schedule.
     */
    fun getFormattedOpeningHours(station: StationDetailsDto) {
        closedToday = null
        openingHoursSchedule = null
        val openingTime = station.openingTime
        if (openingTime == null || openingTime.twentyFourSeven) {
            openingHours = resources.getResourceString(R.string.station_details_open_24_7)
            return
        }

        val builder = StringBuilder()
        // shortWeekdays follows the default locale and is indexed by Calendar constants. Index 0
        // is empty and 1 is Sunday, which is why the list is rebuilt below.
        val daysOfWeek = DateFormatSymbols().shortWeekdays
        // Week starts on Monday, Sunday goes last
        val daysOfWeekList = daysOfWeek.drop(2) + daysOfWeek[1]
        var hoursOfWeek = emptyList<String?>()

        // i uses ISO numbering, Monday 1 through Sunday 7. This matches both dayOfWeek.value and
        // daysOfWeekList, whose index is i - 1.
        for (i in 1..7) {
            val day = openingTime.poolOpenHours?.find { it.weekday == i }

            if (day != null) {
                val open = parseTime(day.openingTime)
                val close = parseTime(day.closingTime)

                val h = kotlin.run {
                    // If either time fails to parse, the day adds an empty string to the schedule.
                    // The closed notice is then set only when this is today.
                    if (open == null || close == null) {
                        val isToday = day.weekday == LocalDate.now().dayOfWeek.value
                        if (isToday) closedToday = true
                        return@run kotlin.Pair("", resources.getResourceString(R.string.station_details_closed).takeIf { isToday })
                    } else {
                        val current = LocalTime.now()
                        val weekday = LocalDate.now().dayOfWeek.value
                        val isCurrentDay = day.weekday == weekday

                        val formattedText = StringBuilder().apply {
                            // A day running exactly 00:00 to 23:59 is shown as the open-24-hours
                            // text instead of a time range.
                            if (open == parseTime("00:00") && close == parseTime("23:59")) {
                                append(resources.getResourceString(R.string.station_details_open_24_h))
                            } else {
                                append(timeFormatter.format(open).toString())
                                append("–")
                                append(timeFormatter.format(close).toString())
                            }
                        }.toString()

                        val notiText: String? = isCurrentDay.takeIf { it }?.let {
                            // close < open means the hours cross midnight. For 22:00–06:00 at
                            // 23:00, current >= open holds, so the station shows as open until
                            // 06:00. At 12:00 both tests fail, so it shows closed and closedToday
                            // becomes true.
                            if (if (close < open) current >= open || current < close else current >= open && current < close) {
                                resources.getResString(R.string.station_details_open_until, timeFormatter.format(close))
                            } else {
                                closedToday = true
                                resources.getResourceString(R.string.station_details_closed)
                            }
                        }

                        formattedText to notiText
                    }
                }

                // Each of the seven iterations adds exactly one entry, so hoursOfWeek lines up
                // index by index with daysOfWeekList.
                hoursOfWeek = hoursOfWeek.plus(h.first)

                // Only today, parsable or not, yields a notice, and a later one overwrites an
                // earlier one.
                h.second?.let { notiText ->
                    openingHours = notiText
                }
            } else {
                // A weekday missing from poolOpenHours counts as closed. If it is today, the
                // notice and closedToday are set too.
                val weekday = LocalDate.now().dayOfWeek.value
                val closed = resources.getResourceString(R.string.station_details_closed)
                val isCurrentDay = i == weekday
                if (isCurrentDay) {
                    closedToday = true
                    openingHours = closed
                }
                hoursOfWeek = hoursOfWeek.plus(closed)
            }
        }

        // Consecutive days with the same hours are shown as one range
        var i = 0
        // For example, five days of "08:00–18:00" followed by two closed days gives "Mon–Fri
        // 08:00–18:00" and "Sat–Sun Closed". Only adjacent equal entries merge. Only the first day
        // name is capitalised, and the end name is appended as given.
        while (i < hoursOfWeek.size) {
            val next = i + 1
            var ni = next
            var sameHours = true

            while (sameHours && ni < hoursOfWeek.size) {
                if (hoursOfWeek[i] == hoursOfWeek[ni]) {
                    ni++
                } else sameHours = false
            }

            if (ni > next) {
                val day = daysOfWeekList[i].replaceFirstChar { it.uppercase() }
                builder.append(day, "–", daysOfWeekList[ni - 1])
            } else {
                val day = daysOfWeekList[i].replaceFirstChar { it.uppercase() }
                builder.append(day)
            }

            builder.append(" ", hoursOfWeek[i], "\n")
            // Jumps past the whole merged run, so each day is printed once.
            i = ni
        }

        val hours = builder.toString()
        openingHoursSchedule = hours
    }

    /**
     * Requires a non-empty support phone number. Then either a roaming provider or a current brand
     * name in the list is enough. The result also forces the roaming flag in mapFullStation.
     */
    private fun StationDetailsDto.isEonStation() = supportPhoneNumber.isNullOrEmpty().not() &&
        (InputChecks.isRoamingProvider(providers) || BrandResources.getBrandName() in listOf(
            "EonUK",
            "EOn",
            "EonMaster",
            "EonDenmark",
            "EonHungary",
            "EonSweden",
            "EonGermany",
            "EonCzech",
            "EonRomania",
            "EonNorway"
        ))

    companion object {
        // For example, evse statuses [0, 2] give Busy because a non-zero status exists but none is
        // 1. All zeros or an empty list give Disconnected. Null evses fall back to the cached item
        // with a matching id.
        fun getStatusCode(stationId: Int, evses: List<EvseDisplayable>?): StationStatusCodes =
            evses?.let { displayables ->
                if (displayables.isNotEmpty())
                    displayables.firstOrNull {
                        it.status != 0
                    }?.let {
                        // If at least one is Available station is Available
                        if (displayables.any { it.status == 1 }) StationStatusCodes.Available
                        // all other statuses are considered Busy for station
                        else StationStatusCodes.Busy
                    } ?: StationStatusCodes.Disconnected
                else StationStatusCodes.Disconnected
            } ?: InputChecks.getStationStatus(ItemCache.items.firstOrNull {
                it.id == stationId
            })

        // "8:30" becomes 08:30, while "08:30:00" or "0830" gives null. Non-numeric parts or an
        // hour above 23 also give null.
        fun parseTime(time: String): LocalTime? = time.split(':')
            .let { splitTime ->
                if (splitTime.size == 2) {
                    val hour = splitTime[0].toIntOrNull() ?: return@let null
                    val minute = splitTime[1].toIntOrNull() ?: return@let null
                    // LocalTime.of also throws for a minute above 59 or a negative part such as
                    // "-1:00", and runCatching turns that into null.
                    runCatching { LocalTime.of(hour, minute) }.getOrNull()
                } else {
                    null
                }
            }
    }
}
