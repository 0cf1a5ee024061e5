// The library's helpers for generated serializers are not public API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ralnonor

import api.serialization.BrandedContent
import api.serialization.BrandedContentSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes UserDataResponse through GeneratedSerializer and PluginGeneratedSerialDescriptor,
 * which need the internal and experimental API opt-ins.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserDataResponseSerializer : GeneratedSerializer<UserDataResponse> {

    /**
     * The element order here defines indices 0 to 20, which serialize, childSerializers,
     * deserialize and the seen bit mask all share; inserting or reordering a name shifts every
     * later index and bit.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.userdata.UserDataResponse",
        this, 21
    ).apply {
        // Every element is optional, so a response missing any key still decodes, and the gap is
        // recorded only in seen.
        addElement("id", isOptional = true)
        addElement("name", isOptional = true)
        addElement("nameFirst", isOptional = true)
        addElement("nameLast", isOptional = true)
        addElement("company", isOptional = true)
        addElement("mobile", isOptional = true)
        addElement("email", isOptional = true)
        addElement("balanceCents", isOptional = true)
        addElement("planName", isOptional = true)
        addElement("currency", isOptional = true)
        addElement("isFleetDriver", isOptional = true)
        addElement("address", isOptional = true)
        // Index 12 is named meta in the encoded form. It is filled from the marketingConsent
        // property and decoded into a MarketingConsent by UserMetaSerializer.
        addElement("meta", isOptional = true)
        addElement("seller", isOptional = true)
        addElement("hasCard", isOptional = true)
        addElement("hasRfidTag", isOptional = true)
        addElement("brandedContent", isOptional = true)
        // Index 17 takes its serializer from UserDataResponse.fieldSerializers instead of naming
        // one directly.
        addElement("ralnoNor", isOptional = true)
        // The last three elements are plain Booleans, encoded and decoded with the primitive
        // element calls instead of nullable serializers.
        addElement("wanthardware", isOptional = true)
        addElement("isChargingSolutionSeller", isOptional = true)
        addElement("canStartChargingSession", isOptional = true)
    }

    /**
     * Each property is written only when the format asks for defaults or when it differs from the
     * value it is compared against. A nullable property holding null differs from "", 0.0 and
     * false, so nulls are emitted explicitly.
     */
    override fun serialize(encoder: Encoder, value: UserDataResponse): Unit = encoder.encodeStructure(descriptor) {
        // id is a non-null Long, so it is written with encodeLongElement and skipped when it is 0.
        if (shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) {
            encodeLongElement(descriptor, 0, value.id)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.name != "") {
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.nameFirst != "") {
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.nameFirst)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.nameLast != "") {
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.nameLast)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.company != "") {
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.company)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.mobile != "") {
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.mobile)
        }
        if (shouldEncodeElementDefault(descriptor, 6) || value.email != "") {
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.email)
        }
        // Example: a balanceCents of 0.0 is omitted, while 12.5 or null is written through the
        // nullable Double serializer.
        if (shouldEncodeElementDefault(descriptor, 7) || value.balanceCents != 0.0) {
            encodeNullableSerializableElement(descriptor, 7, Double.serializer(), value.balanceCents)
        }
        if (shouldEncodeElementDefault(descriptor, 8) || value.planName != "") {
            encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.planName)
        }
        if (shouldEncodeElementDefault(descriptor, 9) || value.currency != "") {
            encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.currency)
        }
        if (shouldEncodeElementDefault(descriptor, 10) || value.isFleetDriver != false) {
            encodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), value.isFleetDriver)
        }
        // Nested objects are compared with null instead, so any present address is written in full
        // by AddressSerializer, which in turn drops its own empty fields.
        if (shouldEncodeElementDefault(descriptor, 11) || value.address != null) {
            encodeNullableSerializableElement(descriptor, 11, AddressSerializer, value.address)
        }
        if (shouldEncodeElementDefault(descriptor, 12) || value.marketingConsent != null) {
            encodeNullableSerializableElement(descriptor, 12, UserMetaSerializer, value.marketingConsent)
        }
        if (shouldEncodeElementDefault(descriptor, 13) || value.seller != null) {
            encodeNullableSerializableElement(descriptor, 13, SellerSerializer, value.seller)
        }
        if (shouldEncodeElementDefault(descriptor, 14) || value.hasCard != false) {
            encodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), value.hasCard)
        }
        if (shouldEncodeElementDefault(descriptor, 15) || value.hasRfidTag != false) {
            encodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), value.hasRfidTag)
        }
        if (shouldEncodeElementDefault(descriptor, 16) || value.brandedContent != null) {
            // brandedContent uses BrandedContentSerializer from the api.serialization package and
            // is written whenever it is non-null.
            encodeNullableSerializableElement(descriptor, 16, BrandedContentSerializer, value.brandedContent)
        }
        if (shouldEncodeElementDefault(descriptor, 17) || value.ralnoNor != null) {
            // Element 17 uses the same fieldSerializers entry as childSerializers and deserialize,
            // which keeps all three in step.
            encodeNullableSerializableElement(descriptor, 17, UserDataResponse.fieldSerializers[17], value.ralnoNor)
        }
        // wanthardware and isChargingSolutionSeller are written only when true, unless defaults
        // are requested.
        if (shouldEncodeElementDefault(descriptor, 18) || value.wanthardware) {
            encodeBooleanElement(descriptor, 18, value.wanthardware)
        }
        if (shouldEncodeElementDefault(descriptor, 19) || value.isChargingSolutionSeller) {
            encodeBooleanElement(descriptor, 19, value.isChargingSolutionSeller)
        }
        // This condition tests the opposite way: canStartChargingSession is written only when
        // false, so a true value is left out of the output unless defaults are requested.
        if (shouldEncodeElementDefault(descriptor, 20) || !value.canStartChargingSession) {
            encodeBooleanElement(descriptor, 20, value.canStartChargingSession)
        }
    }

    /**
     * The order matches the descriptor. id at 0 and the Booleans at 18 to 20 are non-nullable,
     * matching the primitive element calls used for them, while every other entry is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Double.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        AddressSerializer.nullable,
        UserMetaSerializer.nullable,
        SellerSerializer.nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        BrandedContentSerializer.nullable,
        UserDataResponse.fieldSerializers[17].nullable,
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer()
    )

    /**
     * Collects each element into a local and tracks in seen which indices were present. It then
     * builds the result through the UserDataResponse constructor that takes the mask as its first
     * argument.
     */
    override fun deserialize(decoder: Decoder): UserDataResponse = decoder.decodeStructure(descriptor) {
        // Bit n is set when element n was present in the input.
        var seen = 0
        // The non-nullable locals start at 0L and false only as placeholders; whether the input
        // carried them is recorded by seen, not by these values.
        var id = 0L
        var name: String? = null
        var nameFirst: String? = null
        var nameLast: String? = null
        var company: String? = null
        var mobile: String? = null
        var email: String? = null
        var balanceCents: Double? = null
        var planName: String? = null
        var currency: String? = null
        var isFleetDriver: Boolean? = null
        var address: Address2? = null
        var meta: MarketingConsent? = null
        var seller: Seller? = null
        var hasCard: Boolean? = null
        var hasRfidTag: Boolean? = null
        var brandedContent: BrandedContent? = null
        // This local is typed as a list because decoded element 17 is cast to List<Any?>? below.
        var ralnoNor: List<Any?>? = null
        var wanthardware = false
        var isChargingSolutionSeller = false
        var canStartChargingSession = false
        // Sequential mode reads all 21 elements in descriptor order without consulting indices.
        if (decodeSequentially()) {
            id = decodeLongElement(descriptor, 0)
            name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            nameFirst = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            nameLast = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            company = decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            mobile = decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
            email = decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
            balanceCents = decodeNullableSerializableElement(descriptor, 7, Double.serializer(), null)
            planName = decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
            currency = decodeNullableSerializableElement(descriptor, 9, String.serializer(), null)
            isFleetDriver = decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), null)
            address = decodeNullableSerializableElement(descriptor, 11, AddressSerializer, null)
            meta = decodeNullableSerializableElement(descriptor, 12, UserMetaSerializer, null)
            seller = decodeNullableSerializableElement(descriptor, 13, SellerSerializer, null)
            hasCard = decodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), null)
            hasRfidTag = decodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), null)
            brandedContent = decodeNullableSerializableElement(descriptor, 16, BrandedContentSerializer, null)
            // The value decoded by fieldSerializers[17] is cast to List<Any?>? to fit the ralnoNor
            // local.
            ralnoNor = decodeNullableSerializableElement(descriptor, 17, UserDataResponse.fieldSerializers[17], null) as List<Any?>?
            wanthardware = decodeBooleanElement(descriptor, 18)
            isChargingSolutionSeller = decodeBooleanElement(descriptor, 19)
            canStartChargingSession = decodeBooleanElement(descriptor, 20)
            // 2097151 is 2^21 − 1, with bits 0 to 20 set, so every element counts as present.
            seen = 2097151
        } else {
            // Index-driven mode: elements may arrive in any order or be missing, and the branch
            // for index n sets bit n.
            while (true) {
                // DECODE_DONE ends the loop; any index outside 0 to 20 falls to the else branch
                // and throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Bit n is 1 shl n, so id sets 0x1 and, for example, index 12 sets 0x1000.
                        id = decodeLongElement(descriptor, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        // Because the previous value is passed in, a key seen twice keeps the
                        // later value, and its bit is simply set again.
                        name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
                        seen = seen or 0x2
                    }
                    2 -> {
                        nameFirst = decodeNullableSerializableElement(descriptor, 2, String.serializer(), nameFirst)
                        seen = seen or 0x4
                    }
                    3 -> {
                        nameLast = decodeNullableSerializableElement(descriptor, 3, String.serializer(), nameLast)
                        seen = seen or 0x8
                    }
                    4 -> {
                        company = decodeNullableSerializableElement(descriptor, 4, String.serializer(), company)
                        seen = seen or 0x10
                    }
                    5 -> {
                        mobile = decodeNullableSerializableElement(descriptor, 5, String.serializer(), mobile)
                        seen = seen or 0x20
                    }
                    6 -> {
                        email = decodeNullableSerializableElement(descriptor, 6, String.serializer(), email)
                        seen = seen or 0x40
                    }
                    7 -> {
                        // An explicit null still sets bit 0x80, so in seen a key that is present
                        // but null differs from an absent key.
                        balanceCents = decodeNullableSerializableElement(descriptor, 7, Double.serializer(), balanceCents)
                        seen = seen or 0x80
                    }
                    8 -> {
                        planName = decodeNullableSerializableElement(descriptor, 8, String.serializer(), planName)
                        seen = seen or 0x100
                    }
                    9 -> {
                        currency = decodeNullableSerializableElement(descriptor, 9, String.serializer(), currency)
                        seen = seen or 0x200
                    }
                    10 -> {
                        isFleetDriver = decodeNullableSerializableElement(descriptor, 10, Boolean.serializer(), isFleetDriver)
                        seen = seen or 0x400
                    }
                    11 -> {
                        // The nested address goes through AddressSerializer.deserialize, so any
                        // fields missing inside it are already empty strings.
                        address = decodeNullableSerializableElement(descriptor, 11, AddressSerializer, address)
                        seen = seen or 0x800
                    }
                    12 -> {
                        meta = decodeNullableSerializableElement(descriptor, 12, UserMetaSerializer, meta)
                        seen = seen or 0x1000
                    }
                    13 -> {
                        seller = decodeNullableSerializableElement(descriptor, 13, SellerSerializer, seller)
                        seen = seen or 0x2000
                    }
                    14 -> {
                        hasCard = decodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), hasCard)
                        // hasCard and hasRfidTag are nullable Booleans, unlike the last three
                        // elements, so they hold null when the input sends null.
                        seen = seen or 0x4000
                    }
                    15 -> {
                        hasRfidTag = decodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), hasRfidTag)
                        seen = seen or 0x8000
                    }
                    16 -> {
                        brandedContent = decodeNullableSerializableElement(descriptor, 16, BrandedContentSerializer, brandedContent)
                        seen = seen or 0x10000
                    }
                    17 -> {
                        ralnoNor = decodeNullableSerializableElement(descriptor, 17, UserDataResponse.fieldSerializers[17], ralnoNor) as List<Any?>?
                        seen = seen or 0x20000
                    }
                    18 -> {
                        // Primitive Booleans use decodeBooleanElement and have no previous value
                        // to merge.
                        wanthardware = decodeBooleanElement(descriptor, 18)
                        seen = seen or 0x40000
                    }
                    19 -> {
                        isChargingSolutionSeller = decodeBooleanElement(descriptor, 19)
                        seen = seen or 0x80000
                    }
                    20 -> {
                        canStartChargingSession = decodeBooleanElement(descriptor, 20)
                        // 0x100000 is bit 20, the highest of the 21 mask bits.
                        seen = seen or 0x100000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // After the mask, the arguments follow descriptor order. Swapping two arguments of the
        // same type, such as any of the six strings, would still compile but would move values
        // into the wrong fields.
        UserDataResponse(
            seen,
            id,
            name,
            nameFirst,
            nameLast,
            company,
            mobile,
            email,
            balanceCents,
            planName,
            currency,
            isFleetDriver,
            address,
            meta,
            seller,
            hasCard,
            hasRfidTag,
            brandedContent,
            ralnoNor,
            wanthardware,
            isChargingSolutionSeller,
            canStartChargingSession
        )
    }
}
