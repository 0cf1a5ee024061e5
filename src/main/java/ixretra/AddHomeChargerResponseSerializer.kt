/*
 * Converts AddHomeChargerResponse to and from an encoded structure with one optional integer
 * element, stationId, at index 0. The descriptor, serialize, childSerializers and deserialize all
 * address that element by the same index. A stationId of 0 is left out on encode and restored on
 * decode, so an empty structure and a value of 0 round-trip to each other.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package ixretra

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AddHomeChargerResponseSerializer : GeneratedSerializer<AddHomeChargerResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.AddHomeChargerResponse", this, 1).apply {
            addElement("stationId", true)
        }

    override fun serialize(encoder: Encoder, value: AddHomeChargerResponse) = encoder.encodeStructure(descriptor) {
        // The value is written unless it equals the default 0 and the format does not ask for
        // defaults; e.g. stationId 0 produces an empty structure, while 42 writes stationId = 42.
        if (shouldEncodeElementDefault(descriptor, 0) || value.stationId != 0)
            encodeIntElement(descriptor, 0, value.stationId)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer()
    )

    override fun deserialize(decoder: Decoder): AddHomeChargerResponse = decoder.decodeStructure(descriptor) {
        // Bit 0 records whether stationId was read, so a missing element can be told apart from a
        // decoded 0.
        var seen1 = 0b0
        var stationId: Int? = null
        // Sequential decoders deliver every element in declared order, so the single element is
        // read once without asking for an index.
        if (decodeSequentially()) {
            stationId = decodeIntElement(descriptor, 0)
            seen1 = seen1 or 0b1
        } else loop@while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    stationId = decodeIntElement(descriptor, 0)
                    seen1 = seen1 or 0b1
                }
                CompositeDecoder.DECODE_DONE -> break@loop;
                else -> throw UnknownFieldException(index)
            }
        }
        // stationId is optional and falls back to 0 when absent
        AddHomeChargerResponse(if ((seen1 and 0b1) == 0) 0 else stationId!!)
    }
}
