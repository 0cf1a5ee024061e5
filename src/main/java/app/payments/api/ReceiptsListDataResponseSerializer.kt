/*
 * Converts a ReceiptsListDataResponse, whose single optional element is the receipts list, using
 * ReceiptResponseSerializer for each entry. Encoding leaves out an empty list unless the format
 * asks for defaults. Decoding starts from an empty list, so a missing element yields an empty
 * list, while an explicit null is kept as null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.payments.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReceiptsListDataResponseSerializer : GeneratedSerializer<ReceiptsListDataResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.ReceiptsListResponse.ReceiptsListDataResponse", this, 1).apply {
            addElement("receipts", true)
        }

    /**
     * Comparing with emptyList checks contents. Any empty list is skipped, a non-empty one is
     * written, and null differs from it and is written as null.
     */
    override fun serialize(encoder: Encoder, value: ReceiptsListDataResponse) {
        val desc = descriptor
        val output =  encoder.beginStructure(desc)
        run {
            if (output.shouldEncodeElementDefault(desc, 0) || value.receipts != emptyList<ReceiptResponse>())
                output.encodeNullableSerializableElement(desc, 0, ListSerializer(ReceiptResponseSerializer), value.receipts)
        }
        output.endStructure(desc)
    }

    /**
     * The single entry is nullable, matching the nullable receipts element at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(ReceiptResponseSerializer).nullable)
    override fun deserialize(decoder: Decoder): ReceiptsListDataResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // An absent list keeps its default value
        var local0: List<ReceiptResponse>? = emptyList()
        // In the sequential path, null is passed as the previous value because the element is read
        // exactly once.
        if (input.decodeSequentially()) {
            local0 = input.decodeNullableSerializableElement(desc, 0, ListSerializer(ReceiptResponseSerializer), null)
        }else {
            loop@ while (true) {
                val index = input.decodeElementIndex(desc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The list read so far is passed as the previous value for the same index.
                        local0 = input.decodeNullableSerializableElement(desc, 0, ListSerializer(ReceiptResponseSerializer), local0)
                    }
                    else -> throw UnknownFieldException(index)

                }
            }
        }
        input.endStructure(desc)
        return ReceiptsListDataResponse(local0)
    }
}
