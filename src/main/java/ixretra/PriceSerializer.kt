/*
 * Encodes and decodes Price as three optional, nullable elements: name, priceCents and currency.
 * On encode each element is skipped when it equals its default, unless the format asks for
 * defaults. On decode each variable starts at that same default, so a skipped element comes back
 * unchanged. Because null differs from the defaults, a null field is written out explicitly and
 * read back as null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package ixretra

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
object PriceSerializer : GeneratedSerializer<Price> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetHomeChargersResponse.Charger.Price", this, 3).apply {
            // The true flag marks each element optional, so inputs that omit any of them still
            // decode.
            addElement("name", true)
            addElement("priceCents", true)
            addElement("currency", true)
        }

    override fun serialize(encoder: Encoder, value: Price) = encoder.encodeStructure(descriptor) {
        // The comparison is against the default, not null: e.g. Price(null, 0, "EUR") writes name
        // as null, skips priceCents and writes currency "EUR" when defaults are not requested.
        if (shouldEncodeElementDefault(descriptor, 0) || value.name != "")
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
        if (shouldEncodeElementDefault(descriptor, 1) || value.priceCents != 0)
            encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.priceCents)
        if (shouldEncodeElementDefault(descriptor, 2) || value.currency != "")
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.currency)
    }

    /**
     * Order and nullability here must match the descriptor's indexes and the nullable serializers
     * used in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): Price = decoder.decodeStructure(descriptor) {
        // These start at Price's defaults; an element the input omits is never reassigned and so
        // keeps its default.
        var name: String? = ""
        var priceCents: Int? = 0
        var currency: String? = ""
        if (decodeSequentially()) {
            name = decodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
            priceCents = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), priceCents)
            currency = decodeNullableSerializableElement(descriptor, 2, String.serializer(), currency)
        } else loop@while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> name = decodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
                1 -> priceCents = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), priceCents)
                2 -> currency = decodeNullableSerializableElement(descriptor, 2, String.serializer(), currency)
                CompositeDecoder.DECODE_DONE -> break@loop;
                else -> throw UnknownFieldException(index)
            }
        }
        // No presence mask is needed: every element has a default, so any mix of present and
        // absent elements builds a valid Price.
        Price(name, priceCents, currency)
    }
}
