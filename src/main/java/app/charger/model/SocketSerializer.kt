/*
 * Custom kotlinx.serialization serializer for Charger.Meta.Socket, whose two string elements
 * socket and type sit at indices 0 and 1. serialize writes each string only when it is non-empty
 * or the format asks for defaults. deserialize accepts either sequential or keyed input, tracking
 * read elements in a bit mask so missing ones become empty strings. The descriptor and
 * childSerializers must list the elements in the same order.
 */
package app.charger.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SocketSerializer : GeneratedSerializer<Charger.Meta.Socket> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "fi.melranex.sharedlogic.refactored.domain.models.ixretra.Charger.Meta.Socket"
        ) {
            val children = childSerializers()
            element("socket", children[0].descriptor, isOptional = true)
            element("type", children[1].descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: Charger.Meta.Socket) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        // Empty string is the default, so with defaults omitted Socket(socket = "", type = "x")
        // writes only type.
        if (output.shouldEncodeElementDefault(desc, 0) || value.socket != "") {
            output.encodeStringElement(desc, 0, value.socket)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.type != "") {
            output.encodeStringElement(desc, 1, value.type)
        }
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): Charger.Meta.Socket {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var socket: String? = null
        var type: String? = null
        // Bit mask of the elements read from the input; unread ones take their defaults.
        var readFlags = 0
        // Sequential formats supply both strings in order, so readFlags 3 sets both bits.
        if (input.decodeSequentially()) {
            socket = input.decodeStringElement(desc, 0)
            type = input.decodeStringElement(desc, 1)
            readFlags = 3
        } else {
            var loop = true
            while (loop) {
                // Keyed input may omit or reorder keys; DECODE_DONE ends the loop and an index
                // other than 0 or 1 throws.
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> { socket = input.decodeStringElement(desc, 0); readFlags = readFlags or 1 }
                    1 -> { type = input.decodeStringElement(desc, 1); readFlags = readFlags or 2 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(desc)
        // For example, input with only socket leaves readFlags at 1, so type becomes the empty
        // string.
        return Charger.Meta.Socket(
            socket = if ((readFlags and 1) != 0) socket as String else "",
            type = if ((readFlags and 2) != 0) type as String else "",
        )
    }

    /**
     * Index 0 serves socket and index 1 serves type; the descriptor builds its elements from this
     * array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
    )
}
