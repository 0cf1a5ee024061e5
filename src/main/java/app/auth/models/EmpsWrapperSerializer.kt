/*
 * Converts EmpsWrapper to and from a one-field structure whose required "emps" element holds a
 * list of Emp. The element's serializer comes from EmpsWrapper.childSerializers[0], which the
 * descriptor, serialize, childSerializers and deserialize all read, so the list's encoding is set
 * in EmpsWrapper. deserialize fails with MissingFieldException when the input has no "emps" key,
 * since that element has no default. Visibility and opt-in errors are suppressed so the object can
 * implement GeneratedSerializer from the library's internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.auth.models

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.Emp
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.EmpsWrapper
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object EmpsWrapperSerializer : GeneratedSerializer<EmpsWrapper> {
    override val descriptor: SerialDescriptor = object : SerialDescriptor {
        override val kind: SerialKind = StructureKind.CLASS
        override val serialName: String = "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.EmpsWrapper"
        override val elementsCount: Int = 1
        override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
        override fun getElementDescriptor(index: Int): SerialDescriptor {
            return when(index) {
            // Uses the descriptor of the same serializer that encodes and decodes the list, so the
            // two cannot disagree.
            0 -> EmpsWrapper.childSerializers[0].descriptor
            else -> error("Unknown index $index")
            }
        }
        override fun getElementName(index: Int): String = when(index) {
            0-> "emps"
            else -> error("Unknown element index $index")
        }
        override fun getElementIndex(name: String): Int = when(name) {
            "emps" -> 0
            else -> CompositeDecoder.UNKNOWN_NAME
        }
        // "emps" is required
        override fun isElementOptional(index: Int): Boolean = when(index) {
            0 -> false
            else -> error("Unknown element index $index")
        }
    }
    

    /**
     * Always writes emps, even an empty list, because the element is required.
     */
    override fun serialize(encoder: Encoder, value: EmpsWrapper) = encoder.encodeStructure(descriptor) {encodeSerializableElement(descriptor, 0, EmpsWrapper.childSerializers[0], value.emps)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(EmpsWrapper.childSerializers[0])

    override fun deserialize(decoder: Decoder): EmpsWrapper = decoder.decodeStructure(descriptor) {
        val serializers = EmpsWrapper.childSerializers
        // Null marks "not seen yet" and stays null only if the key never appears.
        var emps : List<Emp>? = null
        if (decodeSequentially()) {
            emps = decodeSerializableElement(descriptor, 0, serializers[0])
        }
        else {
            while(true) {
                when(val index = decodeElementIndex(descriptor)) {
                    // The list decoded so far is passed as the previous value, so the element
                    // serializer decides how a repeated key combines with it.
                    0 -> emps = decodeSerializableElement(descriptor, 0, serializers[0], emps)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Example: input {} leaves emps null, so this throws MissingFieldException naming "emps"
        // and the serial name.
        EmpsWrapper(emps = emps ?: throw MissingFieldException("emps", descriptor.serialName),
        )
    }
}
