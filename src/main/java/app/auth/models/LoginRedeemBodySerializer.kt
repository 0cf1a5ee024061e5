// The library's helpers for generated serializers are not public API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Converts LoginRedeemBody to and from a structure with one required Int element, "empSellerId",
 * at index 0, which the descriptor, serialize and deserialize all share.
 */
@OptIn(InternalSerializationApi::class)
object LoginRedeemBodySerializer : GeneratedSerializer<LoginRedeemBody> {
    /**
     * The serial name is the model's fully qualified class name, and kind CLASS makes formats
     * treat the value as a keyed object.
     */
    override val descriptor: SerialDescriptor = object : SerialDescriptor {
        override val kind: SerialKind = StructureKind.CLASS
        override val serialName: String = "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.LoginRedeemBody"
        override val elementsCount: Int = 1
        override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
        override fun getElementDescriptor(index: Int): SerialDescriptor {
            return when(index) {
            0 -> Int.serializer().descriptor
            else -> error("Unknown index $index")
            }
        }
        override fun getElementName(index: Int): String = when(index) {
            0-> "empSellerId"
            else -> error("Unknown index $index")
        }
        override fun getElementIndex(name: String): Int = when(name) {
            "empSellerId" -> 0
            else -> CompositeDecoder.UNKNOWN_NAME
        }
        // "empSellerId" is required
        override fun isElementOptional(index: Int): Boolean = when(index) {
            // Because the element is required, decoding fails when the key is absent instead of
            // falling back to a default.
            0 -> false
            else -> error("Unknown index $index")
        }
    }
    

    /**
     * Always writes the value, including 0, since a required element has no default to skip.
     */
    override fun serialize(encoder: Encoder, value: LoginRedeemBody) = encoder.encodeStructure(descriptor) {encodeIntElement(descriptor, 0, value.empSellerId)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): LoginRedeemBody = decoder.decodeStructure(descriptor) {
        // Nullable so that an absent key can be told apart from a decoded 0.
        var empSellerId: Int? = null
        // Formats that report every element in order take this path and read the single Int
        // directly.
        if (decodeSequentially()) {
            empSellerId = decodeIntElement(descriptor, 0)
        }
        else {
            // Loops until DECODE_DONE; a repeated key keeps the last value, and any other index
            // throws UnknownFieldException.
            while(true) {
                when(val index = decodeElementIndex(descriptor)) {
                    0 -> empSellerId = decodeIntElement(descriptor, 0)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Example: {"empSellerId":0} yields 0, while {} throws MissingFieldException naming the
        // field and the serial name.
        LoginRedeemBody(empSellerId = empSellerId ?: throw MissingFieldException("empSellerId", descriptor.serialName),
        )
    }
}
