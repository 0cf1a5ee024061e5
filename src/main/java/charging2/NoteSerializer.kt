/*
 * Reads and writes Note as a two-element structure, with value at index 0 and valueType at index
 * 1. Encoding skips 0.0 and the empty string unless the encoder asks for defaults. Decoding
 * records which elements arrived in a bit mask and passes it to Note's secondary constructor,
 * which uses 0.0 or the empty string for any element that is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package charging2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NoteSerializer : GeneratedSerializer<Note> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.charging.GetLatestChargeResponse.Note", this, 2).apply {
        addElement("value", true)
        addElement("valueType", true)
      }

  override fun serialize(encoder: Encoder, value: Note) {
    val composite = encoder.beginStructure(descriptor)
    // compareTo is used rather than !=, so -0.0 counts as non-default and is written.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.value.compareTo(0.0) != 0)
        composite.encodeDoubleElement(descriptor, 0, value.value)
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.valueType != "")
        composite.encodeStringElement(descriptor, 1, value.valueType)
    composite.endStructure(descriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    val doubleSerializer = Double.serializer()
    val stringSerializer = String.serializer()
    return arrayOf(doubleSerializer, stringSerializer)
  }

  override fun deserialize(decoder: Decoder): Note {
    val composite = decoder.beginStructure(descriptor)
    var flag = true
    var seen = 0
    var value = 0.0
    var valueType: String? = null
    if (composite.decodeSequentially()) {
      value = composite.decodeDoubleElement(descriptor, 0)
      valueType = composite.decodeStringElement(descriptor, 1)
      // 3 sets both bits, so the constructor keeps both decoded values.
      seen = 3
    }
    else {
      while (flag) {
        when (val index = composite.decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> {
                flag = false
            }

            0 -> {
                value = composite.decodeDoubleElement(descriptor, 0).also { seen = seen or 0x00000001 }
            }

            1 -> {
                valueType = composite.decodeStringElement(descriptor, 1).also { seen = seen or 0x00000002 }
            }

            else -> {
                // Any index other than 0, 1 or DONE stops decoding with an exception.
                throw UnknownFieldException(index)
            }
        }
      }
    }
    composite.endStructure(descriptor)
    // For example, input with only value 2.5 leaves seen at 1 and valueType null, and the
    // constructor yields Note(2.5, ""); because bit 2 is unset, the !! on valueType is never
    // evaluated.
    return Note(value, seen, valueType)
  }
}
