/*
 * Converts a ReceiptsListResponse with two elements: an optional message string and a required
 * data object handled by ReceiptsListDataResponseSerializer. Encoding always writes data, and
 * writes message only when it is non-empty or defaults are requested. Decoding accepts the
 * elements in order or by index, keeps the empty default for a missing message, and fails when
 * data never arrives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.payments.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReceiptsListResponseSerializer : GeneratedSerializer<ReceiptsListResponse> {
    /**
     * The false flag on data marks it as required, which is why deserialize checks for it after
     * reading.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.ReceiptsListResponse", this, 2).apply {
            addElement("message", true)
            addElement("data", false)
        }

    override fun serialize(encoder: Encoder, value: ReceiptsListResponse) {
        val desc = descriptor
        val output =  encoder.beginStructure(desc)
        run {
            if (output.shouldEncodeElementDefault(desc, 0) || value.message != "")
                output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.message)
        }
        // data is written unconditionally because it has no default to compare against.
        output.encodeSerializableElement(desc, 1, ReceiptsListDataResponseSerializer, value.data)
        output.endStructure(desc)
    }

    /**
     * Only message is nullable; data uses its serializer directly.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, ReceiptsListDataResponseSerializer)
    override fun deserialize(decoder: Decoder): ReceiptsListResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // An absent message keeps its default value
        var local0: String? = ""
        // null here only marks that data has not been read yet.
        var local1: ReceiptsListDataResponse? = null
        if (input.decodeSequentially()) {
            local0 = input.decodeNullableSerializableElement(desc, 0, String.serializer(), null)
            local1 = input.decodeSerializableElement(desc, 1, ReceiptsListDataResponseSerializer, null)
        }else {
            // DECODE_DONE is checked before the when, and any index other than 0 or 1 throws
            // UnknownFieldException.
            while (true) {
                val index = input.decodeElementIndex(desc)
                if (index == CompositeDecoder.DECODE_DONE) break
                when (index) {
                    0 -> {
                        local0 = input.decodeNullableSerializableElement(desc, 0, String.serializer(), local0)
                    }
                    1 -> {
                        local1 = input.decodeSerializableElement(desc, 1, ReceiptsListDataResponseSerializer, local1)
                    }
                    else -> throw UnknownFieldException(index)

                }
            }
        }
        // The structure is closed before the missing-data check, so that check runs only after the
        // whole object has been read.
        input.endStructure(desc)
        // data has no default: if the input never supplies it, local1 stays null and
        // MissingFieldException is thrown.
        return ReceiptsListResponse(local0, local1 ?: throw MissingFieldException("data", desc.serialName))
    }
}
