/*
 * Encodes and decodes Socket2 as two optional string elements, socket and type, at indexes 0 and 1
 * in the descriptor, serialize, childSerializers and deserialize alike. Empty strings are treated
 * as defaults. They are omitted on encode unless the format asks for defaults, and restored on
 * decode when an element is absent.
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
object SocketSerializer : GeneratedSerializer<Socket2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetHomeChargersResponse.Charger.Meta.Socket", this, 2).apply {
            addElement("socket", true)
            addElement("type", true)
        }

    override fun serialize(encoder: Encoder, value: Socket2) = encoder.encodeStructure(descriptor) {
        // E.g. Socket2("A", "") writes only socket = "A" when defaults are not requested.
        if (shouldEncodeElementDefault(descriptor, 0) || value.socket != "")
            encodeStringElement(descriptor, 0, value.socket)
        if (shouldEncodeElementDefault(descriptor, 1) || value.type != "")
            encodeStringElement(descriptor, 1, value.type)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): Socket2 = decoder.decodeStructure(descriptor) {
        // Null marks an element not yet read; the elvis fallbacks at the end turn it into the
        // empty-string default, so no presence mask is needed.
        var socket: String? = null
        var type: String? = null
        // Sequential decoders supply both elements in order, so both are read without index
        // lookups.
        if (decodeSequentially()) {
            socket = decodeStringElement(descriptor, 0)
            type = decodeStringElement(descriptor, 1)
        } else loop@while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> socket = decodeStringElement(descriptor, 0)
                1 -> type = decodeStringElement(descriptor, 1)
                CompositeDecoder.DECODE_DONE -> break@loop;
                else -> throw UnknownFieldException(index)
            }
        }
        // Decoded values are non-null strings, so null here can only come from an absent element;
        // e.g. input with only type = "x" yields Socket2("", "x").
        Socket2(socket ?: "", type ?: "")
    }
}
