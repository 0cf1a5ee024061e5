/*
 * Encodes and decodes ResourceStringRequestBody by hand as a structure of three optional Int
 * elements named Brand, Locale and DeviceType. The descriptor fixes their indices at 0, 1 and 2,
 * and serialize, childSerializers and deserialize all rely on that order. Serializing skips each
 * value equal to its default, and deserializing starts from those defaults, so an omitted element
 * comes back unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.resourcestring

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ResourceStringRequestBodySerializer :
    GeneratedSerializer<ResourceStringRequestBody> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.resourcestring.ResourceStringRequestBody") {
            element("Brand", Int.serializer().descriptor, isOptional = true)
            element("Locale", Int.serializer().descriptor, isOptional = true)
            element(
                "DeviceType",
                Int.serializer().descriptor,
                isOptional = true
            )
        }

    override fun serialize(encoder: Encoder, value: ResourceStringRequestBody) {
        val desc = descriptor
        val obj = encoder.beginStructure(desc)
        // Values equal to their defaults (0, 0, 1) are skipped unless the format asks for defaults
        if (obj.shouldEncodeElementDefault(desc, 0) || value.brand != 0) {
            obj.encodeIntElement(desc, 0, value.brand)
        }
        if (obj.shouldEncodeElementDefault(desc, 1) || value.locale != 0) {
            obj.encodeIntElement(desc, 1, value.locale)
        }
        // deviceType's default is 1, so a value of 1 is skipped here while 0 is written. For
        // example, brand 0, locale 5 and deviceType 1 emit only Locale.
        if (obj.shouldEncodeElementDefault(
                desc,
                2
            ) || value.deviceType != 1
        ) {
            obj.encodeIntElement(desc, 2, value.deviceType)
        }
        obj.endStructure(desc)
    }

    /**
     * There is one Int serializer per descriptor element, in index order, and the same instance
     * serves all three.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val int0: KSerializer<Int> = Int.serializer()
        return arrayOf(int0, int0, int0)
    }

    override fun deserialize(decoder: Decoder): ResourceStringRequestBody {
        val desc = descriptor
        val obj = decoder.beginStructure(desc)
        // Missing elements keep their default values
        var publicValue0 = 0
        var publicValue1 = 0
        var public2Val = 1
        // A format returns true here only when it will supply every element in descriptor order,
        // so no indices are read.
        if (obj.decodeSequentially()) {
            // Fast-path: start decoding in sequential mode
            publicValue0 = obj.decodeIntElement(desc, 0)
            publicValue1 = obj.decodeIntElement(desc, 1)
            public2Val = obj.decodeIntElement(desc, 2)
        } else {
            while (true) {
                // Elements may arrive in any order or not at all. Input holding only DeviceType 3
                // yields index 2, then DECODE_DONE, and a body of (0, 0, 3).
                val index = obj.decodeElementIndex(desc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        publicValue0 = obj.decodeIntElement(desc, 0)
                    }

                    1 -> {
                        publicValue1 = obj.decodeIntElement(desc, 1)
                    }

                    2 -> {
                        public2Val = obj.decodeIntElement(desc, 2)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        obj.endStructure(desc)
        // Arguments go positionally in index order, matching the value.brand, value.locale and
        // value.deviceType that serialize reads.
        return ResourceStringRequestBody(publicValue0, publicValue1, public2Val)
    }
}
