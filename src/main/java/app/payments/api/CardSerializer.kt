/*
 * Converts a payment Card to and from any kotlinx.serialization format by hand, using eight
 * optional elements whose names and indices are fixed in the descriptor. The descriptor,
 * childSerializers, both decode paths, the encode blocks and the Card constructor call all address
 * elements by these indices, so they must change together. The decoder chooses the read path:
 * either a straight read of all eight elements in order, or an index-driven loop that accepts any
 * order and missing elements. Writing leaves out any element equal to its default unless the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.payments.api

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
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
object CardSerializer : GeneratedSerializer<Card> {
    /**
     * Passing this lets the descriptor take its element descriptors from childSerializers. Every
     * element is marked optional, so a missing one is never an error while decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card", this, 8).apply {
            addElement("cardId", true)
            addElement("name", true)
            addElement("cardexpire", true)
            addElement("cardending", true)
            addElement("issuer", true)
            addElement("defaultCard", true)
            addElement("selectedCard", true)
            addElement("expired", true)
        }

    /**
     * Builds a Card from whatever elements the decoder supplies, starting from the defaults below.
     * An index outside 0 to 7 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): Card {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Absent fields keep the card's default values
        var local0: Int = 0
        var local1: String? = ""
        var local2: String? = ""
        var local3: String? = ""
        var local4: String? = ""
        // The two nullable flags default to true, not null, and expired also defaults to true.
        // serialize compares against these same values, so both places must change together.
        var local5: Boolean? = true
        var local6: Boolean? = true
        var local7: Boolean = true

        // This path is taken only when the format reports that it supplies every element in
        // declared order. All eight are then read with no index checks, and the defaults above are
        // overwritten.
        if (input.decodeSequentially()) {
            local0 = input.decodeIntElement(descriptor, 0)
            local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            local2 = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            local3 = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            local4 = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            local5 = input.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), null)
            local6 = input.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), null)
            local7 = input.decodeBooleanElement(descriptor, 7)
        } else {
            // Otherwise each element arrives with its index, in any order. A repeated index
            // overwrites the earlier value, and the loop ends at DECODE_DONE.
            loop@ while (true) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = input.decodeIntElement(descriptor, 0)
                    }
                    1 -> {
                        local1 = input.decodeNullableSerializableElement(desc, 1, String.serializer(), local1)
                    }
                    2 -> {
                        local2 = input.decodeNullableSerializableElement(desc, 2, String.serializer(), local2)
                    }
                    3 -> {
                        local3 = input.decodeNullableSerializableElement(desc, 3, String.serializer(), local3)
                    }
                    4 -> {
                        local4 = input.decodeNullableSerializableElement(desc, 4, String.serializer(), local4)
                    }
                    5 -> {
                        local5 = input.decodeNullableSerializableElement(desc, 5, Boolean.serializer(), local5)
                    }
                    6 -> {
                        local6 = input.decodeNullableSerializableElement(desc, 6, Boolean.serializer(), local6)
                    }
                    7 -> {
                        local7 = input.decodeBooleanElement(descriptor, 7)
                    }
                    else -> throw UnknownFieldException(index)

                }
            }
        }
        // endStructure must come after the last element is read and before the Card is built.
        input.endStructure(desc)
        // Arguments go in element index order, from cardId at 0 to expired at 7.
        return Card(local0, local1, local2, local3, local4, local5, local6, local7)
    }

    /**
     * Each block writes its element only when shouldEncodeElementDefault asks for defaults or the
     * value differs from its default. For example, cardId 0 is left out and cardId 5 is written
     * when defaults are not requested.
     */
    override fun serialize(encoder: Encoder, value: Card) {
        val desc = descriptor
        val output =  encoder.beginStructure(desc)
        run {
            if (output.shouldEncodeElementDefault(desc, 0) || value.cardId != 0)
                output.encodeIntElement(desc, 0, value.cardId)
        }
        run {
            if (output.shouldEncodeElementDefault(desc, 1) || value.name != "")
                output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.name)
        }
        run {
            if (output.shouldEncodeElementDefault(desc, 2) || value.cardexpire != "")
                output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.cardexpire)
        }
        run {
            if (output.shouldEncodeElementDefault(desc, 3) || value.cardending != "")
                output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.cardending)
        }
        run {
            if (output.shouldEncodeElementDefault(desc, 4) || value.issuer != "")
                output.encodeNullableSerializableElement(desc, 4, String.serializer(), value.issuer)
        }
        run {
            // A null defaultCard differs from true, so it is written as an explicit null. A true
            // value is left out unless defaults are requested.
            if (output.shouldEncodeElementDefault(desc, 5) || value.defaultCard != true)
                output.encodeNullableSerializableElement(desc, 5, Boolean.serializer(), value.defaultCard)
        }
        run {
            if (output.shouldEncodeElementDefault(desc, 6) || value.selectedCard != true)
                output.encodeNullableSerializableElement(desc, 6, Boolean.serializer(), value.selectedCard)
        }
        run {
            if (output.shouldEncodeElementDefault(desc, 7) || value.expired != true)
                output.encodeBooleanElement(desc, 7, value.expired)
        }
        output.endStructure(desc)
    }

    /**
     * Order and nullability mirror the eight element indices; only cardId and expired are
     * non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, Boolean.serializer())
}
