/*
 * Converts Address2 to and from the structured form of any kotlinx.serialization format, using the
 * library's generated-serializer helper types, which is why the visibility errors are suppressed.
 * The descriptor fixes six nullable string elements at indices 0 to 5, and serialize,
 * childSerializers and deserialize all rely on that order. serialize skips any element equal to
 * its empty-string default. deserialize records in a bit mask which elements appeared and hands
 * the mask to the mask constructor of Address2, which turns missing ones into empty strings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package ralnonor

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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AddressSerializer : GeneratedSerializer<Address2> {

    /**
     * Every element is optional, so input lacking any of the six keys still decodes; the order in
     * which names are added gives the indices used by the encode and decode calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.userdata.UserDataResponse.Address",
        this, 6
    ).apply {
        addElement("street", isOptional = true)
        addElement("additional", isOptional = true)
        addElement("zipcode", isOptional = true)
        addElement("more_details", isOptional = true)
        addElement("city", isOptional = true)
        addElement("country", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: Address2): Unit = encoder.encodeStructure(descriptor) {
        // An element is written when the format asks for defaults or when the value differs from
        // ""; null also differs, so a null street is emitted as an explicit null while an empty
        // one is dropped.
        if (shouldEncodeElementDefault(descriptor, 0) || value.street != "") {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.street)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.additional != "") {
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.additional)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.zipcode != "") {
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.zipcode)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.moreDetails != "") {
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.moreDetails)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.city != "") {
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.city)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.country != "") {
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.country)
        }
    }

    /**
     * Serializers are listed by element index; all six are nullable strings to match the String?
     * fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): Address2 = decoder.decodeStructure(descriptor) {
        // Bit n is set when element n was present in the input.
        var seen = 0
        var street: String? = null
        var additional: String? = null
        var zipcode: String? = null
        var moreDetails: String? = null
        var city: String? = null
        var country: String? = null
        // This is true only when the format guarantees that every element arrives in descriptor
        // order, so each index is read once with no index lookup.
        if (decodeSequentially()) {
            street = decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            additional = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            zipcode = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            moreDetails = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            city = decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            country = decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
            // 63 sets bits 0 to 5 (0x1 through 0x20), which marks all six elements as present.
            seen = 63
        } else {
            // Otherwise elements can come in any order, and each index is read from the input
            // until DECODE_DONE; an index above 5 raises UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The earlier value is passed along; a repeated key replaces it and sets
                        // the same bit again.
                        street = decodeNullableSerializableElement(descriptor, 0, String.serializer(), street)
                        seen = seen or 0x1
                    }
                    1 -> {
                        additional = decodeNullableSerializableElement(descriptor, 1, String.serializer(), additional)
                        seen = seen or 0x2
                    }
                    2 -> {
                        zipcode = decodeNullableSerializableElement(descriptor, 2, String.serializer(), zipcode)
                        seen = seen or 0x4
                    }
                    3 -> {
                        moreDetails = decodeNullableSerializableElement(descriptor, 3, String.serializer(), moreDetails)
                        seen = seen or 0x8
                    }
                    4 -> {
                        city = decodeNullableSerializableElement(descriptor, 4, String.serializer(), city)
                        seen = seen or 0x10
                    }
                    5 -> {
                        country = decodeNullableSerializableElement(descriptor, 5, String.serializer(), country)
                        seen = seen or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Example: input with only street and city leaves seen at 0x11, so the other four fields
        // become "" rather than null.
        Address2(
            seen,
            street,
            additional,
            zipcode,
            moreDetails,
            city,
            country
        )
    }
}
