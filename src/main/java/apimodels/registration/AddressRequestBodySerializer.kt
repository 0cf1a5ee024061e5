/*
 * Converts an address request body to and from any kotlinx.serialization format, using one
 * descriptor for both directions. The descriptor lists six elements by index, and
 * childSerializers, serialize and deserialize all rely on that index order, so adding, removing or
 * reordering a field means changing all four together. Writing skips fields that hold their
 * defaults, and reading accepts fields in any order and fills absent ones with those same
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package apimodels.registration

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AddressRequestBodySerializer : GeneratedSerializer<AddressRequestBody> {
    /**
     * Every element is registered as optional, so a format may omit any of them and decoding still
     * succeeds. The index each addElement call assigns, 0 to 5, is the index used below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.registration.AddressRequestBody", this, 6).also {
        it.addElement("street", true)
        it.addElement("additional", true)
        it.addElement("zipCode", true)
        it.addElement("city", true)
        it.addElement("country", true)
        it.addElement("moreDetails", true)
    }

    /**
     * Indices 1 and 5 are nullable because additional and moreDetails are the only fields that may
     * hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(), String.serializer(), String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: AddressRequestBody) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        // A field is written when the format asks for defaults or when it differs from the default
        // the decoder restores; for example an empty zipCode is dropped but "00100" is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.street != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.street)
        }
        // A null nullable field is skipped the same way, so decoding sees it as absent and yields
        // null again.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.additional != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.additional)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.zipCode != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.zipCode)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.city != "") {
            compositeEncoder.encodeStringElement(descriptor, 3, value.city)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.country != "") {
            compositeEncoder.encodeStringElement(descriptor, 4, value.country)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.moreDetails != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.moreDetails)
        }

        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AddressRequestBody {
        val dec = decoder.beginStructure(descriptor)
        var street: String? = null
        var additional: String? = null
        var zipCode: String? = null
        var city: String? = null
        var country: String? = null
        var moreDetails: String? = null

        // When the format promises every element in index order, each is read once directly
        // instead of asking for indices.
        if(dec.decodeSequentially()) {
            street = dec.decodeStringElement(descriptor, 0)
            additional = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            zipCode = dec.decodeStringElement(descriptor, 2)
            city = dec.decodeStringElement(descriptor, 3)
            country = dec.decodeStringElement(descriptor, 4)
            moreDetails = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
       } else {
            // Otherwise indices arrive in whatever order the input holds them; a repeated element
            // replaces the earlier value, and an index outside 0 to 5 throws
            // UnknownFieldException.
            loop@ while (true) {
                when(val i = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        street = dec.decodeStringElement(descriptor, 0)
                    }
                    1 -> {
                        additional = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), additional)
                    }
                    2 -> {
                        zipCode = dec.decodeStringElement(descriptor, 2)
                    }
                    3 -> {
                        city = dec.decodeStringElement(descriptor, 3)
                    }
                    4 -> {
                        country = dec.decodeStringElement(descriptor, 4)
                    }
                    5 -> {
                        moreDetails = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), moreDetails)
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop

                    else -> throw UnknownFieldException(i)
                }
            }
        }
       dec.endStructure(descriptor)

        // Fields never read fall back to defaults: empty strings for the four non-null strings and
        // null for the two nullable ones, so an empty input yields an address with every field
        // empty.
        return AddressRequestBody(
            street = street ?: "",
            additional = additional,
            zipCode = zipCode ?: "",
            city = city ?: "",
            country = country ?: "",
            moreDetails = moreDetails
        )
    }
}
