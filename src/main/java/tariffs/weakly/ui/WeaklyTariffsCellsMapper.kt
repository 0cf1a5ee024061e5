/*
 * Turns a charging point's price list into per-weekday time-slot cells for a tariffs screen, and
 * turns a connector status into display resources. createTariffCells picks registered or guest
 * prices from the nav args' evse and sorts them. For each of the seven days it builds full-day
 * price cells, one slot per alternate-tariff window or free period, and filler slots from midnight
 * to midnight that carry the full-day prices. createPriceCell labels one price, createTariffCell
 * wraps price cells with plus and separator cells and a time label, and parseTimeRange and
 * formatEndTime convert between time strings and LocalTimeRange. mapConnectorOperativeStatus
 * stands apart, choosing a UiResources per status and copying it into an
 * OperativeStatusDisplayable.
 */
package tariffs.weakly.ui

import app.flow.toLocalDateTime
import app.flow.toPriceName
import formatting.DateFormats
import app.reservation.data.Reservation
import app.flow.transform.TariffDisplayable
import app.ui.helpers.BrandResources
import app.ui.helpers.PriceFormatter
import app.ui.helpers.InputChecks.formatMinutesLabel

import android.content.Context
import android.text.Spannable
import android.text.SpannableString

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import fi.melranex.R
import fi.melranex.features.alravia.stationdetails.model.ConnectorUiStatus
import fi.melranex.features.alravia.stationdetails.model.OperativeStatusDisplayable
import fi.melranex.features.tariffs.weakly.cells.MinimumFeeCell
import fi.melranex.features.tariffs.weakly.cells.PlusCell
import fi.melranex.features.tariffs.weakly.cells.PriceCell
import fi.melranex.features.tariffs.weakly.cells.SeparatorCell
import fi.melranex.features.tariffs.weakly.cells.TariffsActionCell
import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import fi.melranex.features.tariffs.weakly.ui.LocalTimeRange
import fi.melranex.features.tariffs.weakly.ui.PriceCategory
import fi.melranex.features.tariffs.weakly.ui.SubTitleTypefaceSpan
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsNavArgs
import fi.melranex.refactor.ui.binderadapter.BinderCell
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto.Evse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto.Evse.PriceDto
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto.Evse.TimePeriodDto

import app.constant.CurrentTypes
import app.constant.PriceNames

import kotlinx.datetime.format

