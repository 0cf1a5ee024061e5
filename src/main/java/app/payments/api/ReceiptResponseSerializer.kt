/*
 * Converts a ReceiptResponse to and from any kotlinx.serialization format by hand, with seven
 * optional elements from year to currency at fixed indices. The descriptor, childSerializers, the
 * encode blocks, both decode paths and the constructor call all address elements by these indices,
 * so they must change together. Encoding leaves out values equal to their defaults unless the
 * format asks for defaults. Decoding starts from those defaults and either reads all seven in
 * order or loops over indices as the decoder reports them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.payments.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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
object ReceiptResponseSerializer : GeneratedSerializer<ReceiptResponse> {
    /**
     * Every element is optional, so none is required while decoding. Passing this ties the element
     * descriptors to childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.ReceiptsListResponse.ReceiptsListDataResponse.ReceiptResponse", this, 7).apply {
            addElement("year", true)
            addElement("date", true)
            addElement("number", true)
            addElement("amount", true)
            addElement("type", true)
            addElement("id", true)
            addElement("currency", true)
        }

    /**
     * An element is written when shouldEncodeElementDefault asks for defaults or the value differs
     * from its default. An empty year is skipped, while a null year differs from the empty default
     * and is written as null.
     */
    override fun serialize(encoder: Encoder, value: ReceiptResponse) {
        val desc = descriptor
        val output =  encoder.beginStructure(desc)
        run {
            if (output.shouldEncodeElementDefault(desc, 0) || value.year != "")
                output.encodeNullableSerializableElement(desc, 0, String.serializer(), value.year)
        }
        run {
            if (output.shouldEncodeElementDefault(desc, 1) || value.date != "")
                output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.date)
        }
        run {
            if (output.shouldEncodeElementDefault(desc, 2) || value.number != "")
                output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.number)
        }
        run {
            // With defaults off, amount 12.5 is written, 0.0 is left out, and null is written as
            // null.
            if (output.shouldEncodeElementDefault(desc, 3) || value.amount != 0.0)
                output.encodeNullableSerializableElement(desc, 3, Double.serializer(), value.amount)
        }
        run {
            if (output.shouldEncodeElementDefault(desc, 4) || value.type != "")
                output.encodeNullableSerializableElement(desc, 4, String.serializer(), value.type)
        }
        run {
            if (output.shouldEncodeElementDefault(desc, 5) || value.id != "")
                output.encodeNullableSerializableElement(desc, 5, String.serializer(), value.id)
        }
        run {
            if (output.shouldEncodeElementDefault(desc, 6) || value.currency != "")
                // currency is non-nullable, so it is written with encodeStringElement rather than
                // through the nullable path.
                output.encodeStringElement(desc, 6, value.currency)
        }
        output.endStructure(desc)
    }

    /**
     * Mirrors the element indices; only currency, at index 6, is non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Double.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer())
    /**
     * Reads into locals that start at the class defaults, then builds the response. An index
     * beyond 6 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): ReceiptResponse {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Absent fields keep their default values
        var local0: String? = ""
        var local1: String? =  ""
        var local2: String? = ""
        var local3: Double? = 0.0
        var local4: String? = ""
        var local5: String? =  ""
        var local6: String = ""
        // Taken only when the format reports all elements in declared order. The current locals
        // are passed as previous values, and currency is read directly.
        if (input.decodeSequentially()) {
            local0 = input.decodeNullableSerializableElement(desc, 0, String.serializer(), local0)
            local1 = input.decodeNullableSerializableElement(desc, 1, String.serializer(), local1)
            local2 = input.decodeNullableSerializableElement(desc, 2, String.serializer(), local2)
            local3 = input.decodeNullableSerializableElement(desc, 3, Double.serializer(), local3)
            local4 = input.decodeNullableSerializableElement(desc, 4, String.serializer(), local4)
            local5 = input.decodeNullableSerializableElement(desc, 5, String.serializer(), local5)
            local6 = input.decodeStringElement(desc, 6)
        }else {
            // In this index-driven path, elements may arrive in any order or be missing. A
            // repeated index overwrites the earlier value, and DECODE_DONE ends the loop.
            loop@ while (true) {
                val index = input.decodeElementIndex(desc)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = input.decodeNullableSerializableElement(desc, 0, String.serializer(), local0)
                    }
                    1 -> {
                        local1 = input.decodeNullableSerializableElement(desc, 1, String.serializer(), local1)
                    }
                    2 -> {
                        local2 = input.decodeNullableSerializableElement(desc, 2, String.serializer(), local2)
                    }
                    3 -> {
                        local3 = input.decodeNullableSerializableElement(desc, 3, Double.serializer(), local3)
                    }
                    4 -> {
                        local4 = input.decodeNullableSerializableElement(desc, 4, String.serializer(), local4)
                    }
                    5 -> {
                        local5 = input.decodeNullableSerializableElement(desc, 5, String.serializer(), local5)
                    }
                    6 -> {
                        local6 = input.decodeStringElement(desc, 6)
                    }
                    else -> throw UnknownFieldException(index)

                }
            }
        }
        // endStructure must follow the last element read and precede building the object.
        input.endStructure(desc)
        // Arguments follow index order, from year to currency.
        return ReceiptResponse(local0, local1, local2, local3, local4, local5, local6)
    }
}
