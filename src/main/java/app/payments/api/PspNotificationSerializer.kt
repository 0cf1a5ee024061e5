/*
 * Encodes and decodes PspNotificationResponse through the kotlinx.serialization structure API,
 * with three nullable, optional elements: pspEnabled, cardChangeDeadline and
 * showCardChangeNotification. The descriptor assigns their indices 0 to 2, and the other members
 * use those indices in the same order. Every field defaults to null. Encoding therefore leaves out
 * null fields unless the format asks for defaults, and decoding turns any key that is absent into
 * null. PaymentStatusResponseSerializer uses this object for its nested pspNotification element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.payments.api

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
object PspNotificationSerializer :
    GeneratedSerializer<PspNotificationResponse> {

    /**
     * The serial name and element order fix the indices that serialize and deserialize use;
     * marking every element optional lets input leave any of the keys out.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.PspNotificationResponse"
        ) {
            element("pspEnabled", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("cardChangeDeadline", String.serializer().nullable.descriptor, isOptional = true)
            element("showCardChangeNotification", Boolean.serializer().nullable.descriptor, isOptional = true)
        }

    override fun serialize(
        encoder: Encoder,
        value: PspNotificationResponse
    ) {
        val kOutput = encoder.beginStructure(descriptor)
        // A field is written only when it is not null or the format requests defaults; for
        // example, with defaults off, a null pspEnabled produces no key at all.
        if (kOutput.shouldEncodeElementDefault(descriptor, 0) || value.pspEnabled != null) kOutput.encodeNullableSerializableElement(
            descriptor,
            0,
            Boolean.serializer(),
            value.pspEnabled
        )
        if (kOutput.shouldEncodeElementDefault(descriptor, 1) || value.cardChangeDeadline != null) kOutput.encodeNullableSerializableElement(
            descriptor,
            1,
            String.serializer(),
            value.cardChangeDeadline
        )
        if (kOutput.shouldEncodeElementDefault(descriptor, 2) || value.showCardChangeNotification != null) kOutput.encodeNullableSerializableElement(
            descriptor,
            2,
            Boolean.serializer(),
            value.showCardChangeNotification
        )
        kOutput.endStructure(descriptor)
    }

    /**
     * Listed in descriptor order, because the format matches child serializers to elements by
     * position.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable)

    override fun deserialize(decoder: Decoder): PspNotificationResponse {
        // Bit n of bitMask0 records that element n was read.
        var bitMask0 = 0
        var local0: Boolean? = null
        var local1: String? = null
        var local2: Boolean? = null
        val input = decoder.beginStructure(descriptor)
        // In sequential mode the three elements come in order, so all three are read and the mask
        // is set to 0b111.
        if (input.decodeSequentially()) {
            // Elements arrive in declaration order, so no index lookup is needed.
            local0 = input.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
            local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            local2 = input.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), null)
            bitMask0 = 0b111
        } else {
            // Otherwise indices are taken in input order until DECODE_DONE, and any index outside
            // 0 to 2 throws UnknownFieldException.
            loop@ while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The previous value is passed so that a repeated key is decoded against
                        // what was already read.
                        local0 = input.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            Boolean.serializer(),
                            local0
                        )
                        bitMask0 = bitMask0 or (1 shl index)
                    }

                    1 -> {
                        local1 = input.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            String.serializer(),
                            local1
                        )
                        bitMask0 = bitMask0 or (1 shl index)
                    }

                    2 -> {
                        local2 = input.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            Boolean.serializer(),
                            local2
                        )
                        bitMask0 = bitMask0 or (1 shl index)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Ends the structure only after every element has been consumed.
        input.endStructure(descriptor)
        // A missing element gives null; for example, if only cardChangeDeadline arrives, the mask
        // is 0b10, so both booleans stay null.
        return PspNotificationResponse(
            if (bitMask0 and 0b1 == 0) null else local0,
            if (bitMask0 and 0b10 == 0) null else local1,
            if (bitMask0 and 0b100 == 0) null else local2
        )
    }
}
