// The library's helpers for generated serializers are not public API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
internal object MapBlockKeySerializer : GeneratedSerializer<MapBlockKey> {
    /**
     * Every element is marked optional, so the input may omit any field and deserialize then keeps
     * its default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "global.melranex.SharedModel.Api.Model.MapBlockKey",
            this,
            4
        ).apply {
            addElement("IndexLatitude", true)
            addElement("IndexLongitude", true)
            addElement("ZoomLevel", true)
            addElement("LastHash", true)
        }

    override fun serialize(encoder: Encoder, value: MapBlockKey) {
        val output = encoder.beginStructure(descriptor)
        // A field equal to its default is written only when the format asks for defaults;
        // otherwise it is left out, which the optional elements allow when reading back.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.IndexLatitude != 0L)
            output.encodeLongElement(descriptor, 0, value.IndexLatitude)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.IndexLongitude != 0L)
            output.encodeLongElement(descriptor, 1, value.IndexLongitude)
        // compareTo rather than != decides here: -0.0 compares below 0.0 and is written, and NaN
        // compares as unequal to 0.0 so it is written too; only positive zero is skipped.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.ZoomLevel.compareTo(0.0) != 0)
            output.encodeDoubleElement(descriptor, 2, value.ZoomLevel)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.LastHash != "")
            output.encodeStringElement(descriptor, 3, value.LastHash)
        output.endStructure(descriptor)
    }

    /**
     * Order matches element indices 0 to 3 in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(LongSerializer, LongSerializer, DoubleSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): MapBlockKey {
        val input = decoder.beginStructure(descriptor)
        var index0 = 0L
        var index1 = 0L
        var zoom = 0.0
        var hash = ""
        // In sequential mode the format supplies all four elements in index order, so they are
        // read straight through without asking for indices.
        if (input.decodeSequentially()) {
            index0 = input.decodeLongElement(descriptor, 0)
            index1 = input.decodeLongElement(descriptor, 1)
            zoom = input.decodeDoubleElement(descriptor, 2)
            hash = input.decodeStringElement(descriptor, 3)
        } else {
            // Otherwise elements may arrive in any order and any subset; a repeated index
            // overwrites the earlier value, and absent ones stay at the defaults set above.
            while (true) {
                val i = input.decodeElementIndex(descriptor)
                when {
                    // -1 is the decoder's end-of-structure signal; any index other than -1 to 3
                    // falls through to UnknownFieldException.
                    i == -1 -> break
                    i == 0 -> index0 = input.decodeLongElement(descriptor, 0)
                    i == 1 -> index1 = input.decodeLongElement(descriptor, 1)
                    i == 2 -> zoom = input.decodeDoubleElement(descriptor, 2)
                    i == 3 -> hash = input.decodeStringElement(descriptor, 3)
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // The structure is closed in the decoder before the key is built from the collected
        // values.
        input.endStructure(descriptor)
        return MapBlockKey(index0, index1, zoom, hash)
    }
}