import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class WeaklyTariffsCellsMapper(
    internal val resources: BrandResources,
    private val context: Context,
    internal val priceFormatter: PriceFormatter
) {

    private val startTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
    /**
     * The "kk" pattern counts hours 1–24, so formatting midnight gives "24:00"; formatEndTime
     * relies on this to print the end of the day, while start times use 0–23 from "HH".
     */
    private val endTimeFormatter = DateTimeFormatter.ofPattern("kk:mm", Locale.getDefault())
    internal val dayShortFormatter = DateTimeFormatter.ofPattern("EEE", Locale.getDefault())
    private val dayFullFormatter = DateTimeFormatter.ofPattern("EEEE", Locale.getDefault())
    /**
     * parseTimeRange treats an end of 23:59 as LocalTime.MAX, the end of the day.
     */
    private val lastMinuteOfDay = LocalTime.of(23, 59)
    /**
     * Placeholder shown when no priced entry applies to a slot; because isFree is true it never
     * makes evseHasPrices true on its own.
     */
    private val unknownPriceCell = PriceCell(
        priceName = PriceNames.price_unknown,
        primaryPriceNameText = resources.getResourceString(R.string.strings_no_information_unknown_tariff),
        secondaryPriceNameText = "",
        primaryPriceText = "",
        secondaryPriceText = "",
        localTimeRange = LocalTimeRange.FULL_DAY,
        isFree = true,
        isFaded = false
    )

    /**
     * Put at the head of every tariff cell when createTariffCell is asked for an action cell.
     */
    private val actionCell = TariffsActionCell(
        icon = R.drawable.ic_location_pin,
        infoDescription = R.string.strings_action_cell_title,
        infoAction = R.string.strings_action_cell_link,
        infoDescriptionVisible = true
    )

    /**
     * Orders prices by the value toPriceName returns, so cells of the same kind end up next to
     * each other in a fixed order.
     */
    private val sortSelector = compareBy<PriceDto> { it.name.toPriceName() }

    /**
     * showActionCell does two jobs here: it adds the action cell to each slot, and it is passed on
     * as the faded flag of every price and minimum-fee cell. The result holds each weekday's slots
     * in DayOfWeek order, Monday first.
     */
    fun createTariffCells(
        navArgs: WeaklyTariffsNavArgs,
        category: PriceCategory,
        showActionCell: Boolean
    ): List<TariffsCell> {
        val pricing: List<PriceDto>
        val evse = navArgs.evse
        // Only the first connector is read; no connectors, a null type or any value other than
        // "ac"/"dc" (case-insensitive) falls back to AC, which changes how per-minute prices are
        // shown in createPriceCell.
        val currentType = when (evse.connectors?.firstOrNull()?.currentType?.lowercase(Locale.ROOT)) {
            "ac" -> CurrentTypes.AC
            "dc" -> CurrentTypes.DC
            else -> CurrentTypes.AC
        }

        // Prices with any other name are dropped before grouping, so they never appear in any
        // slot.
        val priceNames = listOf(
            PriceNames.price_initial_charge_fee,
            PriceNames.price_per_kwh,
            PriceNames.price_per_hour,
            PriceNames.price_per_minute
        )

        // A minimum fee is used only when the brand flag, otpEnabled and the Guests category all
        // hold; otherwise, or when oneTimeMinimum is null, it is 0.0 and withMinimumFee appends
        // nothing.
        val minimumFee =
            (evse.oneTimeMinimum
                .takeIf { resources.getBoolean(R.bool.otp_minimum_fee) && navArgs.otpEnabled
                    && category == PriceCategory.Guests })
                ?: 0.0

        val ordinaryPricing = evse.pricing.filter { it.name.toPriceName() in priceNames }
        val oneTimePricing = evse.oneTimePricing.filter { it.name.toPriceName() in priceNames}

        // Registered users see evse.pricing, guests see evse.oneTimePricing; both lists were
        // already cut down to the four price names.
        val rawPricing = when (category) {
            PriceCategory.Registered -> ordinaryPricing
            PriceCategory.Guests -> oneTimePricing
        }

        pricing = rawPricing.sortedWith(sortSelector)

        val isEvseFree = evse.isFree

        val tariffCells = mutableListOf<TariffsCell>()

        for (day in DayOfWeek.values()) {
            // Rebuilt for each day: day keys are ISO numbers, 1 for Monday to 7 for Sunday, and
            // only enabled ones count. A tariff without a time period covers the whole day. The
            // map holds only tariffs active on this day, keyed by id, so prices linked to other
            // tariffs find no entry below; with duplicate ids the last one wins.
            val alternateTariffs = evse.alternateTariffs.orEmpty()
                .map { alternateTariff ->
                    val daysSet = alternateTariff.days
                        .mapNotNull { (key, enabled) ->
                            DayOfWeek.of(key).takeIf { enabled }
                        }
                        .toSet()

                    val timeRange = alternateTariff.timePeriod?.let { parseTimeRange(it) }
                        ?: LocalTimeRange.FULL_DAY

                    TariffDisplayable(alternateTariff.id, daysSet, timeRange)
                }.filter { day in it.days }.associateBy { it.id }

            // Full-day prices are those with a non-zero amount and no alternate tariff, and none
            // are taken when the evse is free. When the minimum fee is above zero, withMinimumFee
            // adds a cell even to an empty list, so the unknown placeholder appears only when
            // there is no fee.
            val fullTimeCells = pricing
                .filter { it.priceCents != 0.0 && !isEvseFree }
                .filter { it.alternateTariffId == null }
                .map { createPriceCell(it, currentType, LocalTimeRange.FULL_DAY, showActionCell) }.withMinimumFee(minimumFee, this, evse, showActionCell)
                .ifEmpty { listOf(unknownPriceCell) }

            // This list fills every gap between timed slots and the slots at the start and end of
            // the day.
            val fullTimeRange = fullTimeCells.toList()

            // ---- Tariff-specific pricing cells (custom time periods) ----
            val timedPricingCells = pricing
                .filter { alternateTariffs[it.alternateTariffId]?.timePeriod != null }
                .mapNotNull { priceDto ->
                    val tariff = alternateTariffs[priceDto.alternateTariffId] ?: return@mapNotNull null
                    val tariffRange = tariff.timePeriod ?: return@mapNotNull null
                    // The cell carries its tariff's window, which the overlap test in hybridCells
                    // compares against.
                    createPriceCell(priceDto, currentType, tariffRange, showActionCell)
                }

            // ---- Free periods (separate windows with no pricing) ----
            val freePeriodRanges = pricing
                .mapNotNull { it.freePeriod?.let(::parseTimeRange) }
            // Each free period becomes its own slot holding only the unknown placeholder.
            val freePeriodCells = freePeriodRanges.map { freeRange ->
                createTariffCell(day, freeRange, listOf(unknownPriceCell), showActionCell)
            }

            // ---- Build cells for each tariff time range ----
            val relevantTariffRanges = pricing
                .filter { alternateTariffs[it.alternateTariffId] != null }
                .mapNotNull { alternateTariffs[it.alternateTariffId]?.timePeriod }
                .distinct()

            // One slot per distinct tariff window. A timed price belongs to the slot when its
            // start lies in [start, end) or its end lies strictly inside (start, end); && binds
            // tighter than ||. Example: slot 08:00–16:00 takes a price timed 08:00–16:00 (start
            // 08:00 ≥ 08:00 and < 16:00) but not one timed 16:00–22:00 (start not below 16:00, end
            // 22:00 not below 16:00). Free prices are then dropped, the minimum fee is added, and
            // the placeholder is used only if prices exist at all.
            val hybridCells = relevantTariffRanges.map { tariffRange ->
                val pricesInRange = timedPricingCells
                    .filter { priceCell ->
                        val priceInRange = priceCell.localTimeRange.start >= tariffRange.start &&
                                priceCell.localTimeRange.start < tariffRange.end ||

                                priceCell.localTimeRange.end > tariffRange.start &&
                                priceCell.localTimeRange.end < tariffRange.end

                        priceInRange
                    }
                    .filter { it.isFree.not() && isEvseFree.not() }
                    .withMinimumFee(minimumFee, this, evse, showActionCell)
                    .ifEmpty { if (pricing.isNotEmpty()) listOf(unknownPriceCell) else emptyList() }

                createTariffCell(day, tariffRange, pricesInRange, showActionCell)
            }

            // Identical slots from free periods and tariff windows collapse to one, and the rest
            // are ordered by start so the gap filling below walks the day in order.
            val mergedTimedCells = (freePeriodCells + hybridCells)
                .distinct()
                .sortedWith(compareBy { it.timeRange.start })

            // Partial windows give pairs (a,b), (b,c) and then (c) alone, so each slot is emitted
            // once as first. Example: slots 08:00–16:00 and 18:00–MAX give filler 00:00–08:00, the
            // first slot, filler 16:00–18:00, and the second slot; no closing filler is added
            // because the last slot already ends at MAX.
            val tariffsTimeline = mergedTimedCells
                .windowed(size = 2, step = 1, partialWindows = true) // last cell might not have next cell after it
                .flatMapIndexed { index, window ->
                    val first = window.first()
                    val second = window.getOrNull(1)

                    buildList {

                        // Before the first slot only: fills from midnight to its start with the
                        // full-day prices.
                        if (index == 0 && first.timeRange.start != LocalTime.MIN) { // ---- 00 - 00 ----
                            add(createTariffCell(day, LocalTimeRange(LocalTime.MIN, first.timeRange.start), fullTimeRange, showActionCell))
                        }
                        add(first.copy(dayOfWeek = day))
                        // ---- Fill the gap ----

                        if (second == null && first.timeRange.end != LocalTime.MAX) { // ---- END OF THE DAY ----
                            // After the last slot only: fills from its end to the end of the day.
                            add(createTariffCell(day, LocalTimeRange(first.timeRange.end, LocalTime.MAX), fullTimeRange, showActionCell))
                        }
                        // Between neighbours: fills the gap between one slot's end and the next
                        // slot's start.
                        if (second != null && first.timeRange.end != second.timeRange.start) {
                            add(
                                createTariffCell(day,
                                    LocalTimeRange(first.timeRange.end, second.timeRange.start),
                                    fullTimeRange,
                                    showActionCell)
                            )
                        }
                    }
                }

            // A day with no timed slots gets one full-day slot with the full-day prices, and each
            // day's slots are sorted by end time before being added.
            tariffCells.addAll(
                tariffsTimeline.ifEmpty {
                    listOf(createTariffCell(day, LocalTimeRange.FULL_DAY, fullTimeRange, showActionCell))
                }.sortedWith(compareBy { it.timeRange.end })
            )
        }

        // Collects every PriceCell across all days. The minimum fee's PriceCell is unwrapped into
        // this list by createTariffCell and is never free, so any minimum fee counts as a price
        // here.
        val evseHasPrices = mutableListOf<PriceCell>().run {
            tariffCells.forEach { cell ->
                val pricesInCell = cell.cells.filterIsInstance<PriceCell>()
                addAll(pricesInCell)
            }
            isNotEmpty() && any { priceCell -> !priceCell.isFree }
        }

        // When no cell carries a real price, every PriceCell keeps its amounts but its main label
        // becomes the default free text; other cells are left unchanged.
        return if (evseHasPrices) tariffCells else tariffCells.map { tariffCell ->
            tariffCell.copy(cells = tariffCell.cells.map { cell ->
                when (cell) {
                    is PriceCell -> cell.copy(primaryPriceNameText = resources.getResourceString(R.string.strings_price_tariff_free_default))
                    else -> cell
                }
            })
        }
    }

    /**
     * Holds the same eight fields as OperativeStatusDisplayable, so each status branch can be
     * written through the resource-resolving constructor below.
     */
    data class UiResources(
        val labelName: String,
        @DrawableRes val labelIconRes: Int,
        @ColorRes val labelColorRes: Int,
        @DrawableRes val expandedIconRes: Int,
        @ColorRes val expandedColorRes: Int,
        val expandedTitle: String,
        val expandedSubTitle: CharSequence?,
        val applyAnimation: Boolean
    ) {
        /**
         * Resolves labelRes through the mapper's resources and reuses the label colour as the
         * expanded colour. A non-null subTitleHtmlString wins over stringRes. Example: Charging
         * passes null and a non-zero stringRes, so the title is that resolved string; Available
         * passes null and 0, so the title is "".
         */
        constructor(
            mapper: WeaklyTariffsCellsMapper,
            labelRes: Int,
            @DrawableRes labelIconRes: Int,
            @ColorRes labelColorRes: Int,
            stringRes: Int,
            subTitleHtmlString: String?,
            subTitleCharSequence: CharSequence?,
            @DrawableRes subTitleCharSequenceIconRes: Int,
            applyAnimation: Boolean
        ) : this(
            labelName = mapper.resources.getResourceString(labelRes),
            labelIconRes = labelIconRes,
            labelColorRes = labelColorRes,
            expandedIconRes = subTitleCharSequenceIconRes,
            expandedColorRes = labelColorRes,
            // a zero string resource means there is no expanded title text
            expandedTitle = subTitleHtmlString
                ?: if (stringRes != 0) mapper.resources.getResourceString(stringRes) else "",
            expandedSubTitle = subTitleCharSequence,
            applyAnimation = applyAnimation
        )
    }
    /**
     * The when covers all five statuses; reservation is read only in the Reserved branch and may
     * be null.
     */
    fun mapConnectorOperativeStatus(uiStatus: ConnectorUiStatus, reservation: Reservation?): OperativeStatusDisplayable {
        val uiRes = when (uiStatus) {
            ConnectorUiStatus.Available -> UiResources(
                mapper = this,
                labelRes = R.string.strings_operation_status_available,
                labelIconRes = R.drawable.ic_available_new,
                labelColorRes = R.color.status_available,
                stringRes = 0,
                subTitleHtmlString = null,
                subTitleCharSequence = null,
                subTitleCharSequenceIconRes = 0,
                applyAnimation = false
            )

            ConnectorUiStatus.Charging -> UiResources(
                mapper = this,
                labelRes = R.string.strings_operation_status_charging_short,
                labelIconRes = R.drawable.ic_charging,
                labelColorRes = R.color.status_charging,
                stringRes = R.string.strings_chargepoint_status_occupied,
                subTitleHtmlString = null,
                subTitleCharSequence = null,
                subTitleCharSequenceIconRes = 0,
                applyAnimation = false
            )

            ConnectorUiStatus.Reserved -> {
                // Fills the reserved template with the expiry time formatted by
                // DateFormats.dateTimeFormat; with no reservation or no expiry, the no-info text
                // is used.
                val timeString = reservation?.expiresAt?.let { expiresAt ->
                    resources.getResourceString(R.string.strings_chargepoint_status_reserved_html).format(expiresAt.toLocalDateTime().format(DateFormats.dateTimeFormat))
                } ?: resources.getResourceString(R.string.strings_chargepoint_status_reserved_no_info)

                // Null when there is no reservation or tag name. The span covers tagName's length
                // starting where "%s" sits in the template, which matches the inserted name when
                // "%s" is the template's first format specifier.
                val userString = reservation?.tagNameToStartCharging?.let { tagName ->
                    val prefix = resources.getResourceString(R.string.strings_chargepoint_status_startcharging_html)
                    val startIndex = prefix.indexOf("%s")
                    val endIndex = startIndex + tagName.length
                    val formatted = String.format(prefix, tagName)
                    SpannableString(formatted).apply {
                        setSpan(
                            SubTitleTypefaceSpan(this@WeaklyTariffsCellsMapper),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                // stringRes is 0 here, so expandedTitle is the time text, while the tag-name text
                // with the badge icon fills the subtitle.
                UiResources(
                    mapper = this,
                    labelRes = R.string.strings_operation_status_reserved,
                    labelIconRes = R.drawable.ic_charging,
                    labelColorRes = R.color.status_charging,
                    stringRes = 0,
                    subTitleHtmlString = timeString,
                    subTitleCharSequence = userString,
                    subTitleCharSequenceIconRes = R.drawable.ic_identification_badge,
                    applyAnimation = false
                )
            }

            // Occupied is the one status that sets applyAnimation.
            ConnectorUiStatus.Occupied -> UiResources(
                mapper = this,
                labelRes = R.string.strings_operation_status_occupied,
                labelIconRes = R.drawable.ic_status_unmonitored,
                labelColorRes = R.color.status_charging,
                stringRes = R.string.strings_chargepoint_status_unmonitored,
                subTitleHtmlString = null,
                subTitleCharSequence = null,
                subTitleCharSequenceIconRes = 0,
                applyAnimation = true,
            )

            ConnectorUiStatus.Unavailable -> UiResources(
                mapper = this,
                labelRes = R.string.strings_operation_status_broken,
                labelIconRes = R.drawable.ic_not_operational,
                labelColorRes = R.color.status_out_of_order,
                stringRes = R.string.strings_chargepoint_status_outoforder,
                subTitleHtmlString = null,
                subTitleCharSequence = null,
                subTitleCharSequenceIconRes = 0,
                applyAnimation = false
            )
        }

        // A field-by-field copy of the resources picked above.
        return OperativeStatusDisplayable(
            labelName = uiRes.labelName,
            labelIconRes = uiRes.labelIconRes,
            labelColorRes = uiRes.labelColorRes,
            expandedIconRes = uiRes.expandedIconRes,
            expandedColorRes = uiRes.expandedColorRes,
            expandedTitle = uiRes.expandedTitle,
            expandedSubTitle = uiRes.expandedSubTitle,
            applyAnimation = uiRes.applyAnimation
        )
    }

    /**
     * isMember ends up only in the cell's isFaded flag.
     */
    private fun createPriceCell(
        priceDto: PriceDto,
        currentType: CurrentTypes,
        localTimeRange: LocalTimeRange,
        isMember: Boolean
    ): PriceCell {
        val priceName = priceDto.name.toPriceName()
        // Names starting with "minute_" carry a power band in their last two underscore-separated
        // parts; trailing empty parts are removed first. Example: "minute_22_50" gives "22 – 50
        // kW, ", "minute_50_150" gives "50+ kW, ", and "minute_0_150" gives "" because the band
        // starts at 0.
        val chargingPowerText =
            if (priceDto.name.startsWith("minute_")) {
                val priceIdParts = priceDto.name.split("_")
                priceIdParts.dropLastWhile { it.isEmpty() }.toTypedArray().run {
                    when {
                        last() == "150" && get(size - 2) == "0" -> ""
                        last() == "150" -> get(size - 2) + "+ kW, "
                        else -> "${get(size - 2)} – ${get(size - 1)} kW, "
                    }
                }
            } else {
                ""
            }

        // On AC, a per-minute price is shown as a per-hour price multiplied by 60, so an amount of
        // 5 per minute is formatted as 300 per hour; DC keeps per-minute.
        val isMinuteNotDC = priceName == PriceNames.price_per_minute && currentType == CurrentTypes.AC
        val effectivePriceModel = if (isMinuteNotDC) PriceNames.price_per_hour else priceName
        val priceMultiplier = if (isMinuteNotDC) 60.0 else 1.0

        val primaryPriceText = buildPriceTitle(priceText = priceFormatter.formatPrice(priceDto.priceCents * priceMultiplier, priceDto.currency, true), priceName = effectivePriceModel)

        val isTimeFeeModel =
            effectivePriceModel == PriceNames.price_per_minute || effectivePriceModel == PriceNames.price_per_hour
        // Free minutes are shown only for time-based models and only when the count is above zero.
        val hasTimeIncluded = isTimeFeeModel && priceDto.minutesWithoutTimeCharge > 0
        val minutes = priceDto.minutesWithoutTimeCharge

        // Minute counts map to labels: 1 gives the singular minute text, 60 the singular hour
        // text, other multiples of 60 the hour count (120 gives 2), and anything else the minute
        // count (90 stays 90).
        val pricePrefixText = if (isTimeFeeModel) {
            when (minutes) {
                0 -> null
                1 -> context.getString(R.string.strings_minute_without_time_charge_singular)
                60 -> context.getString(R.string.strings_hour_without_time_charge_singular)
                else -> when {
                    minutes % 60 == 0 -> context.getString(R.string.strings_hours_without_time_charge, minutes / 60)
                    else -> context.getString(R.string.strings_minutes_without_time_charge, minutes)
                }
            }
        } else null

        val resolvedPrefix = if (!hasTimeIncluded) null else pricePrefixText

        // A free-time prefix replaces the price-model label; otherwise the model picks the label,
        // and the unknown and per-kW models fall back to the minimum-fee label.
        val priceName1 = resolvedPrefix ?: when (effectivePriceModel) {
            PriceNames.price_unknown, PriceNames.price_per_kw_ac, PriceNames.price_per_kw_dc -> R.string.strings_price_otp_minimum_fee
            PriceNames.price_initial_charge_fee -> R.string.strings_price_session_fee
            PriceNames.price_per_kwh -> R.string.strings_price_per_kwh
            PriceNames.price_per_hour -> R.string.strings_price_per_hour
            PriceNames.price_per_minute -> R.string.strings_price_per_minute
        }.let(resources::getResourceString)

        // Example: "22 – 50 kW, " followed by the resolved label.
        val priceNameText = "${chargingPowerText}$priceName1"

        // With free minutes, the second line shows the minute count next to a zero price in the
        // same currency and model; otherwise both parts are empty.
        val secondaryPricePrimaryRaw = formatMinutesLabel(context, minutes)
            .takeIf { hasTimeIncluded }
            .orEmpty()

        val secondaryPricePrimary = buildPriceTitle(
            priceText = priceFormatter.formatPrice(0.0, priceDto.currency, true),
            priceName = effectivePriceModel
        ).takeIf { hasTimeIncluded } ?: ""

        // isFree compares the raw amount before the per-hour multiplier, which gives the same
        // answer because zero times 60 is zero.
        return PriceCell(
            priceName = effectivePriceModel,
            primaryPriceNameText = priceNameText,
            secondaryPriceNameText = secondaryPricePrimaryRaw,
            primaryPriceText = primaryPriceText,
            secondaryPriceText = secondaryPricePrimary,
            localTimeRange = localTimeRange,
            isFree = priceDto.priceCents == 0.0,
            isFaded = isMember
        )
    }

    private fun createTariffCell(
        day: DayOfWeek,
        timeRange: LocalTimeRange,
        priceCells: List<BinderCell>,
        shouldAddActionCell: Boolean
    ): TariffsCell {
        // round the times up for end being over to next hour
        val roundedToTime = if (timeRange.end.minute == 59 &&
            timeRange.end.isBefore(LocalTime.MAX)
        ) {
            // Example: 15:59 becomes 16:00. LocalTime.MAX has minute 59 but is not before itself,
            // so end-of-day ranges stay at MAX.
            timeRange.end.plusMinutes(1)
        } else {
            timeRange.end
        }

        val roundedTimeRange = LocalTimeRange(
            start = timeRange.start,
            end = roundedToTime
        )
        // The first entry and non-price entries go in as they are, and each later PriceCell gets a
        // PlusCell before it. A MinimumFeeCell is unwrapped into its PriceCell, with a
        // SeparatorCell in front when it is not alone. Example: [A, B, Min] becomes [A, Plus, B,
        // Separator, MinPrice], and [Min] alone becomes [MinPrice].
        val cells = mutableListOf<BinderCell>()
        priceCells.forEachIndexed { index, cell ->
            cells += when {
                index < 1 || cell !is PriceCell -> when(cell) {
                    is MinimumFeeCell -> listOfNotNull(if (priceCells.size > 1) SeparatorCell else null, cell.priceCell)
                    else -> listOf(cell)
                }

                else -> listOf(PlusCell, cell)
            }
        }

        val actionCell = if (shouldAddActionCell) listOf(this.actionCell) else listOf()

        // The label shows the start from the "HH:mm" formatter and the end from formatEndTime, so
        // an end of MAX reads "24:00".
        val fromTo = resources.getResString(
            R.string.strings_price_f_to_t,
            roundedTimeRange.start.format(startTimeFormatter),
            formatEndTime(roundedTimeRange)
        )

        return TariffsCell(day, roundedTimeRange, actionCell + cells, fromTo)
    }

    /**
     * Start is parsed with "HH:mm" and end with "kk:mm". An end of 23:59 becomes LocalTime.MAX,
     * and other ends at minute 59 are rounded up to the next hour. Example: "08:00"–"15:59" gives
     * 08:00–16:00, and "18:00"–"23:59" gives 18:00–MAX.
     */
    private fun parseTimeRange(timePeriod: TimePeriodDto): LocalTimeRange {
        val start = LocalTime.parse(timePeriod.start, startTimeFormatter)
        val rawEnd = LocalTime.parse(timePeriod.end, endTimeFormatter)

        val normalizedEnd = if (rawEnd == lastMinuteOfDay) {
            LocalTime.MAX
        } else {
            rawEnd
        }

        val adjustedEnd = if (normalizedEnd.minute == 59 &&
            normalizedEnd.isBefore(LocalTime.MAX)
        ) {
            normalizedEnd.plusMinutes(1)
        } else {
            normalizedEnd
        }

        return LocalTimeRange(start = start, end = adjustedEnd)
    }

    /**
     * MAX is printed as midnight, which the "kk" pattern renders as "24:00" rather than "23:59".
     */
    private fun formatEndTime(range: LocalTimeRange): String {
        val formatted = if (range.end == LocalTime.MAX) LocalTime.MIN else range.end
        return formatted.format(endTimeFormatter)
    }

    /**
     * Joins the formatted price and the model text with " / ", dropping blank parts. Only the
     * session, energy and per-hour models have their own text; per-minute and the rest use the
     * unknown model text.
     */
    private fun buildPriceTitle(priceText: String, priceName: PriceNames): String {
        val priceModelText = when(priceName) {
            PriceNames.price_initial_charge_fee -> R.string.strings_pricemodel_session_fee
            PriceNames.price_per_kwh -> R.string.strings_pricemodel_energy_fee
            PriceNames.price_per_hour -> R.string.strings_pricemodel_charging_per_hour
            else -> R.string.strings_pricemodel_unknown
        }

        return arrayOf(priceText, resources.getResourceString(priceModelText)).filterNot { it.isBlank() }.joinToString(" / ")
    }

    companion object {
        /**
         * Returns the list unchanged unless the fee is above zero; otherwise it appends a
         * MinimumFeeCell. Its label is the standalone minimum-fee text when the list is empty and
         * the "plus" text when other prices come before it. The fee is formatted in the evse
         * currency without decimals and is never free, so it counts as a price in evseHasPrices.
         */
        private fun List<BinderCell>.withMinimumFee(
            minimumFee: Double,
            mapper: WeaklyTariffsCellsMapper,
            evse: Evse,
            addTopPadding: Boolean
        ): List<BinderCell> {
            return if (minimumFee > 0) this + MinimumFeeCell(
                PriceCell(
                    priceName = PriceNames.price_unknown,
                    primaryPriceNameText =
                        if (isEmpty()) {
                            mapper.resources.getResourceString(R.string.strings_price_otp_minimum_fee)
                        } else {
                            mapper.resources.getResourceString(R.string.strings_otp_minimum_fee_plus)
                        },
                    primaryPriceText = mapper.priceFormatter.formatPrice(
                        price = minimumFee,
                        currency = evse.currency,
                        omitDecimalPlaces = true
                    ),
                    secondaryPriceNameText = "",
                    secondaryPriceText = "",
                    localTimeRange = LocalTimeRange.FULL_DAY,
                    isFree = false,
                    isFaded = addTopPadding
                )
            ) else this
        }
    }
}
