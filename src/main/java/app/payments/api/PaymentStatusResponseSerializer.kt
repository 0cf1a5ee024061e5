/*
 * Encodes and decodes PaymentStatusResponse by hand through the kotlinx.serialization structure
 * API, mapping five optional elements by index: id, sellerId, deviceId, cards and pspNotification.
 * The descriptor fixes those indices, and serialize, childSerializers and deserialize all depend
 * on that same order. Encoding skips a field that still holds its default unless the format asks
 * for defaults. Decoding records in a bit mask which indices arrived and fills the rest with those
 * same defaults. The nested notification goes through PspNotificationSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.payments.api

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card as CardResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PaymentStatusResponseSerializer : GeneratedSerializer<PaymentStatusResponse> {

    /**
     * The serial name and the element order must stay in step with the index numbers used below;
     * every element is optional, so input missing any key is still accepted.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.PaymentStatusResponse"
    ) {
        element("id", Int.serializer().descriptor, isOptional = true)
        element("sellerId", Int.serializer().nullable.descriptor, isOptional = true)
        element("deviceId", String.serializer().nullable.descriptor, isOptional = true)
        // The cards descriptor comes from index 3 of
        // PaymentStatusResponse.typeParametersSerializers(), made nullable to match the List?
        // field.
        element("cards", PaymentStatusResponse.typeParametersSerializers()[3].descriptor.nullable, isOptional = true)
        element("pspNotification", PspNotificationSerializer.nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: PaymentStatusResponse) {
        @Suppress("UNCHECKED_CAST")
        val cardsSerializer = PaymentStatusResponse.typeParametersSerializers()[3] as KSerializer<List<CardResponse>>
        // Each element is written between beginStructure and endStructure, by the index that the
        // descriptor assigned to it.
        val kOutput = encoder.beginStructure(descriptor)
        // Writes an element only when the format requests defaults or the value differs from its
        // default (0, 0, "", null, null); for example, id = 0 is left out when defaults are not
        // requested.
        if (kOutput.shouldEncodeElementDefault(descriptor, 0) || value.id != 0) kOutput.encodeIntElement(descriptor, 0, value.id)
        if (kOutput.shouldEncodeElementDefault(descriptor, 1) || value.sellerId != 0) kOutput.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.sellerId)
        if (kOutput.shouldEncodeElementDefault(descriptor, 2) || value.deviceId != "") kOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.deviceId)
        if (kOutput.shouldEncodeElementDefault(descriptor, 3) || value.cards != null) kOutput.encodeNullableSerializableElement(descriptor, 3, cardsSerializer, value.cards)
        if (kOutput.shouldEncodeElementDefault(descriptor, 4) || value.pspNotification !=
            null
        ) kOutput.encodeNullableSerializableElement(descriptor, 4, PspNotificationSerializer, value.pspNotification)
        kOutput.endStructure(descriptor)
    }

    /**
     * The array order must match the descriptor indices, because the format reads child
     * serializers by position.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val s0 = PaymentStatusResponse.typeParametersSerializers()
        @Suppress("UNCHECKED_CAST")
        val cardsSerializer = s0[3] as KSerializer<List<CardResponse>>
        return arrayOf(
            Int.serializer(),
            Int.serializer().nullable,
            String.serializer().nullable,
            cardsSerializer.nullable,
            PspNotificationSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): PaymentStatusResponse {
        var bitMask0 = 0
        // Each local starts at a placeholder; the bit mask, not these values, decides what the
        // constructor receives.
        var local0: Int? = 0
        var local1: Int? = null
        var local2: String? = null
        var local3: List<CardResponse>? = null
        var local4: PspNotificationResponse? = null
        val loc = PaymentStatusResponse.typeParametersSerializers()
        @Suppress("UNCHECKED_CAST")
        val cardsSerializer = loc[3] as KSerializer<List<CardResponse>>
        val input = decoder.beginStructure(descriptor)
        // In sequential mode all five elements are read in order and the mask is set to all five
        // bits.
        if (input.decodeSequentially()) {
            // Elements arrive in declaration order, so no index lookup is needed.
            local0 = input.decodeIntElement(descriptor, 0)
            local1 = input.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null)
            local2 = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            local3 = input.decodeNullableSerializableElement(descriptor, 3, cardsSerializer, null)
            local4 = input.decodeNullableSerializableElement(descriptor, 4, PspNotificationSerializer, null)
            bitMask0 = 0b11111
        } else {
            // Otherwise the format returns element indices in input order until DECODE_DONE, and
            // each index read sets bit (1 shl index).
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = input.decodeIntElement(descriptor, index)
                        bitMask0 = bitMask0 or (1 shl index)
                    }

                    1 -> {
                        // A key that appears again is decoded again, with the earlier value passed
                        // as the previous value.
                        local1 = input.decodeNullableSerializableElement(descriptor, index, Int.serializer(), local1)
                        bitMask0 = bitMask0 or (1 shl index)
                    }

                    2 -> {
                        local2 = input.decodeNullableSerializableElement(descriptor, index, String.serializer(), local2)
                        bitMask0 = bitMask0 or (1 shl index)
                    }

                    3 -> {
                        local3 = input.decodeNullableSerializableElement(descriptor, index, cardsSerializer, local3)
                        bitMask0 = bitMask0 or (1 shl index)
                    }

                    4 -> {
                        local4 = input.decodeNullableSerializableElement(descriptor, index, PspNotificationSerializer, local4)
                        bitMask0 = bitMask0 or (1 shl index)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure only after the loop, so the format can finish reading the object.
        input.endStructure(descriptor)
        // An unset bit picks the default; for example, if only id and cards arrive, the mask is
        // 0b1001, so sellerId becomes 0, deviceId "", and pspNotification null.
        return PaymentStatusResponse(
            if (bitMask0 and 0b1 == 0) 0 else local0!!,
            if (bitMask0 and 0b10 == 0) 0 else local1,
            if (bitMask0 and 0b100 == 0) "" else local2,
            if (bitMask0 and 0b1000 == 0) null else local3,
            if (bitMask0 and 0b10000 == 0) null else local4
        )
    }
}
