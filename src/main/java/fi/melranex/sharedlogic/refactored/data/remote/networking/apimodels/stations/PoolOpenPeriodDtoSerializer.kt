/*
 * Converts PoolOpenPeriodDto to and from any kotlinx.serialization format by implementing
 * GeneratedSerializer directly, which needs the file's opt-ins and suppressions. serialize writes
 * weekday, openingTime and closingTime under indices 0 to 2 of descriptor, skipping values equal
 * to their defaults unless the format asks for defaults. deserialize records in a bitmask which
 * indices arrived and fills the rest with the same defaults: weekday 1 and empty times. Both
 * directions must therefore keep the same indices and defaults.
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
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PoolOpenPeriodDtoSerializer : GeneratedSerializer<StationDetailsDto.OpeningHoursDto.PoolOpenPeriodDto> {
    /**
     * Element order fixes each field's index; marking all of them optional lets a payload omit any
     * field.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto.OpeningHoursDto.PoolOpenPeriodDto"
    ) {
        element<Int>("weekday", isOptional = true)
        element<String>("openingTime", isOptional = true)
        element<String>("closingTime", isOptional = true)
    }

    /**
     * Same order as the descriptor: Int, then two Strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), String.serializer(), String.serializer())

    override fun serialize(
        encoder: Encoder,
        value: StationDetailsDto.OpeningHoursDto.PoolOpenPeriodDto
    ) {
        val composite = encoder.beginStructure(descriptor)
        run {
            // A weekday of 1 is left out unless the format requires defaults, so default-skipping
            // output has no weekday key for it.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || value.weekday != 1) {
                composite.encodeIntElement(descriptor, 0, value.weekday)
            }
        }
        run {
            // An empty time is dropped the same way and decodes back to empty, so leaving it out
            // loses nothing.
            if (composite.shouldEncodeElementDefault(descriptor, 1) || value.openingTime != "") {
                composite.encodeStringElement(descriptor, 1, value.openingTime)
            }
        }
        run {
            if (composite.shouldEncodeElementDefault(descriptor, 2) || value.closingTime != "") {
                composite.encodeStringElement(descriptor, 2, value.closingTime)
            }
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StationDetailsDto.OpeningHoursDto.PoolOpenPeriodDto {
        // Bits 1, 2 and 4 record that weekday, openingTime and closingTime were read; unread
        // locals stay null.
        var bitMask0 = 0
        var local0: Int? = null
        var local1: String? = null
        var local2: String? = null

        val input = decoder.beginStructure(descriptor)
        if (input.decodeSequentially()) {
            // Formats that deliver every element in order skip the index loop.
            local0 = input.decodeIntElement(descriptor, 0)
            local1 = input.decodeStringElement(descriptor, 1)
            local2 = input.decodeStringElement(descriptor, 2)
            // Every element was read, so all three bits are set.
            bitMask0 = 0b111
        } else {
            loop@ while (true) {
                // Indices may come in any order, a repeated index overwrites the earlier value,
                // and any index outside 0 to 2 throws.
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = input.decodeIntElement(descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = input.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        local2 = input.decodeStringElement(descriptor, 2)
                        bitMask0 = bitMask0 or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        // Unset bits choose the defaults. For example, input with only openingTime "08:00" gives
        // mask 0b010, so weekday is 1, openingTime is "08:00" and closingTime is empty; each !!
        // runs only when its bit shows the local was set.
        return StationDetailsDto.OpeningHoursDto.PoolOpenPeriodDto(
            weekday = if ((bitMask0 and 0b1) == 0) 1 else local0!!,
            openingTime = if ((bitMask0 and 0b10) == 0) "" else local1!!,
            closingTime = if ((bitMask0 and 0b100) == 0) "" else local2!!
        )
    }
}
