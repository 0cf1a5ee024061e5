/*
 * Encodes and decodes StationResponse.Evse.Connector with kotlinx.serialization as a structure of
 * three optional elements: type, maxKw and currentType. serialize leaves out an element that holds
 * its empty or zero value unless the format asks for defaults. deserialize reads the elements
 * either in fixed order or by index, records which ones arrived in a bit mask, and then fills in
 * values for the absent ones. childSerializers must list the element serializers in the same index
 * order as the descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ConnectorSerializer : GeneratedSerializer<StationResponse.Evse.Connector> {
    /**
     * Each element is marked optional, so input missing any key still decodes; indices 0, 1 and 2
     * are the ones every encode and decode call below uses.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse.Evse.Connector", this, 3).apply {
        addElement("type", true)
        addElement("maxKw", true)
        addElement("currentType", true)
    }

    public override fun serialize(encoder: Encoder, value: StationResponse.Evse.Connector) {
      val compositeOutput = encoder.beginStructure(descriptor)
      // The empty string counts as type's default, so type "" is written only when
      // shouldEncodeElementDefault returns true.
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.type != "") {
          compositeOutput.encodeStringElement(descriptor, 0, value.type)
      }

      // compareTo separates -0.0 from 0.0, so 0.0 is skipped but -0.0 is still written.
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || value.maxKw.compareTo(0.0) != 0) {
          compositeOutput.encodeDoubleElement(descriptor, 1, value.maxKw)
      }

      // A null currentType is not equal to "", so null is written out explicitly.
      if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.currentType != "") {
          compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.currentType)
      }

      compositeOutput.endStructure(descriptor)
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Double.serializer(), String.serializer().nullable)

    public override fun deserialize(decoder: Decoder): StationResponse.Evse.Connector {
      // Bit 1 marks type, bit 2 maxKw and bit 4 currentType as read.
      var bitMask0: Int = 0

      var local0: String? = null
      var local1: Double = 0.0
      var local2: String? = null
      val compositeDecoder = decoder.beginStructure(descriptor)
      // When the format promises every element in declared order, each one is read once without
      // looking up indices.
      if (compositeDecoder.decodeSequentially()) {
          local0 = compositeDecoder.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
          local1 = compositeDecoder.decodeDoubleElement(descriptor, 1)
          bitMask0 = bitMask0 or 2
          local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
          bitMask0 = bitMask0 or 4
      }
      else {
          var index: Int
          var readAll: Boolean = false
          while (!readAll) {
            // -1 signals the end of the structure; any index past 2 throws UnknownFieldException.
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    local0 = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    local1 = compositeDecoder.decodeDoubleElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                    bitMask0 = bitMask0 or 4
                }

                -1 -> {
                    readAll = true
                }

                else -> throw UnknownFieldException(index)
            }
          }
      }

      // For input {"maxKw": 7.4} the mask is 2, so the result has type "", maxKw 7.4 and
      // currentType "" rather than null.
      compositeDecoder.endStructure(descriptor)
      // An absent element keeps the constructor's default.
      return StationResponse.Evse.Connector(local0 ?: "", local1, if (bitMask0 and 4 != 0) local2 else "")
    }
}
