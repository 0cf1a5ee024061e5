/*
 * Hand-written kotlinx serializer for Location2 as a structure of two optional doubles, lat and
 * lng. serialize writes each coordinate only when it is not 0.0 or the format asks for defaults.
 * deserialize starts both at 0.0 and overwrites whichever elements arrive, so an omitted zero
 * comes back as 0.0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.domain.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LocationSerializer : GeneratedSerializer<Location2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.domain.models.Location", this, 2).apply {
            addElement("lat", isOptional = true)
            addElement("lng", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Double.serializer(), Double.serializer())

    override fun serialize(encoder: Encoder, value: Location2) {
        val output = encoder.beginStructure(descriptor)
        // Double.compareTo orders -0.0 below 0.0, so -0.0 is still written; a lat of exactly 0.0
        // is skipped when defaults are not encoded.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.lat.compareTo(0.0) != 0) {
            output.encodeDoubleElement(descriptor, 0, value.lat)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.lng.compareTo(0.0) != 0) {
            output.encodeDoubleElement(descriptor, 1, value.lng)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Location2 {
        val input = decoder.beginStructure(descriptor)
        // These zeros match the defaults that serialize leaves out, so a missing field decodes as
        // 0.0.
        var lat = 0.0
        var lng = 0.0
        // Sequential mode reads both indices in order without lookup; otherwise the loop accepts
        // indices in any order until DECODE_DONE, and an unknown index throws.
        if (input.decodeSequentially()) {
            lat = input.decodeDoubleElement(descriptor, 0)
            lng = input.decodeDoubleElement(descriptor, 1)
        } else {
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> lat = input.decodeDoubleElement(descriptor, 0)
                    1 -> lng = input.decodeDoubleElement(descriptor, 1)
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        input.endStructure(descriptor)
        return Location2(lat, lng)
    }
}
