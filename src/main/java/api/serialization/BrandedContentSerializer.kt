// The library's helpers for generated serializers are not public API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package api.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The descriptor, serialize and deserialize all use the same element indices, 0 to 2 (logo, color,
 * brightElements). These indices follow the order of childSerializers, which the descriptor reads
 * when the object is first initialised.
 */
@OptIn(InternalSerializationApi::class)
object BrandedContentSerializer : GeneratedSerializer<BrandedContent> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("fi.melranex.sharedlogic.api.model.BrandedContent") {
            element("logo", childSerializers()[0].descriptor, isOptional = true)
            element("color", childSerializers()[1].descriptor, isOptional = true)
            element("brightElements", childSerializers()[2].descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: BrandedContent) {
        val serialDesc = this.descriptor
        val comp = encoder.beginStructure(serialDesc)
        // An element is written when the format asks for defaults, or when its value differs from
        // the constructor default. For example, logo "" is skipped, but logo null is written as an
        // explicit null because null != "".
        if (comp.shouldEncodeElementDefault(serialDesc, 0) || value.logo != "") {
            comp.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.logo)
        }
        if (comp.shouldEncodeElementDefault(serialDesc, 1) || value.color != "") {
            comp.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.color)
        }
        // brightElements defaults to null, so only a true or false value is written unless the
        // format requests defaults.
        if (comp.shouldEncodeElementDefault(serialDesc, 2) || value.brightElements != null) {
            comp.encodeNullableSerializableElement(serialDesc, 2, Boolean.serializer(), value.brightElements)
        }
        comp.endStructure(serialDesc)
    }

    /**
     * Entry order must match the descriptor indices, because the descriptor and the library look
     * up element serializers by position.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): BrandedContent {
        val serialDesc = this.descriptor
        val comp: CompositeDecoder = decoder.beginStructure(serialDesc)
        // Bitmask of the elements actually read: 1 is logo, 2 is color and 4 is brightElements. It
        // separates an explicit null in the input from an element that was missing.
        var bit1 = 0

        var idx: Int
        var logo: String? = null
        var color: String? = null
        var brightElements: Boolean? = null
        // In sequential mode the format supplies every element in index order, so each one is read
        // once and marked as present.
        if (comp.decodeSequentially()) {
            logo = comp.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), null)
            bit1 = bit1 or 1

            color = comp.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), null)
            bit1 = bit1 or 2

            brightElements = comp.decodeNullableSerializableElement(serialDesc, 2, Boolean.serializer(), null)
            bit1 = bit1 or 4
        } else {
            var readElement = true
            while (readElement) {
                // Returns the index of the next element found in the input, or -1 when the
                // structure ends. Any other index is rejected by the else branch.
                idx = comp.decodeElementIndex(serialDesc)
                when (idx) {
                    -1 -> {
                        readElement = false
                    }
                    0 -> {
                        // The value read so far is passed as the previous value, so a key that
                        // appears twice is decoded again over it.
                        logo = comp.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), logo)
                        bit1 = bit1 or 1
                    }
                    1 -> {
                        color = comp.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), color)
                        bit1 = bit1 or 2
                    }
                    2 -> {
                        brightElements = comp.decodeNullableSerializableElement(serialDesc, 2, Boolean.serializer(), brightElements)
                        bit1 = bit1 or 4
                    }
                    else -> {
                        throw UnknownFieldException(idx)
                    }
                }
            }
        }

        // Closes the structure after all elements have been read and before the object is built
        // from the collected values.
        comp.endStructure(serialDesc)
        // Fields missing from the input take their default values
        return BrandedContent(
            if ((bit1 and 1) == 0) "" else logo,
            if ((bit1 and 2) == 0) "" else color,
            if ((bit1 and 4) == 0) null else brightElements
        )
    }
}
