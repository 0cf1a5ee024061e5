/*
 * Holds a station as its page shows it, with its brand and marker parts as nested parcelables, and
 * writes the whole tree into one Parcel field by field. Booleans become ints 1 or 0, enums go by
 * name, and nullable non-strings go through writeNullable's presence int. The nested parts write
 * themselves in place, so any change to a write order must be matched where the parcel is read.
 * isLoaded sits outside the constructor, so it is not written to the parcel and takes no part in
 * equals, hashCode or copy.
 */
package fi.melranex.features.alravia.stationdetails.model

import android.os.Parcel
import android.os.Parcelable
import fi.melranex.features.alravia.stationdetails.fragment.LabelType
import app.constant.StationStatusCodes

/**
 * A station as its page shows it. The parcel layout is the one StationDisplayableCreator reads.
 */
data class StationDisplayable(
    val evses: List<EvseDisplayable>,
    val stationId: Int,
    val latitude: Double?,
    val longitude: Double?,
    val isFavourite: Boolean?,
    val name: String?,
    val address: String?,
    val city: String?,
    val distance: String?,
    val infoText: String?,
    val provider: String?,
    val images: List<String>,
    val labelType: LabelType,
    val isRoaming: Boolean,
    val isPartnerStation: Boolean,
    val brand: BrandDisplayable,
    val markerOptionsWrapper: MarkerOptionsWrapper,
    val isV2G: Boolean,
    val isRoamingProvider: Boolean,
    val openingHours: String?,
    val openingHoursSchedule: String?,
    val locationReference: String?,
    val isRestricted: Boolean?,
    val accessibility: Accessibility,
    val operatorName: String?,
    val supportNumberLabel: String?,
    val supportPhoneNumber: String?,
    val connectorsLabel: String?,
    val operatorLabel: String?,
    val gstLabel: String?,
    val legendLabel: String?,
    val isRestrictedAccess: Boolean?,
    val isClosedToday: Boolean?,
    val isHomeStation: Boolean?,
    val isReservationSupported: Boolean?,
) : Parcelable {

    /** True once the station's full details are mapped; a station from the map's list is not loaded. */
    var isLoaded: Boolean? = null

    /**
     * The parcel carries the constant's name, not value, so renaming a constant changes the
     * written form while the shown text stays the same.
     */
    enum class Accessibility(val value: String) {
        PublicAccess("Public access"),
        RestrictedAccess("Restricted access"),
        PayingPubliclyAccessible("Paying publicly accessible"),
        Unknown("Unknown"),
    }

    /** Co-branding: highlight colour, logo and whether the station carries the seller's brand. */
    data class BrandDisplayable(
        val highlightColor: String?,
        val logoUrl: String?,
        val isBranded: Boolean,
    ) : Parcelable {
        /**
         * isBranded is written first even though it is declared last, so the reader has to follow
         * this order, not the constructor's.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isBranded) 1 else 0)
            parcel.writeString(highlightColor)
            parcel.writeString(logoUrl)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BrandDisplayable> = BrandDisplayableCreator
        }
    }

    /** What the station's map marker is drawn from. */
    data class MarkerOptionsWrapper(
        val status: StationStatusCodes,
        val isSelected: Boolean,
        val label: String?,
        val count: Int?,
        val isRoaming: Boolean?,
    ) : Parcelable {
        /**
         * writeValue tags each value with its type, so a null count or isRoaming comes back as
         * null, while isSelected needs no tag because it cannot be null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(status.name)
            parcel.writeInt(if (isSelected) 1 else 0)
            parcel.writeString(label)
            parcel.writeValue(count)
            parcel.writeValue(isRoaming)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MarkerOptionsWrapper> = object : Parcelable.Creator<MarkerOptionsWrapper> {
                // Reads the fields in the order writeToParcel wrote them; a null or unknown status
                // name throws here, from the !! or from valueOf.
                override fun createFromParcel(parcel: Parcel) = MarkerOptionsWrapper(
                    StationStatusCodes.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readValue(Int::class.java.classLoader) as Int?,
                    parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                )

                override fun newArray(size: Int): Array<MarkerOptionsWrapper?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The EVSE count comes first and each EVSE then writes itself inline, so a reader must take
     * the count and read exactly that many EVSEs before stationId.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(evses.size)
        evses.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(stationId)
        // For example, a latitude of 60.17 writes int 1 and then the double, while a null latitude
        // writes only int 0.
        writeNullable(parcel, latitude) { parcel.writeDouble(it) }
        writeNullable(parcel, longitude) { parcel.writeDouble(it) }
        writeNullable(parcel, isFavourite) { parcel.writeInt(if (it) 1 else 0) }
        // writeString handles null by itself, so these nullable strings need no presence int.
        listOf(name, address, city, distance, infoText, provider).forEach(parcel::writeString)
        parcel.writeStringList(images)
        parcel.writeString(labelType.name)
        parcel.writeInt(if (isRoaming) 1 else 0)
        parcel.writeInt(if (isPartnerStation) 1 else 0)
        // Written inline with no class name, unlike writeParcelable, so the reader must build
        // these types directly.
        brand.writeToParcel(parcel, flags)
        markerOptionsWrapper.writeToParcel(parcel, flags)
        parcel.writeInt(if (isV2G) 1 else 0)
        parcel.writeInt(if (isRoamingProvider) 1 else 0)
        listOf(openingHours, openingHoursSchedule, locationReference).forEach(parcel::writeString)
        writeNullable(parcel, isRestricted) { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(accessibility.name)
        listOf(operatorName, supportNumberLabel, supportPhoneNumber, connectorsLabel, operatorLabel, gstLabel, legendLabel)
            .forEach(parcel::writeString)
        // Each flag takes one or two ints: isClosedToday false writes 1 then 0, true writes 1 then
        // 1, and null writes just 0.
        listOf(isRestrictedAccess, isClosedToday, isHomeStation, isReservationSupported).forEach { flag ->
            writeNullable(parcel, flag) { parcel.writeInt(if (it) 1 else 0) }
        }
    }

    /**
     * The int tells the reader whether a value follows, and write runs only for a present value.
     */
    private fun <T> writeNullable(parcel: Parcel, value: T?, write: (T) -> Unit) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            write(value)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StationDisplayable> = StationDisplayableCreator
    }
}
