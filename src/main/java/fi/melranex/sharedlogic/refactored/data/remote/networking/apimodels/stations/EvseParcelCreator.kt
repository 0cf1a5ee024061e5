/*
 * Rebuilds StationDetailsDto.Evse from an Android Parcel by reading its 23 constructor arguments
 * in one fixed order. Parcel reads are positional, so each read must follow the exact order and
 * encoding used when the fields were written; a single mismatch shifts every later value. Nested
 * connectors, prices and tariffs are read inline from the same stream through their own CREATOR
 * objects.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations

import android.os.Parcel
import android.os.Parcelable

class EvseParcelCreator : Parcelable.Creator<StationDetailsDto.Evse> {
    override fun createFromParcel(parcel: Parcel): StationDetailsDto.Evse {
        val evseNumber = parcel.readInt()
        val connectors: ArrayList<StationDetailsDto.Evse.ConnectorDto>?
        if (parcel.readInt() == 0) {
            connectors = null
        } else {
            val sizeConnectors = parcel.readInt()
            val arrayList = ArrayList<StationDetailsDto.Evse.ConnectorDto>(sizeConnectors)
            connectors = arrayList
            var count = 0
            while (count < sizeConnectors) {
                count++
                arrayList.add(StationDetailsDto.Evse.ConnectorDto.CREATOR.createFromParcel(parcel))
            }
        }
        val available = parcel.readInt() != 0
        val reservable = parcel.readInt() != 0
        val reserved = parcel.readInt() != 0
        val occupied = parcel.readInt() != 0
        val currency = parcel.readString()
        // The price lists have no null flag: a count, then that many PriceDto records; a count of
        // 0 gives an empty list.
        val sizePricing = parcel.readInt()
        val pricing = ArrayList<StationDetailsDto.Evse.PriceDto>(sizePricing)
        var num = 0
        while (num < sizePricing) {
            num += 1
            pricing.add(StationDetailsDto.Evse.PriceDto.CREATOR.createFromParcel(parcel))
        }
        val sizeOneTimePricing = parcel.readInt()
        val oneTimePricing = ArrayList<StationDetailsDto.Evse.PriceDto>(sizeOneTimePricing)
        var num2 = 0
        while (num2 < sizeOneTimePricing) {
            num2 += 1
            oneTimePricing.add(StationDetailsDto.Evse.PriceDto.CREATOR.createFromParcel(parcel))
        }
        // A nullable number or flag is stored as a presence int (0 means null) followed by the
        // value; a boolean value is true for any non-zero int.
        val oneTimeMinimum: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
        val oneTimePricingRatio: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
        val oneTimePayment: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val status: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
        // Strings carry their own null marker inside readString, so they need no separate flag.
        val operativeStatus: String? = parcel.readString()
        val evseId: String? = parcel.readString()
        val isV2G: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val oneTimePaymentInAppEnabled: Boolean? =
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val remoteAuthorization: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val oneTimeAuthorizationHoldAmount: Double? =
            if (parcel.readInt() == 0) null else parcel.readDouble()
        val oneTimeAuthorizationHoldCurrency: String? = parcel.readString()
        val isFree = parcel.readInt() != 0
        val alternateTariffs: ArrayList<StationDetailsDto.Evse.TariffDto>?
        if (parcel.readInt() == 0) {
            alternateTariffs = null
        } else {
            val sizeAlternateTariffs = parcel.readInt()
            val arrayList4 = ArrayList<StationDetailsDto.Evse.TariffDto>(sizeAlternateTariffs)
            alternateTariffs = arrayList4
            var num3 = 0
            while (num3 < sizeAlternateTariffs) {
                num3 += 1
                arrayList4.add(StationDetailsDto.Evse.TariffDto.CREATOR.createFromParcel(parcel))
            }
        }
        val isReservationSupported: Boolean? =
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        // Arguments are passed by position in constructor order; evseId!! throws if the parcel
        // held a null string in that slot.
        return StationDetailsDto.Evse(
            evseNumber,
            connectors,
            available,
            reservable,
            reserved,
            occupied,
            currency,
            pricing,
            oneTimePricing,
            oneTimeMinimum,
            oneTimePricingRatio,
            oneTimePayment,
            status,
            operativeStatus,
            evseId!!,
            isV2G,
            oneTimePaymentInAppEnabled,
            remoteAuthorization,
            oneTimeAuthorizationHoldAmount,
            oneTimeAuthorizationHoldCurrency,
            isFree,
            alternateTariffs,
            isReservationSupported,
        )
    }

    /**
     * Returns an array of the requested size with every slot null, as Parcelable.Creator requires
     * for arrays of this type.
     */
    override fun newArray(size: Int): Array<StationDetailsDto.Evse?> = arrayOfNulls(size)
}
