// The library's helpers for generated serializers are not public API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package apimodels.registration

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer

/**
 * Serializes a voucher validation reply that holds a single Double field, cents, at element index
 * 0.
 */
@OptIn(InternalSerializationApi::class)
object ValidateVoucherResponseSerializer : GeneratedSerializer<ValidateVoucherResponse> {
    /**
     * The element is optional, so input without cents still decodes and leaves the 0.0 default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.registration.ValidateVoucherResponse", this, 1).also {
        it.addElement("cents", true)
    }

    override fun serialize(encoder: Encoder, value: ValidateVoucherResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // cents is written only when defaults are requested or it differs from 0.0 by
        // Double.compareTo; for example 250.0 is written and 0.0 is omitted. Because compareTo
        // orders -0.0 below 0.0 and NaN above it, both of those values are written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.cents.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(descriptor, 0, value.cents)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer())

    override fun deserialize(decoder: Decoder): ValidateVoucherResponse {
        val dec = decoder.beginStructure(descriptor)
        var cents = 0.0

        // A sequential format supplies cents directly; otherwise indices are read until
        // DECODE_DONE, a repeated cents keeps the last value, and any other index throws
        // UnknownFieldException.
        if(dec.decodeSequentially()) {
           cents = dec.decodeDoubleElement(descriptor, 0)
        } else {
            loop@ while (true) {
               when(val i = dec.decodeElementIndex(descriptor)) {
                   0 -> {
                       cents = dec.decodeDoubleElement(descriptor, 0)
                   }
                   CompositeDecoder.DECODE_DONE -> break@loop

                   else -> throw UnknownFieldException(i)
               }
            }
        }

        dec.endStructure(descriptor)

        return ValidateVoucherResponse(cents)
    }
}
