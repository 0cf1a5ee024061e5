// The library's helpers for generated serializers are not public API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object NotificationPayloadSerializer : GeneratedSerializer<NotificationPayload> {
    /**
     * A single optional element, so an input without action decodes to action 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "global.melranex.SharedModel.Api.Model.NotificationPayload",
            this,
            1
        ).apply { addElement("action", true) }

    override fun serialize(encoder: Encoder, value: NotificationPayload) {
        val output = encoder.beginStructure(descriptor)
        // Action 0 is omitted unless the format encodes defaults; any other value is always
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.action != 0)
            output.encodeIntElement(descriptor, 0, value.action)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer)

    override fun deserialize(decoder: Decoder): NotificationPayload {
        val input = decoder.beginStructure(descriptor)
        var action = 0
        // Sequential mode reads the lone element directly; otherwise the loop reads until -1,
        // keeps the last action if it repeats, and rejects any other index.
        if (input.decodeSequentially()) {
            action = input.decodeIntElement(descriptor, 0)
        } else {
            while (true) {
                val i = input.decodeElementIndex(descriptor)
                when {
                    i == -1 -> break
                    i == 0 -> action = input.decodeIntElement(descriptor, 0)
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        input.endStructure(descriptor)
        // Only action comes from the input; the first constructor argument is the constant 1
        // whatever was decoded, and serialize never writes that value.
        return NotificationPayload(1, action)
    }
}
