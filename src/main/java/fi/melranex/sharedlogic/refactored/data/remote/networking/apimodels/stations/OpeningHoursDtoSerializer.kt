/*
 * Converts OpeningHoursDto to and from any kotlinx.serialization format as four indexed elements.
 * The descriptor fixes each element's name and index, and serialize, childSerializers and
 * deserialize all address elements by those same indices. Every element is optional, so serialize
 * omits a value equal to its default unless the format asks for defaults. Deserialize records each
 * index it actually saw in a bitmask and fills the rest from the same defaults, so an omitted
 * element round-trips to the value it was omitted for.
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
object OpeningHoursDtoSerializer : GeneratedSerializer<StationDetailsDto.OpeningHoursDto> {
    /**
     * The order here defines indices 0 to 3 for every method below; the true flag marks each
     * element as optional, so a missing key is not an error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto.OpeningHoursDto", this, 4).apply {
			addElement("twentyFourSeven", true)
			addElement("exceptionalOpening", true)
			addElement("exceptionalClosing", true)
			addElement("poolOpenHours", true)
	}

	override fun serialize(encoder: Encoder, value: StationDetailsDto.OpeningHoursDto) {
		val desc = descriptor
        val output = encoder.beginStructure(desc)
		// Each element is written when the format wants defaults or the value differs from its
		// default; e.g. twentyFourSeven = false with defaults off writes nothing, and deserialize
		// restores false.
		if (output.shouldEncodeElementDefault(desc, 0) || value.twentyFourSeven) output.encodeBooleanElement(desc, 0, value.twentyFourSeven)
		if (output.shouldEncodeElementDefault(desc, 1) || value.exceptionalOpening != null) output.encodeNullableSerializableElement(desc, 1, ExceptionalPeriodDtoSerializer, value.exceptionalOpening)
		if (output.shouldEncodeElementDefault(desc, 2) || value.exceptionalClosing != null) output.encodeNullableSerializableElement(desc, 2, ExceptionalPeriodDtoSerializer, value.exceptionalClosing)
		// The list serializer is index 3 of the DTO's own childSerializers array, cast to a list
		// of PoolOpenPeriodDto; deserialize uses the same one, so both sides read and write the
		// same shape.
		if (output.shouldEncodeElementDefault(desc, 3) || value.poolOpenHours != null) output.encodeNullableSerializableElement(desc, 3, StationDetailsDto.OpeningHoursDto.childSerializers[3] as KSerializer<List<StationDetailsDto.OpeningHoursDto.PoolOpenPeriodDto>>, value.poolOpenHours)
		output.endStructure(desc)
    }

	/**
	 * Order matches the descriptor indices; the three nullable elements get nullable wrappers,
	 * while twentyFourSeven does not.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        ExceptionalPeriodDtoSerializer.nullable,
        ExceptionalPeriodDtoSerializer.nullable,
        (StationDetailsDto.OpeningHoursDto.childSerializers[3] as KSerializer<List<StationDetailsDto.OpeningHoursDto.PoolOpenPeriodDto>>).nullable)

	override fun deserialize(decoder: Decoder): StationDetailsDto.OpeningHoursDto {
		val desc = descriptor
		var twentyFourSeven: Boolean = false
		var exceptionalOpening: StationDetailsDto.OpeningHoursDto.ExceptionalPeriodDto? = null
		var exceptionalClosing: StationDetailsDto.OpeningHoursDto.ExceptionalPeriodDto? = null
		var poolOpenHours: List<StationDetailsDto.OpeningHoursDto.PoolOpenPeriodDto>? = null
		// Bit n set means element n was read from the input.
		var bitMask0 = 0

        val input = decoder.beginStructure(desc)
        // Formats that keep the element order are read straight through
        if (input.decodeSequentially()) {
            twentyFourSeven = input.decodeBooleanElement(desc, 0)
            exceptionalOpening = input.decodeNullableSerializableElement(desc, 1, ExceptionalPeriodDtoSerializer, null)
            exceptionalClosing = input.decodeNullableSerializableElement(desc, 2, ExceptionalPeriodDtoSerializer, null)
            poolOpenHours = input.decodeNullableSerializableElement(desc, 3, StationDetailsDto.OpeningHoursDto.childSerializers[3] as KSerializer<List<StationDetailsDto.OpeningHoursDto.PoolOpenPeriodDto>>, null)
            // 15 is binary 1111, so all four elements count as read.
            bitMask0 = 15
        } else {
            loop@ while (true) {
                // Elements may arrive in any order or not at all; DECODE_DONE ends the object, and
                // an index outside 0 to 3 throws UnknownFieldException.
                when (val i = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

					0 -> {
						twentyFourSeven = input.decodeBooleanElement(desc, 0)
						bitMask0 = bitMask0 or (1 shl 0)

					}

					1 -> {
						// The value read so far is passed as the previous value; the sequential
						// branch passes null because nothing was read yet.
						exceptionalOpening = input.decodeNullableSerializableElement(desc, 1, ExceptionalPeriodDtoSerializer, exceptionalOpening)
						bitMask0 = bitMask0 or (1 shl 1)

					}

					2 -> {
						exceptionalClosing = input.decodeNullableSerializableElement(desc, 2, ExceptionalPeriodDtoSerializer, exceptionalClosing)
						bitMask0 = bitMask0 or (1 shl 2)

					}

					3 -> {
						poolOpenHours = input.decodeNullableSerializableElement(desc, 3, StationDetailsDto.OpeningHoursDto.childSerializers[3] as KSerializer<List<StationDetailsDto.OpeningHoursDto.PoolOpenPeriodDto>>, poolOpenHours)
						bitMask0 = bitMask0 or (1 shl 3)

					}

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Example for the result below: input holding only exceptionalClosing leaves bitMask0 = 4
        // (binary 0100), so twentyFourSeven becomes false and exceptionalOpening and poolOpenHours
        // become null.
        input.endStructure(desc)
        // Elements that were not present fall back to their defaults
        return StationDetailsDto.OpeningHoursDto(
			twentyFourSeven = if ((bitMask0 and (1 shl 0)) == 0) false else twentyFourSeven,
			exceptionalOpening = if ((bitMask0 and (1 shl 1)) == 0) null else exceptionalOpening,
			exceptionalClosing = if ((bitMask0 and (1 shl 2)) == 0) null else exceptionalClosing,
			poolOpenHours = if ((bitMask0 and (1 shl 3)) == 0) null else poolOpenHours
		)
	}
}
