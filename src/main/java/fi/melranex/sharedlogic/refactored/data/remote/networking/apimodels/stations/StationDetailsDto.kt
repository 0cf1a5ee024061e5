/*
 * Models a charging station's detail payload as nested data classes that kotlinx.serialization can
 * decode and that Android can pass through a Parcel. Each class writes its own fields in
 * declaration order, and nested objects and lists are written inline by calling their own
 * writeToParcel, so the whole tree becomes one flat sequence of primitives. Nullable non-string
 * values get a 0 or 1 presence int before the value, lists and maps get a size, and Booleans
 * become 1 or 0 ints. Each companion exposes a CREATOR for reading back, which must consume values
 * in exactly this order, and several hold childSerializers arrays with collection serializers at
 * the slots of collection-typed properties.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Top-level station record; non-null strings default to empty and optional fields default to null,
 * so a payload that omits keys still decodes.
 */
@Serializable
data class StationDetailsDto(
    val id: Int = 0,
    val name: String = "",
    val latitude: Double? = null,
    val longitude: Double? = null,
    val icon: Int? = null,
    val address: String = "",
    val city: String = "",
    val openHours: String = "",
    val providers: String = "",
    val pictures: ArrayList<String>? = null,
    val evses: ArrayList<Evse>? = null,
    val isV2G: Boolean? = null,
    val isGst: Boolean? = null,
    val eichrechtType: String? = null,
    val termsLink: String = "",
    val brandedContent: BrandedContentDto? = null,
    val isOwnedBySellerOfCustomer: Boolean? = null,
    val operatorName: String? = null,
    val supportPhoneNumber: String? = null,
    val locationReference: String? = null,
    val accessibility: String? = null,
    val openingTime: OpeningHoursDto? = null,
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents() = 0

    /**
     * The order of writes here is the wire format: a reader must take id and name, then read each
     * presence flag before deciding whether a value follows. Adding, removing or reordering a
     * field means changing the reader in the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)

        // Presence flag pattern: null writes only an int 0, otherwise an int 1 is followed by the
        // value, so a latitude of 60.5 writes 1 then 60.5.
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }

        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }

        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(icon)
        }

        dest.writeString(address)
        dest.writeString(city)
        dest.writeString(openHours)
        dest.writeString(providers)
        // No flag is written here; Parcel.writeStringList encodes a null list itself, as a length
        // of -1.
        dest.writeStringList(pictures)

        // Evses go in inline with no type markers, so a list of two writes 1, 2, then two Evse
        // blocks back to back, and the reader must know to read Evse blocks that many times.
        if (evses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(evses.size)
            evses.forEach { i -> i.writeToParcel(dest, flags) }
        }

        // Nullable Booleans need two ints: true writes 1, 1; false writes 1, 0; null writes just
        // 0.
        if (isV2G == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isV2G) 1 else 0)
        }

        if (isGst == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isGst) 1 else 0)
        }

        // writeString accepts null, so nullable strings such as this one need no separate flag.
        dest.writeString(eichrechtType)
        dest.writeString(termsLink)

        // A present brandedContent writes its logo, color and flag fields right after the 1,
        // inside this station's sequence.
        if (brandedContent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            brandedContent.writeToParcel(dest, flags)
        }

        if (isOwnedBySellerOfCustomer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isOwnedBySellerOfCustomer) 1 else 0)
        }
        dest.writeString(operatorName)
        dest.writeString(supportPhoneNumber)
        dest.writeString(locationReference)
        dest.writeString(accessibility)

        // openingTime is the last field, so its nested block, when present, ends the station's
        // data.
        if (openingTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            openingTime.writeToParcel(dest, flags)
        }
    }

    /**
     * Branding data for the station; only brightElements is nullable and so needs a flag.
     */
    @Serializable
    data class BrandedContentDto(
        val logo: String = "",
        val color: String = "",
        val brightElements: Boolean? = null,
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Writes logo and color as strings, then the brightElements flag pattern.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(logo)
            dest.writeString(color)

            if (brightElements == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (brightElements) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BrandedContentDto> = BrandedContentDtoCreator()
        }
    }

    /**
     * One charging point with its connectors, pricing and payment options; its fields are written
     * inline in the station's parcel.
     */
    @Serializable
    data class Evse(
        val id: Int = 0,
        val connectors: ArrayList<ConnectorDto>? = null,
        val available: Boolean = false,
        val reservable: Boolean = false,
        val reserved: Boolean = false,
        val occupied: Boolean = false,
        val currency: String? = null,
        val pricing: List<PriceDto> = emptyList(),
        val oneTimePricing: List<PriceDto> = emptyList(),
        val oneTimeMinimum: Double? = null,
        val oneTimePricingRatio: Double? = null,
        val oneTimePayment: Boolean? = null,
        val status: Int? = null,
        val operativeStatus: String? = null,
        val evseId: String = "",
        val isV2G: Boolean? = null,
        val oneTimePaymentInAppEnabled: Boolean? = false,
        val remoteAuthorization: Boolean? = null,
        val oneTimeAuthorizationholdAmountCents: Double? = null,
        val oneTimeAuthorizationholdCurrency: String? = null,
        val isFree: Boolean = false,
        val alternateTariffs: List<TariffDto>? = emptyList(),
        val isReservationSupported: Boolean? = null,
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Follows the same field-order rule as the station: connectors, four plain Booleans,
         * currency, two price lists, then the nullable values with flags.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)

            if (connectors == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(connectors.size)
                connectors.forEach { i ->
                    i.writeToParcel(dest, flags)
                }
            }

            // These Booleans are non-null, so each is a single 1 or 0 int with no presence flag.
            dest.writeInt(if (available) 1 else 0)
            dest.writeInt(if (reservable) 1 else 0)
            dest.writeInt(if (reserved) 1 else 0)
            dest.writeInt(if (occupied) 1 else 0)

            dest.writeString(currency)

            // pricing and oneTimePricing are non-null lists, so only the size precedes the items;
            // an empty list writes a lone 0.
            dest.writeInt(pricing.size)
            pricing.forEach { i -> i.writeToParcel(dest, flags) }

            dest.writeInt(oneTimePricing.size)
            oneTimePricing.forEach { i -> i.writeToParcel(dest, flags) }

            if (oneTimeMinimum == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(oneTimeMinimum)
            }

            if (oneTimePricingRatio == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(oneTimePricingRatio)
            }

            if (oneTimePayment == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (oneTimePayment) 1 else 0)
            }

            if (status == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(status)
            }

            dest.writeString(operativeStatus)
            dest.writeString(evseId)

            if (isV2G == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isV2G) 1 else 0)
            }

            // Although this defaults to false, the type is nullable, so the flag is still written.
            if (oneTimePaymentInAppEnabled == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (oneTimePaymentInAppEnabled) 1 else 0)
            }
            if (remoteAuthorization == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (remoteAuthorization) 1 else 0)
            }
            if (oneTimeAuthorizationholdAmountCents == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(oneTimeAuthorizationholdAmountCents)
            }
            dest.writeString(oneTimeAuthorizationholdCurrency)

            // isFree is non-null and written as one int, unlike the flagged Booleans around it.
            dest.writeInt(if (isFree) 1 else 0)

            // The default is an empty list but null is allowed: empty writes 1, 0, while null
            // writes just 0.
            if (alternateTariffs == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(alternateTariffs.size)
                alternateTariffs.forEach { i -> i.writeToParcel(dest, flags) }
            }
            if (isReservationSupported == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isReservationSupported) 1 else 0)
            }
        }

        /**
         * One connector of an EVSE; its writeToParcel uses no presence flags.
         */
        @Serializable
        data class ConnectorDto(
            val connectorID: Int = 0,
            val type: String = "",
            val currentType: String? = null,
            val maxKw: Double = 0.0,
            val status: String? = "",
            val operativeStatus: String? = null,
        ) : Parcelable {

            override fun describeContents() = 0

            /**
             * Nullable strings go straight to writeString and maxKw is always written as a double,
             * so every connector takes the same sequence of six values.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(connectorID)
                dest.writeString(type)
                dest.writeString(currentType)
                dest.writeDouble(maxKw)
                dest.writeString(status)
                dest.writeString(operativeStatus)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ConnectorDto> = ConnectorDtoCreator()
            }
        }

        /**
         * A single price component; freePeriod and alternateTariffId are the only fields that take
         * presence flags.
         */
        @Serializable
        data class PriceDto(
            val name: String = "",
            val priceCents: Double = 0.0,
            val currency: String = "",
            val freePeriod: TimePeriodDto? = null,
            val minutesWithoutTimeCharge: Int = 0,
            val alternateTariffId: Long? = null,
        ) : Parcelable {

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(name)
                dest.writeDouble(priceCents)
                dest.writeString(currency)

                // A present freePeriod writes its start and end strings inline after the 1.
                if (freePeriod == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    freePeriod.writeToParcel(dest, flags)
                }

                dest.writeInt(minutesWithoutTimeCharge)

                // alternateTariffId is a Long, so the value after the flag is written with
                // writeLong rather than writeInt.
                if (alternateTariffId == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(alternateTariffId)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PriceDto> = PriceDtoCreator()
            }
        }

        /**
         * Alternate tariff with per-day switches and an optional time window.
         */
        @Serializable
        data class TariffDto(
            val id: Long = 0,
            val days: Map<Int, Boolean> = mapOf(),
            val timePeriod: TimePeriodDto? = null,
        ) : Parcelable {

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(id)
                // The map is written as its size, then key and 1 or 0 value pairs in iteration
                // order; {1=true, 3=false} writes 2, 1, 1, 3, 0.
                dest.writeInt(days.size)
                days.forEach { d ->
                    dest.writeInt(d.key)
                    dest.writeInt(if (d.value) 1 else 0)
                }
                if (timePeriod == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    timePeriod.writeToParcel(dest, flags)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TariffDto> = TariffDtoCreator()
                /**
                 * Only slot 1, the days map, gets a serializer; slots for other properties stay
                 * null.
                 */
                @Suppress("UNCHECKED_CAST")
                val childSerializers = arrayOfNulls<KSerializer<*>>(2).also { it[1] = MapSerializer(Int.serializer(), Boolean.serializer()) } as Array<KSerializer<Any?>>
            }
        }

        /**
         * Start and end strings default to empty but may be null, and writeString handles either.
         */
        @Serializable
        data class TimePeriodDto(
            val start: String? = "",
            val end: String? = "",
        ) : Parcelable {

            override fun describeContents() = 0

            /**
             * Writes start then end, with no presence flags.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(start)
                dest.writeString(end)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TimePeriodDto> = TimePeriodDtoCreator()
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Evse> = EvseParcelCreator()
            /**
             * Slots 1, 7, 8 and 21 match connectors, pricing, oneTimePricing and alternateTariffs
             * in property order; slot 8 reuses slot 7 because both are lists of PriceDto.
             */
            @Suppress("UNCHECKED_CAST")
            val childSerializers = arrayOfNulls<KSerializer<*>>(22).also { it[1] = ListSerializer(ConnectorDtoSerializer); it[7] = ListSerializer(PriceDtoSerializer); it[8] = it[7]; it[21] = ListSerializer(TariffDtoSerializer) } as Array<KSerializer<Any?>>
        }
    }

    /**
     * Opening-hours block; twentyFourSeven is a plain Boolean, while the two exceptional periods
     * and the pool list are each flagged.
     */
    @Serializable
    data class OpeningHoursDto(
        val twentyFourSeven: Boolean = false,
        val exceptionalOpening: ExceptionalPeriodDto? = null,
        val exceptionalClosing: ExceptionalPeriodDto? = null,
        val poolOpenHours: List<PoolOpenPeriodDto>? = null,
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * Writes twentyFourSeven as one int, then the flagged exceptional opening, exceptional
         * closing and pool list, in that order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (twentyFourSeven) 1 else 0)

            if (exceptionalOpening == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                exceptionalOpening.writeToParcel(dest, flags)
            }

            if (exceptionalClosing == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                exceptionalClosing.writeToParcel(dest, flags)
            }

            // The pool list uses flag, size, then items, so an empty non-null list writes 1, 0 and
            // null writes 0.
            if (poolOpenHours == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(poolOpenHours.size)
                poolOpenHours.forEach { i -> i.writeToParcel(dest, flags) }
            }
        }

        /**
         * A begin and end pair with non-null strings, written as two strings.
         */
        @Serializable
        data class ExceptionalPeriodDto(
            val periodBegin: String = "",
            val periodEnd: String = "",
        ) : Parcelable {

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(periodBegin)
                dest.writeString(periodEnd)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ExceptionalPeriodDto> = ExceptionalPeriodDtoCreator()
            }
        }

        /**
         * One weekly opening window; weekday defaults to 1 when the payload omits it.
         */
        @Serializable
        data class PoolOpenPeriodDto(
            val weekday: Int = 1,
            val openingTime: String = "",
            val closingTime: String = ""
        ) : Parcelable {

            override fun describeContents() = 0

            /**
             * Writes weekday as an int, then opening and closing times as strings.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(weekday)
                dest.writeString(openingTime)
                dest.writeString(closingTime)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PoolOpenPeriodDto> = PoolOpenPeriodDtoCreator()
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpeningHoursDto> = OpeningHoursDtoCreator()
            /**
             * Slot 3 matches poolOpenHours, the fourth property; the other three slots stay null.
             */
            @Suppress("UNCHECKED_CAST")
            val childSerializers = arrayOfNulls<KSerializer<*>>(4).also { it[3] = ListSerializer(PoolOpenPeriodDtoSerializer) } as Array<KSerializer<Any?>>
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StationDetailsDto> = StationDetailsDtoCreator()
        /**
         * Slots 9 and 10 match pictures and evses, the tenth and eleventh properties; all other
         * slots are null.
         */
        @Suppress("UNCHECKED_CAST")
        val childSerializers = arrayOfNulls<KSerializer<*>>(11).also { it[9] = ListSerializer(String.serializer()); it[10] = ListSerializer(EvseDtoSerializer) } as Array<KSerializer<Any?>>
    }
}
