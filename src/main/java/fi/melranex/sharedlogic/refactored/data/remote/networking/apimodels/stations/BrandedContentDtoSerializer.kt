/*
 * Converts a BrandedContentDto to and from any kotlinx.serialization format as three optional
 * elements: logo, color and brightElements. serialize leaves out an element still at its default
 * unless the encoder asks for defaults. deserialize records each element it meets in a bitmask, so
 * absent ones fall back to those same defaults. Element indexes 0 to 2 tie the descriptor, both
 * methods and childSerializers together, so all four must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [StationDetailsDto.BrandedContentDto] in the form the serialization plugin generates.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object BrandedContentDtoSerializer : GeneratedSerializer<StationDetailsDto.BrandedContentDto> {
    /**
     * Each addElement passes true, marking the element optional so input may omit it. The order of
     * the calls fixes the index used below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto.BrandedContentDto", this, 3).apply {
            addElement("logo", true)
            addElement("color", true)
            addElement("brightElements", true)
        }

    override fun serialize(
        encoder: Encoder,
        value: StationDetailsDto.BrandedContentDto
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // An empty logo or color and a null brightElements count as defaults and are written only
        // when shouldEncodeElementDefault asks for them.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.logo != "") output.encodeStringElement(serialDesc, 0, value.logo)
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.color != "") output.encodeStringElement(serialDesc, 1, value.color)
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.brightElements != null) output.encodeNullableSerializableElement(serialDesc, 2, BooleanSerializer, value.brightElements)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): StationDetailsDto.BrandedContentDto {
        val serialDesc = descriptor
        var input = decoder.beginStructure(serialDesc)
        var index: Int
        // Holds one bit per element index (1 shl index). A set bit means the element was read, so
        // its decoded value replaces the default.
        var bitMask0 = 0
        var logo: String? = null
        var color: String? = null
        var brightElements: Boolean? = null
        // Taken when the decoder supplies every element in index order, so all three bits end up
        // set.
        if (input.decodeSequentially()) {
            logo = input.decodeStringElement(serialDesc, 0)
            bitMask0 = bitMask0 or 1
            color = input.decodeStringElement(serialDesc, 1)
            bitMask0 = bitMask0 or 2
            brightElements = input.decodeNullableSerializableElement(serialDesc, 2, BooleanSerializer, brightElements) as Boolean?
            bitMask0 = bitMask0 or 4
        } else {
            var reading = true
            while (reading) {
                // -1 ends the loop, and an index outside 0..2 throws UnknownFieldException.
                index = input.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        logo = input.decodeStringElement(serialDesc, 0)
                        bitMask0 = bitMask0 or 1
                    }

                    1 -> {
                        color = input.decodeStringElement(serialDesc, 1)
                        bitMask0 = bitMask0 or 2
                    }

                    2 -> {
                        brightElements = input.decodeNullableSerializableElement(serialDesc, 2, BooleanSerializer, brightElements) as Boolean?
                        bitMask0 = bitMask0 or 4
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // Example: input holding only logo leaves bitMask0 at 1, so color becomes empty and
        // brightElements null. A set bit means decodeStringElement stored a value, so the !!
        // holds.
        return StationDetailsDto.BrandedContentDto(
            logo = if ((bitMask0 and (1 shl 0)) == 0) "" else logo!!,
            color = if ((bitMask0 and (1 shl 1)) == 0) "" else color!!,
            brightElements = if ((bitMask0 and (1 shl 2)) == 0) null else brightElements,
        )
    }

    /**
     * Gives one serializer per element in descriptor index order; only brightElements is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer, BooleanSerializer.nullable)
    }
}
