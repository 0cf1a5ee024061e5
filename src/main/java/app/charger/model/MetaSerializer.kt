/*
 * Custom kotlinx.serialization serializer for Charger.Meta with four optional elements: active,
 * availability, status and sockets. The descriptor fixes their indices 0 to 3, and serialize,
 * deserialize and childSerializers rely on that same order. Encoding skips an element still at its
 * default unless the format asks for defaults; decoding records which indices arrived in a bit
 * mask and fills the rest with those same defaults. The sockets element uses the list serializer
 * taken from Charger.Meta.childSerializers.
 */
package app.charger.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MetaSerializer : GeneratedSerializer<Charger.Meta> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "fi.melranex.sharedlogic.refactored.domain.models.ixretra.Charger.Meta"
        ) {
            // childSerializers supplies each element descriptor, so its array order must match the
            // element calls below.
            val children = childSerializers()
            element("active", children[0].descriptor, isOptional = true)
            element("availability", children[1].descriptor, isOptional = true)
            element("status", children[2].descriptor, isOptional = true)
            element("sockets", children[3].descriptor, isOptional = true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Charger.Meta) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val childSers = Charger.Meta.childSerializers

        // Each element is written only when the format wants defaults or the value differs from
        // its default (false, empty string, null); e.g. with defaults omitted, Meta(active =
        // false, availability = "ok", status = "", sockets = null) writes only availability.
        if (output.shouldEncodeElementDefault(desc, 0) || value.active) {
            output.encodeBooleanElement(desc, 0, value.active)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.availability != "") {
            output.encodeStringElement(desc, 1, value.availability)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.status != "") {
            output.encodeStringElement(desc, 2, value.status)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.sockets != null) {
            output.encodeNullableSerializableElement(
                desc,
                3,
                childSers[3] as KSerializer<List<Charger.Meta.Socket>>,
                value.sockets
            )
        }
        output.endStructure(desc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Charger.Meta {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val childSers = Charger.Meta.childSerializers
        // Cast once here so both decoding paths share the typed list serializer.
        val socketsSer = childSers[3] as KSerializer<List<Charger.Meta.Socket>>
        var active = false
        var availability: String? = null
        var status: String? = null
        var sockets: List<Charger.Meta.Socket>? = null
        // Bit mask of the elements read from the input; unread ones take their defaults.
        var readFlags = 0
        // Formats that stream elements in declaration order decode all four directly, and
        // readFlags 15 marks every bit as read.
        if (input.decodeSequentially()) {
            active = input.decodeBooleanElement(desc, 0)
            availability = input.decodeStringElement(desc, 1)
            status = input.decodeStringElement(desc, 2)
            sockets = input.decodeNullableSerializableElement(desc, 3, socketsSer, null)
            readFlags = 15
        } else {
            var loop = true
            while (loop) {
                // Otherwise elements may arrive in any order or be missing; the loop ends at
                // DECODE_DONE and any index beyond 3 throws UnknownFieldException.
                when (val index = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> { active = input.decodeBooleanElement(desc, 0); readFlags = readFlags or 1 }
                    1 -> { availability = input.decodeStringElement(desc, 1); readFlags = readFlags or 2 }
                    2 -> { status = input.decodeStringElement(desc, 2); readFlags = readFlags or 4 }
                    // The sockets value read so far is passed as the previous value, so a repeated
                    // key receives the earlier list.
                    3 -> { sockets = input.decodeNullableSerializableElement(desc, 3, socketsSer, sockets); readFlags = readFlags or 8 }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(desc)
        // Unread elements fall back to defaults; e.g. input holding only status gives readFlags 4,
        // so active is false, availability is empty and sockets is null.
        return Charger.Meta(
            active = if ((readFlags and 1) != 0) active else false,
            availability = if ((readFlags and 2) != 0) availability as String else "",
            status = if ((readFlags and 4) != 0) status as String else "",
            sockets = if ((readFlags and 8) != 0) sockets else null,
        )
    }

    /**
     * Order matches the descriptor indices; the sockets entry is made nullable so a null list can
     * be written and read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        String.serializer(),
        String.serializer(),
        (Charger.Meta.childSerializers[3] as KSerializer<List<Charger.Meta.Socket>>).nullable,
    )
}
