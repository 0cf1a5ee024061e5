// The library's helpers for generated serializers are not public API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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
 * If any of the properties in LoginRequestBody are left empty, their keys get skipped in serialization
 * unless defaults are encoded.
 */
@OptIn(InternalSerializationApi::class)
object LoginRequestBodySerializer : GeneratedSerializer<LoginRequestBody> {
    /**
     * The three String elements sit at fixed indices, 0 email, 1 brand and 2 password, and every
     * method below uses those indices, so reordering one place requires reordering all.
     */
    override val descriptor: SerialDescriptor = object : SerialDescriptor {
        override val kind: SerialKind = StructureKind.CLASS
        override val serialName: String = "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.LoginRequestBody"
        // isElementOptional covers 0 until this count, so the count must match the three index
        // cases.
        override val elementsCount: Int = 3
        override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
        override fun getElementDescriptor(index: Int): SerialDescriptor {
            return when(index) {
            0 -> String.serializer().descriptor
            1 -> String.serializer().descriptor
            2 -> String.serializer().descriptor
            else -> error("Unknown index $index")
            }
        }
        override fun getElementName(index: Int): String = when(index) {
            0-> "email"
            1-> "brand"
            2-> "password"
            else -> error("Unknown index $index")
        }
        // Unknown keys return CompositeDecoder.UNKNOWN_NAME, which leaves the format to skip or
        // reject them.
        override fun getElementIndex(name: String): Int = when(name) {
            "email" -> 0
            "brand" -> 1
            "password" -> 2
            else -> CompositeDecoder.UNKNOWN_NAME
        }
        // every element has a default value and may be missing from the input
        override fun isElementOptional(index: Int): Boolean = when(index) {
            in 0 until elementsCount -> true
            else -> error("Unknown index $index")
        }
    }
    

    /**
     * Example: email "a@b", brand "" and password "p" with defaults off encode only email and
     * password; brand is omitted and decodes back as "".
     */
    override fun serialize(encoder: Encoder, value: LoginRequestBody) = encoder.encodeStructure(descriptor) {if (shouldEncodeElementDefault(descriptor, 0) || value.email != "")  encodeStringElement(descriptor, 0, value.email)
        if (shouldEncodeElementDefault(descriptor, 1) || value.brand != "")  encodeStringElement(descriptor, 1, value.brand)
        if (shouldEncodeElementDefault(descriptor, 2) || value.password != "")  encodeStringElement(descriptor, 2, value.password)
    }

    /**
     * The order matches element indices 0 to 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): LoginRequestBody = decoder.decodeStructure(descriptor) {
        // Locals start at the empty string, so an omitted key decodes to the same value that
        // serialize skipped.
        var email = ""
        var brand = ""
        var password = ""
        // Formats that report every element in declaration order read all three fields directly.
        if (decodeSequentially()) {
            email = decodeStringElement(descriptor, 0)
            brand = decodeStringElement(descriptor, 1)
            password = decodeStringElement(descriptor, 2)
        }
        else {
            // Otherwise keys arrive in any order until DECODE_DONE, and a repeated key overwrites
            // the earlier value.
            while(true) {
                // Any index outside 0 to 2 throws UnknownFieldException.
                when(val index = decodeElementIndex(descriptor)) {
                    0 -> email = decodeStringElement(descriptor, 0)
                    1 -> brand = decodeStringElement(descriptor, 1)
                    2 -> password = decodeStringElement(descriptor, 2)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // No field can be missing here since each local already holds a default, so an empty input
        // yields three empty strings.
        LoginRequestBody(email = email!!,brand = brand!!,password = password!!,
        )
    }
}
