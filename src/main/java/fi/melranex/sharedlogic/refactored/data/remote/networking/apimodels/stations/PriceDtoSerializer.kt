/*
 * Converts PriceDto to and from kotlinx.serialization formats as six optional indexed elements
 * named in the descriptor. Serialize skips any element equal to its default ("" for strings, 0 for
 * numbers, null for nullables) unless the format asks for defaults. Deserialize reads elements
 * either in order or by index and marks each index it sees in a bitmask. It then substitutes those
 * same defaults for unseen indices, so an omitted element comes back as the value it was omitted
 * for.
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
object PriceDtoSerializer : GeneratedSerializer<StationDetailsDto.Evse.PriceDto> {
    /**
     * Indices 0 to 5 follow this order and are shared by serialize, childSerializers and
     * deserialize; reordering changes which field each index means.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto.Evse.PriceDto", this, 6).apply {
			addElement("name", true)
			addElement("priceCents", true)
			addElement("currency", true)
			addElement("freePeriod", true)
			addElement("minutesWithoutTimeCharge", true)
			addElement("alternateTariffId", true)
	}

	override fun serialize(encoder: Encoder, value: StationDetailsDto.Evse.PriceDto) {
		val desc = descriptor
        val output = encoder.beginStructure(desc)
		if (output.shouldEncodeElementDefault(desc, 0) || value.name != "") output.encodeStringElement(desc, 0, value.name)
		// compareTo against 0.0 decides whether the price is written: a price of 0.0 is left out
		// unless defaults are encoded, and deserialize then supplies 0.0.
		if (output.shouldEncodeElementDefault(desc, 1) || value.priceCents.compareTo(0.0) != 0) output.encodeDoubleElement(desc, 1, value.priceCents)
		if (output.shouldEncodeElementDefault(desc, 2) || value.currency != "") output.encodeStringElement(desc, 2, value.currency)
		if (output.shouldEncodeElementDefault(desc, 3) || value.freePeriod != null) output.encodeNullableSerializableElement(desc, 3, TimePeriodDtoSerializer, value.freePeriod)
		if (output.shouldEncodeElementDefault(desc, 4) || value.minutesWithoutTimeCharge != 0) output.encodeIntElement(desc, 4, value.minutesWithoutTimeCharge)
		if (output.shouldEncodeElementDefault(desc, 5) || value.alternateTariffId != null) output.encodeNullableSerializableElement(desc, 5, Long.serializer(), value.alternateTariffId)
		output.endStructure(desc)
    }

	/**
	 * Element order matches the descriptor; only freePeriod and alternateTariffId use nullable
	 * serializers.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Double.serializer(),
        String.serializer(),
        TimePeriodDtoSerializer.nullable,
        Int.serializer(),
        Long.serializer().nullable)

	override fun deserialize(decoder: Decoder): StationDetailsDto.Evse.PriceDto {
		val desc = descriptor
		// The strings start as null rather than ""; the bitmask, not these initial values, decides
		// whether a default is used.
		var name: String? = null
		var priceCents: Double = 0.0
		var currency: String? = null
		var freePeriod: StationDetailsDto.Evse.TimePeriodDto? = null
		var minutesWithoutTimeCharge: Int = 0
		var alternateTariffId: Long? = null
		var bitMask0 = 0

        val input = decoder.beginStructure(desc)
        // Formats that keep the element order are read straight through
        if (input.decodeSequentially()) {
            name = input.decodeStringElement(desc, 0)
            priceCents = input.decodeDoubleElement(desc, 1)
            currency = input.decodeStringElement(desc, 2)
            freePeriod = input.decodeNullableSerializableElement(desc, 3, TimePeriodDtoSerializer, null)
            minutesWithoutTimeCharge = input.decodeIntElement(desc, 4)
            alternateTariffId = input.decodeNullableSerializableElement(desc, 5, Long.serializer(), null)
            // 63 is binary 111111, so all six elements count as read.
            bitMask0 = 63
        } else {
            loop@ while (true) {
                // DECODE_DONE may end reading before all six bits are set; any index outside 0 to
                // 5 throws UnknownFieldException.
                when (val i = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

					0 -> {
						name = input.decodeStringElement(desc, 0)
						bitMask0 = bitMask0 or (1 shl 0)

					}

					1 -> {
						priceCents = input.decodeDoubleElement(desc, 1)
						bitMask0 = bitMask0 or (1 shl 1)

					}

					2 -> {
						currency = input.decodeStringElement(desc, 2)
						bitMask0 = bitMask0 or (1 shl 2)

					}

					3 -> {
						// The freePeriod read so far is passed as the previous value.
						freePeriod = input.decodeNullableSerializableElement(desc, 3, TimePeriodDtoSerializer, freePeriod)
						bitMask0 = bitMask0 or (1 shl 3)

					}

					4 -> {
						minutesWithoutTimeCharge = input.decodeIntElement(desc, 4)
						bitMask0 = bitMask0 or (1 shl 4)

					}

					5 -> {
						alternateTariffId = input.decodeNullableSerializableElement(desc, 5, Long.serializer(), alternateTariffId)
						bitMask0 = bitMask0 or (1 shl 5)

					}

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Example for the result below: input with only priceCents 250.0 and currency "EUR" gives
        // bitMask0 = 6 (binary 000110). So name becomes "", minutesWithoutTimeCharge becomes 0,
        // and both nullable fields become null. The !! on name and currency runs only when their
        // bit is set, which happens right after decodeStringElement stored a String.
        input.endStructure(desc)
        // Elements that were not present fall back to their defaults
        return StationDetailsDto.Evse.PriceDto(
			name = if ((bitMask0 and (1 shl 0)) == 0) "" else name!!,
			priceCents = if ((bitMask0 and (1 shl 1)) == 0) 0.0 else priceCents,
			currency = if ((bitMask0 and (1 shl 2)) == 0) "" else currency!!,
			freePeriod = if ((bitMask0 and (1 shl 3)) == 0) null else freePeriod,
			minutesWithoutTimeCharge = if ((bitMask0 and (1 shl 4)) == 0) 0 else minutesWithoutTimeCharge,
			alternateTariffId = if ((bitMask0 and (1 shl 5)) == 0) null else alternateTariffId
		)
	}
}
