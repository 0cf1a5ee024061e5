package ralnonor

import api.serialization.BrandedContent
import api.serialization.BrandedContentSerializer
import app.domain.models.LegalDocument
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** The signed-in user, as GET /me and PATCH /customers/info give it. */
@Serializable(with = UserDataResponseSerializer::class)
data class UserDataResponse(
    val id: Long = 0L,
    val name: String? = "",
    val nameFirst: String? = "",
    val nameLast: String? = "",
    val company: String? = "",
    val mobile: String? = "",
    val email: String? = "",
    val balanceCents: Double? = 0.0,
    val planName: String? = "",
    val currency: String? = "",
    val isFleetDriver: Boolean? = false,
    val address: Address2? = null,
    val marketingConsent: MarketingConsent? = null,
    val seller: Seller? = null,
    val hasCard: Boolean? = false,
    val hasRfidTag: Boolean? = false,
    val brandedContent: BrandedContent? = null,
    val ralnoNor: List<LegalDocument>? = null,
    val wanthardware: Boolean = false,
    val isChargingSolutionSeller: Boolean = false,
    val canStartChargingSession: Boolean = true,
) {
    /** [balanceCents] under the name its readers use. */
    val balance: Double? get() = balanceCents

    /** Tag orders are closed to a user whose seller doesn't offer them. */
    val rfidOrderRestricted: Boolean get() = seller?.rfidOrderEnabled != true

    /** Whether the user may set a home charger's current limit: a charging-solution seller (installer) may. */
    val authorised: Boolean get() = isChargingSolutionSeller

    /** The seller's settings, the plan and whether a company pays, under the names the map screen reads. */
    val settings: Seller? get() = seller
    val customerPlan: String? get() = planName
    val isCorporate: Boolean get() = isFleetDriver == true

    /** The legal documents, each telling whether it must be accepted, as the agreement check reads them. */
    val requiredAgreements: List<LegalDocument>? get() = ralnoNor

    /** The decoder's form: bit n of seen tells that element n was in the input; the others keep their defaults. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        seen: Int, id: Long, name: String?, nameFirst: String?, nameLast: String?, company: String?, mobile: String?,
        email: String?, balanceCents: Double?, planName: String?, currency: String?, isFleetDriver: Boolean?,
        address: Address2?, marketingConsent: MarketingConsent?, seller: Seller?, hasCard: Boolean?, hasRfidTag: Boolean?,
        brandedContent: BrandedContent?, ralnoNor: List<Any?>?, wanthardware: Boolean, isChargingSolutionSeller: Boolean,
        canStartChargingSession: Boolean,
    ) : this(
        if (seen and (1 shl 0) != 0) id else EMPTY.id,
        if (seen and (1 shl 1) != 0) name else EMPTY.name,
        if (seen and (1 shl 2) != 0) nameFirst else EMPTY.nameFirst,
        if (seen and (1 shl 3) != 0) nameLast else EMPTY.nameLast,
        if (seen and (1 shl 4) != 0) company else EMPTY.company,
        if (seen and (1 shl 5) != 0) mobile else EMPTY.mobile,
        if (seen and (1 shl 6) != 0) email else EMPTY.email,
        if (seen and (1 shl 7) != 0) balanceCents else EMPTY.balanceCents,
        if (seen and (1 shl 8) != 0) planName else EMPTY.planName,
        if (seen and (1 shl 9) != 0) currency else EMPTY.currency,
        if (seen and (1 shl 10) != 0) isFleetDriver else EMPTY.isFleetDriver,
        if (seen and (1 shl 11) != 0) address else EMPTY.address,
        if (seen and (1 shl 12) != 0) marketingConsent else EMPTY.marketingConsent,
        if (seen and (1 shl 13) != 0) seller else EMPTY.seller,
        if (seen and (1 shl 14) != 0) hasCard else EMPTY.hasCard,
        if (seen and (1 shl 15) != 0) hasRfidTag else EMPTY.hasRfidTag,
        if (seen and (1 shl 16) != 0) brandedContent else EMPTY.brandedContent,
        if (seen and (1 shl 17) != 0) ralnoNor as List<LegalDocument>? else EMPTY.ralnoNor,
        if (seen and (1 shl 18) != 0) wanthardware else EMPTY.wanthardware,
        if (seen and (1 shl 19) != 0) isChargingSolutionSeller else EMPTY.isChargingSolutionSeller,
        if (seen and (1 shl 20) != 0) canStartChargingSession else EMPTY.canStartChargingSession,
    )

    companion object {
        val EMPTY = UserDataResponse()

        /** The element serializers, by index, that UserDataResponseSerializer reads from here. */
        @Suppress("UNCHECKED_CAST")
        val fieldSerializers: Array<KSerializer<Any>> = arrayOf(
            Long.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(),
            String.serializer(), String.serializer(), Double.serializer(), String.serializer(), String.serializer(),
            Boolean.serializer(), AddressSerializer, UserMetaSerializer, SellerSerializer, Boolean.serializer(),
            Boolean.serializer(), BrandedContentSerializer, ListSerializer(LegalDocument.serializer()), Boolean.serializer(),
            Boolean.serializer(), Boolean.serializer(),
        ) as Array<KSerializer<Any>>
    }
}
