/*
 * Holds one singleton of formatting and parsing helpers for dates, durations, energy values,
 * addresses, emails and masked numbers, plus map marker icon choice and tile keys. The shared
 * state is the marker icon cache and the two SimpleDateFormat instances, which are reused on every
 * call. The file-wide suppression lets the date code read the internal value property of
 * kotlinx-datetime types to reach their java.time counterparts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.helpers

import android.content.Context
import app.R
import app.mapblocks.MapBlockKey
import app.serial.StationStatusDto
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant as EpochConverter
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import app.constant.StationStatusCodes
import com.google.android.gms.maps.model.BitmapDescriptor as MapIcon
import java.text.SimpleDateFormat
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.floor
import kotlin.math.pow

object InputChecks {
    /**
     * Parses local timestamps with no offset in the device's default time zone; only parseCalendar
     * uses it.
     */
    private val isoDateTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    /**
     * Expects a trailing offset such as +02:00 or Z; startOfDay and endOfDay share it.
     */
    private val isoDateTimeZone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)

    val isStaging = "prod".equals("stage", true)
    val isSwisscharge = "Swisscharge" != "Melranex"

    /**
     * Keyed by drawable resource id, so each BitmapDescriptor is created once and reused by later
     * getMarkerIcon calls.
     */
    private val iconCache = HashMap<Int, MapIcon>()

    fun parseCalendar(isoTimeStr: String?): Calendar {
        val calendar: Calendar = Calendar.getInstance()
        try {
            // A null input becomes an empty string, which fails to parse and lands in the catch,
            // so null and bad text both give the current time.
            calendar.setTime(isoDateTime.parse(isoTimeStr ?: "") ?: throw Exception())
        } catch (e: Exception) {
            // Falls back to the current time when the text can't be parsed
        }
        return calendar
    }

    fun startOfDay(isoTimeStr: String?): Date {
        val calendar: Calendar = Calendar.getInstance()
        // Null text keeps today's date, but text that does not match the offset pattern throws
        // ParseException here, unlike parseCalendar.
        val date = isoTimeStr?.let { isoDateTimeZone.parse(it) }
        if (date != null) {
            calendar.setTime(date)
        }
        // The time fields are cleared in the default time zone, so the result is local midnight of
        // that day even when the input carried another offset.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.time
    }

    fun endOfDay(isoTimeStr: String?): Date {
        val calendar: Calendar = Calendar.getInstance()
        val date = isoTimeStr?.let { isoDateTimeZone.parse(it) }
        if (date != null) {
            calendar.setTime(date)
        }
        // Sets the last millisecond of the local day, so together with startOfDay this gives an
        // inclusive day range.
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        return calendar.time
    }

    fun formatDayTime(epochSecond: Long): String {
        // Converts epoch seconds to local date and time in the system zone; .value reaches the
        // underlying java.time type.
        val endDateTime = EpochConverter.fromEpochSeconds(epochSecond, 0L).toLocalDateTime(TimeZone.currentSystemDefault())
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        val localDateTime = endDateTime.value

        // The weekday is only shown when the time is not today
        val dayName = if (today.value.until(
                endDateTime.date.value,
                ChronoUnit.DAYS
            ) != 0L
        ) {
            // Any nonzero day difference, past or future, shows the short weekday name, so dates a
            // week apart get the same label with no date.
            localDateTime.dayOfWeek.getDisplayName(
                TextStyle.SHORT,
                Locale.getDefault()
            )
        } else {
            ""
        }

        // For today the empty day name leaves a leading space, as in " 09:05"; other days give
        // text such as "Tue 09:05" in the default locale.
        return String.format(Locale.getDefault(), "%s %02d:%02d", dayName, localDateTime.hour, localDateTime.minute)
    }

    /**
     * A null station, null evses or mixed statuses fall through to Available. Every evse at 2
     * gives Busy, and every evse at 0 gives Disconnected, as does an empty evse list.
     */
    fun getStationStatus(station: StationStatusDto?): StationStatusCodes {
        if (station?.evses?.all { it.status == 0 } != true) {
            return if (station?.evses?.all { it.status == 2 } == true) {
                StationStatusCodes.Busy
            } else {
                StationStatusCodes.Available
            }
        } else {
            return StationStatusCodes.Disconnected
        }
    }

    fun formatDecimal(value: Double): String {
        return String.format(
            when {
                // Whole values and values from 100 up drop decimals, 10 to 100 keep one, and other
                // nonzero values keep two: 5.0 gives "5", 12.34 gives "12.3", 3.456 gives "3.46".
                // The default locale sets the separator.
                value % 1.0 == 0.0 || value >= 100.0 -> "%.0f"
                value >= 10 -> "%.1f"
                value > 0.0 || value != 0.0 -> "%.2f"
                else -> "%.0f"
            }, value
        )
    }

    fun formatKilowatts(watts: Double?): String {
        // Null counts as zero watts and formats as "0".
        val kilowatts = (watts ?: 0.0) / 1000
        return String.format(
            when {
                // Unlike formatDecimal, whole values below 100 keep decimals: 1500 W gives "1.50",
                // 25000 W gives "25.0", 150000 W gives "150".
                kilowatts >= 100.0 -> "%.0f"
                kilowatts >= 10 -> "%.1f"
                kilowatts > 0.0 || kilowatts != 0.0 -> "%.2f"
                else -> "%.0f"
            },
            kilowatts
        )
    }

    /**
     * Takes watt-hours and scales them through formatKilowatts, so 2500.0 gives "2.50 kWh".
     */
    fun formatKwhValue(wattHours: Double?): String =
        String.format("%s kWh", formatKilowatts(wattHours))

    /**
     * Java callers see this overload as formatKwhText; the text is used as given, with no scaling.
     */
    @JvmName("formatKwhText")
    fun formatKwhValue(kilowattHours: String?): String =
        String.format("%s kWh", kilowattHours)

    /**
     * joinUrl("api", "v1/x") gives "api/v1/x"; a null uri returns the base with a trailing slash.
     */
    fun joinUrl(baseUrl: String, uri: String?): String {
        var result = baseUrl
        // A slash is added only when the base does not already end with one.
        if (!baseUrl.endsWith('/')) {
            result += '/'
        }
        if (uri != null) {
            result += uri
        }
        return result
    }

    /**
     * Minutes wrap at 60, leftover seconds are dropped and hours are not capped at 24: 135 minutes
     * gives "02:15 h", 30 hours give "30:00 h".
     */
    fun formatDuration(duration: Int, timeUnit: TimeUnit): String {
        return String.format(
            Locale.getDefault(),
            "%02d:%02d h",
            timeUnit.toHours(duration.toLong()),
            timeUnit.toMinutes(duration.toLong()) % 60
        )
    }

    /**
     * 3725 seconds gives "01:02:05"; the hour field grows past two digits for large inputs.
     */
    fun formatHms(secs: Int): String = String.format(
        Locale.getDefault(),
        "%02d:%02d:%02d",
        TimeUnit.SECONDS.toHours(secs.toLong()),
        TimeUnit.SECONDS.toMinutes(secs.toLong()) % 60,
        TimeUnit.SECONDS.toSeconds(secs.toLong()) % 60,
    )

    fun getMarkerIcon(
        resources: BrandResources,
        connected: Int,
        provider: String?,
        reserved: Boolean,
        preferredPlug: Int?,
        active: Boolean,
        pointActive: Boolean?
    ): Pair<MapIcon, Float> {
        // A null pointActive counts as not active, so only an explicit true turns this set off.
        val isEnabled = resources.getBoolean(R.bool.compat_markers) && pointActive != true
        val hasDelta = resources.getBoolean(R.bool.compat_marker_max) || resources.getBoolean(R.bool.compat_marker_opt)
        val isActive = resources.getBoolean(R.bool.compat_markers_connect)

        // Taken when the flag is on and the provider is anything but "Melranex", including null.
        val isMelranex = resources.getBoolean(R.bool.compat_marker_provider_is_melranex) && provider != "Melranex"

        // Arms are checked in order: a "Poi" provider wins over every flag, then isMelranex,
        // hasDelta and isEnabled, with the last three arms as fallback. Inside each set reserved
        // beats active, and connected picks a variant for 2, for 0 or for any other value.
        val drawable = when {
            // Kotlin's equals on a nullable receiver gives false for null and compares
            // case-sensitively.
            provider.equals(
                "Poi",
            ) -> R.drawable.drawable_pin_info
            isMelranex -> when {
                reserved -> 2131232680
                active -> when (connected) {
                    2 -> 2131232700
                    0 -> 2131232688
                    else -> 2131232670
                }

                else -> when (connected) {
                    2 -> 2131232704
                    0 -> 2131232692
                    else -> 2131232674
                }
            }

            // Only this set also varies by preferredPlug, with icons for 5 and 6 and a default for
            // any other value, including null.
            hasDelta -> when {
                reserved -> when (preferredPlug) {
                    5 -> 2131232679
                    6 -> 2131232677
                    else -> 2131232675
                }

                active -> when (connected) {
                    2 -> when (preferredPlug) {
                        5 -> 2131232699
                        6 -> 2131232697
                        else -> 2131232696
                    }

                    0 -> when (preferredPlug) {
                        5 -> 2131232687
                        6 -> 2131232685
                        else -> 2131232684
                    }

                    else -> when (preferredPlug) {
                        5 -> 2131232669
                        6 -> 2131232667
                        else -> 2131232666
                    }
                }

                else -> when (connected) {
                    2 -> when (preferredPlug) {
                        5 -> 2131232703
                        6 -> 2131232701
                        else -> 2131232695
                    }

                    0 -> when (preferredPlug) {
                        5 -> 2131232691
                        6 -> 2131232689
                        else -> 2131232683
                    }

                    else -> when (preferredPlug) {
                        5 -> 2131232673
                        6 -> 2131232671
                        else -> 2131232665
                    }
                }
            }

            isEnabled -> when {
                reserved -> 2131232678
                active -> when (connected) {
                    2 -> 2131232698
                    0 -> 2131232686
                    else -> 2131232668
                }

                else -> when (connected) {
                    2 -> 2131232702
                    0 -> 2131232690
                    else -> 2131232672
                }
            }

            // With no flag set, these ids match the default-plug ids of the hasDelta set.
            reserved -> 2131232675
            active -> when (connected) {
                2 -> 2131232696
                0 -> 2131232684
                else -> 2131232666
            }

            else -> when (connected) {
                2 -> 2131232695
                0 -> 2131232683
                else -> 2131232665
            }
        }

        val icon = iconCache.getOrPut(drawable) { BitmapDescriptorFactory.fromResource(drawable) }

        // The second value depends only on compat_markers_connect, not on the station arguments.
        return icon to if (isActive) 1f else 0.5f
    }

    fun formatMinutesLabel(context: Context, minutes: Int?): String? {
        return when {
            // The check for 60 comes before the whole-hours case, so 60 uses the single-hour
            // string, 120 gives label_hours with 2 and 90 gives label_minutes with 90.
            minutes == null || minutes == 0 -> null
            minutes == 1 -> context.getString(R.string.label_minute)
            minutes == 60 -> context.getString(R.string.label_hour)
            minutes % 60 == 0 -> context.getString(R.string.label_hours, minutes / 60)
            else -> context.getString(R.string.label_minutes, minutes)
        }
    }

    fun joinWithComma(address: String?, city: String?) =
        when {
            // An empty address falls back to the city alone, or to "" when city is null; an
            // address with an empty city is returned unchanged.
            address.isNullOrEmpty() -> city ?: ""
            !city.isNullOrEmpty() -> String.format("%s, %s", address, city)
            else -> address
        }

    fun capitalize(str: String?): String {
        if (str.isNullOrEmpty()) return ""
        // Null and an empty string map to "", which has no first letter.
        return str.substring(0, 1).uppercase(Locale.getDefault()) + str.substring(1)
    }

    fun isValidEmail(target: String?): Boolean {
        if (target == null) return false
        val r = "^[A-Z0-9_][A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,20}$"
        val m = Pattern.compile(r, Pattern.CASE_INSENSITIVE)
        return m.matcher(target).matches()
    }

    fun splitMaskedNumber(maskedNumber: String?): Triple<String?, String?, String?> {
        // Blank or null input leaves maybePan null, and every slot of the result ends up null.
        val maybePan = maskedNumber?.takeIf(String::isNotBlank)

        var maybeBin: String? = null
        var maybeMask: String? = null
        var maybeUmbrella: String? = null

        val isObscurePANScheme = maybePan?.count { it == '*' }?.let { it > 1 } == true
        if (isObscurePANScheme) {
            // The prefix up to and including the second asterisk becomes the first part.
            val asteriskSlice = maybePan!!.substring(0, maybePan.indexOf('*', maybePan.indexOf('*') + 1) + 1)
            val maybeRemainder = maybePan.substring(asteriskSlice.length)

            // Tries split points from four before the end down to 1 and takes the first whose
            // suffix holds at least four non-asterisk characters.
            val maybeDigits4 = (maybeRemainder.length - 4).downTo(1).firstOrNull {
                val remainder = maybeRemainder.substring(it)
                return@firstOrNull (maybeRemainder.length - it) - remainder.count { it == '*' } >= 4
            }

            // For "411111******1234" the slice is "411111**", the remainder "****1234" and the
            // split index 4, giving "411111**", "****" and "1234". A remainder of four or fewer
            // characters yields no index.
            if (maybeDigits4 != null && maybeDigits4 > 0 && maybeDigits4 < maybeRemainder.length) {
                maybeBin = asteriskSlice
                maybeMask = maybeRemainder.substring(0, maybeDigits4)
                maybeUmbrella = maybeRemainder.substring(maybeDigits4)
            }


        } else if ((maybePan?.length ?: 0) > 4) {
            maybeBin = maybePan?.substring(0, maybePan.length - 4)
            maybeUmbrella = maybePan?.substring(maybePan.length - 4)
        } else {
            maybeBin = maybePan
        }

        // Without all three parts the whole number is returned in the middle slot
        if (maybeUmbrella.isNullOrBlank() || maybeBin.isNullOrBlank() || maybeMask.isNullOrBlank()) {
            maybeBin = null
            maybeMask = maybePan
            maybeUmbrella = null
        }

        return Triple(maybeBin, maybeMask, maybeUmbrella)
    }

    /**
     * Exact, case-sensitive match against the two names; null gives false.
     */
    fun isRoamingProvider(providerName: String?)
        = listOf("Hubject", "OCPI").contains(providerName)

    // Tile indices are counted from zoom level 22 downwards
    internal fun toTile(location: LatLng, zoom: Double): MapBlockKey {
        // Zoom 20 gives level 2; latitude 0 and longitude 0 give row floor(2 * 0.5) = 1 and column
        // floor(4 * 0.5) = 2. The row is linear in latitude, with half as many rows as columns.
        val level = 22.0 - zoom
        return MapBlockKey(
            floor(2.0.pow(level - 1) * ((-location.latitude + 90.0) / 180.0)).toLong(),
            floor(2.0.pow(level) * ((location.longitude + 180.0) / 360.0)).toLong(),
            zoom
        )
    }
}
