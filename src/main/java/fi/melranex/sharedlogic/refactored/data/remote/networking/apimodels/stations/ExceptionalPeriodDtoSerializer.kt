/*
 * Converts ExceptionalPeriodDto to and from kotlinx.serialization formats, treating both of its
 * string fields as optional with an empty-string default. The descriptor fixes the element
 * indices: 0 is periodBegin and 1 is periodEnd. serialize, childSerializers and deserialize all
 * address elements by those indices, so reordering the descriptor breaks all three. On encoding, a
 * field equal to its default is skipped unless the format asks for defaults. On decoding, absent
 * fields become empty strings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ExceptionalPeriodDtoSerializer : GeneratedSerializer<StationDetailsDto.OpeningHoursDto.ExceptionalPeriodDto> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto.OpeningHoursDto.ExceptionalPeriodDto") {
      element("periodBegin", String.serializer().descriptor, isOptional = true)
      element("periodEnd", String.serializer().descriptor, isOptional = true)
    }

  @Suppress("RedundantVisibilityModifier")
  override public fun serialize(encoder: Encoder, value: StationDetailsDto.OpeningHoursDto.ExceptionalPeriodDto) {
    val output = encoder.beginStructure(descriptor)
    // Example: with Json and encodeDefaults off, a periodBegin of "" is left out of the output,
    // while "08:00" is written; absence then decodes back to "".
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.periodBegin != "") output.encodeStringElement(descriptor, 0, value.periodBegin)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.periodEnd != "") output.encodeStringElement(descriptor, 1, value.periodEnd)
    output.endStructure(descriptor)
  }

  /**
   * The order must match the descriptor indices: a string for element 0, then a string for element
   * 1.
   */
  @Suppress("RedundantVisibilityModifier")
  override public fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(String.serializer(), String.serializer())

  @Suppress("RedundantVisibilityModifier")
  override public fun deserialize(decoder: Decoder): StationDetailsDto.OpeningHoursDto.ExceptionalPeriodDto {
    val inp = decoder.beginStructure(descriptor)
    var input0: String? = null
    var input1: String? = null
    // decodeSequentially is true only for formats that promise every element in descriptor order,
    // so both strings are read directly without asking for indices.
    if (inp.decodeSequentially()) {
      input0 = inp.decodeStringElement(descriptor, 0)
      input1 = inp.decodeStringElement(descriptor, 1)
    } else {
      // Otherwise elements may arrive in any order or not at all. The loop reads indices until
      // DECODE_DONE, and any index other than 0 or 1 raises UnknownFieldException.
      loop@while (true) {
        when (val index = inp.decodeElementIndex(descriptor)){
          0 -> input0 = inp.decodeStringElement(descriptor, 0)
          1 -> input1 = inp.decodeStringElement(descriptor, 1)
          CompositeDecoder.DECODE_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // Closes the structure opened by beginStructure; it must come after the last element read.
    inp.endStructure(descriptor)
    // Fields that were not present fall back to their defaults
    return StationDetailsDto.OpeningHoursDto.ExceptionalPeriodDto(
         input0 ?: "", input1 ?: "")
  }
}
