/*
 * Holds six optional address strings with value semantics: equals, hashCode and toString all cover
 * the same six fields. AddressSerializer encodes and decodes it, and builds decoded instances
 * through the presence-mask constructor, so absent fields become empty strings while explicit
 * nulls stay null.
 */
package ralnonor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoding goes through AddressSerializer, whose descriptor lists moreDetails under the name
 * more_details at index 3.
 */
@Serializable(with = AddressSerializer::class)
class Address2(
    val street: String? = "",
    val additional: String? = "",
    val zipcode: String? = "",
    @SerialName("more_details")
    val moreDetails: String? = "",
    val city: String? = "",
    val country: String? = "",
) {
    // Fields whose bit is not set in seen fall back to an empty string.
    constructor(
        seen: Int,
        street: String?,
        additional: String?,
        zipcode: String?,
        moreDetails: String?,
        city: String?,
        country: String?
    ) : this(
        street = if ((seen and 0x1) == 0) "" else street,
        additional = if ((seen and 0x2) == 0) "" else additional,
        zipcode = if ((seen and 0x4) == 0) "" else zipcode,
        moreDetails = if ((seen and 0x8) == 0) "" else moreDetails,
        city = if ((seen and 0x10) == 0) "" else city,
        country = if ((seen and 0x20) == 0) "" else country
    )

    /**
     * Sets moreDetails to an empty string, so a five-argument address equals one built with
     * moreDetails = "" and the same other fields.
     */
    constructor(
        street: String?,
        additional: String?,
        zipcode: String?,
        city: String?,
        country: String?
    ) : this(
        street = street,
        additional = additional,
        zipcode = zipcode,
        moreDetails = "",
        city = city,
        country = country
    )

    companion object {}

    override fun equals(other: Any?): Boolean = this === other || other is Address2 && street == other.street && additional == other.additional && zipcode == other.zipcode && moreDetails == other.moreDetails && city == other.city && country == other.country

    /**
     * Folds the fields in the same order as equals with multiplier 31, and a null field counts as
     * 0. Since "".hashCode() is 0, an all-null address and an all-empty address both hash to 0,
     * though equals tells them apart.
     */
    override fun hashCode(): Int {
        var hash = 0
        hash = (31 * hash) + (street?.hashCode() ?: 0)
        hash = (31 * hash) + (additional?.hashCode() ?: 0)
        hash = (31 * hash) + (zipcode?.hashCode() ?: 0)
        hash = (31 * hash) + (moreDetails?.hashCode() ?: 0)
        hash = (31 * hash) + (city?.hashCode() ?: 0)
        hash = (31 * hash) + (country?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String = "Address(street=" + street + ", additional=" + additional + ", zipcode=" + zipcode + ", more_details=" + moreDetails + ", city=" + city + ", country=" + country + ")"
}
