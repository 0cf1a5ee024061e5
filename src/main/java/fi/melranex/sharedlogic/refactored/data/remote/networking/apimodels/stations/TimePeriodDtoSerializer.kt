/*
 * Converts TimePeriodDto to and from kotlinx.serialization formats as two optional nullable string
 * elements, start and end, both defaulting to the empty string. Serialize leaves out an element
 * only when it equals "" and defaults are not requested. Deserialize uses a bitmask of read
 * indices to put "" back for missing elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations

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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object TimePeriodDtoSerializer : GeneratedSerializer<StationDetailsDto.Evse.TimePeriodDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto.Evse.TimePeriodDto", this, 2).apply {
			addElement("start", true)
			addElement("end", true)
	}

	override fun serialize(encoder: Encoder, value: StationDetailsDto.Evse.TimePeriodDto) {
		val desc = descriptor
        val output = encoder.beginStructure(desc)
		// A null start is not equal to "", so it is written as an explicit null and comes back as
		// null, while "" is omitted and comes back as "".
		if (output.shouldEncodeElementDefault(desc, 0) || value.start != "") output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.start)
		if (output.shouldEncodeElementDefault(desc, 1) || value.end != "") output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.end)
		output.endStructure(desc)
    }

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable)

	override fun deserialize(decoder: Decoder): StationDetailsDto.Evse.TimePeriodDto {
		val desc = descriptor
		var start: String? = null
		var end: String? = null
		var bitMask0 = 0

        val input = decoder.beginStructure(desc)
        // Formats that keep the element order are read straight through
        if (input.decodeSequentially()) {
            start = input.decodeNullableSerializableElement(desc, 0, String.serializer(), null)
            end = input.decodeNullableSerializableElement(desc, 1, String.serializer(), null)
            // 3 is binary 11, so both elements count as read.
            bitMask0 = 3
        } else {
            loop@ while (true) {
                when (val i = input.decodeElementIndex(desc)) {
                    // Reading stops at DECODE_DONE; any index other than 0 or 1 throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@loop

					0 -> {
						start = input.decodeNullableSerializableElement(desc, 0, String.serializer(), start)
						bitMask0 = bitMask0 or (1 shl 0)

					}

					1 -> {
						end = input.decodeNullableSerializableElement(desc, 1, String.serializer(), end)
						bitMask0 = bitMask0 or (1 shl 1)

					}

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Example for the result below: input with only end "18:00" gives bitMask0 = 2, so start
        // becomes "" and end keeps the value that was read.
        input.endStructure(desc)
        // Elements that were not present fall back to their defaults
        return StationDetailsDto.Evse.TimePeriodDto(
			start = if ((bitMask0 and (1 shl 0)) == 0) "" else start,
			end = if ((bitMask0 and (1 shl 1)) == 0) "" else end
		)
	}
}
