/*
 * Converts TariffDto to and from kotlinx.serialization formats as three optional indexed elements:
 * id, days and timePeriod. Serialize skips values equal to the defaults 0L, an empty map and null
 * unless the format asks for defaults. Deserialize tracks read indices in a bitmask so those same
 * defaults are restored for anything left out.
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
object TariffDtoSerializer : GeneratedSerializer<StationDetailsDto.Evse.TariffDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto.Evse.TariffDto", this, 3).apply {
			addElement("id", true)
			addElement("days", true)
			addElement("timePeriod", true)
	}

	override fun serialize(encoder: Encoder, value: StationDetailsDto.Evse.TariffDto) {
		val desc = descriptor
        val output = encoder.beginStructure(desc)
		if (output.shouldEncodeElementDefault(desc, 0) || value.id != 0L) output.encodeLongElement(desc, 0, value.id)
		// Map equality is by content, so any empty days map is omitted just like emptyMap(). The
		// map serializer is index 1 of the DTO's own childSerializers array, cast to Map<Int,
		// Boolean>.
		if (output.shouldEncodeElementDefault(desc, 1) || value.days != emptyMap<Int, Boolean>()) output.encodeSerializableElement(desc, 1, StationDetailsDto.Evse.TariffDto.childSerializers[1] as KSerializer<Map<Int, Boolean>>, value.days)
		if (output.shouldEncodeElementDefault(desc, 2) || value.timePeriod != null) output.encodeNullableSerializableElement(desc, 2, TimePeriodDtoSerializer, value.timePeriod)
		output.endStructure(desc)
    }

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        StationDetailsDto.Evse.TariffDto.childSerializers[1],
        TimePeriodDtoSerializer.nullable)

	override fun deserialize(decoder: Decoder): StationDetailsDto.Evse.TariffDto {
		val desc = descriptor
		var id: Long = 0L
		var days: Map<Int, Boolean>? = null
		var timePeriod: StationDetailsDto.Evse.TimePeriodDto? = null
		var bitMask0 = 0

        val input = decoder.beginStructure(desc)
        // Formats that keep the element order are read straight through
        if (input.decodeSequentially()) {
            id = input.decodeLongElement(desc, 0)
            days = input.decodeSerializableElement(desc, 1, StationDetailsDto.Evse.TariffDto.childSerializers[1] as KSerializer<Map<Int, Boolean>>, null)
            timePeriod = input.decodeNullableSerializableElement(desc, 2, TimePeriodDtoSerializer, null)
            // 7 is binary 111, so all three elements count as read.
            bitMask0 = 7
        } else {
            loop@ while (true) {
                when (val i = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

					0 -> {
						id = input.decodeLongElement(desc, 0)
						bitMask0 = bitMask0 or (1 shl 0)

					}

					1 -> {
						// The days map read so far is passed as the previous value.
						days = input.decodeSerializableElement(desc, 1, StationDetailsDto.Evse.TariffDto.childSerializers[1] as KSerializer<Map<Int, Boolean>>, days)
						bitMask0 = bitMask0 or (1 shl 1)

					}

					2 -> {
						timePeriod = input.decodeNullableSerializableElement(desc, 2, TimePeriodDtoSerializer, timePeriod)
						bitMask0 = bitMask0 or (1 shl 2)

					}

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Example for the result below: input with only id 42 gives bitMask0 = 1, so days becomes
        // emptyMap() and timePeriod becomes null. days!! runs only when bit 1 is set, which
        // happens after decodeSerializableElement returned a map.
        input.endStructure(desc)
        // Elements that were not present fall back to their defaults
        return StationDetailsDto.Evse.TariffDto(
			id = if ((bitMask0 and (1 shl 0)) == 0) 0L else id,
			days = if ((bitMask0 and (1 shl 1)) == 0) emptyMap() else days!!,
			timePeriod = if ((bitMask0 and (1 shl 2)) == 0) null else timePeriod
		)
	}
}
