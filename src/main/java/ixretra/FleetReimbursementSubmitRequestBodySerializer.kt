/*
 * Encodes and decodes FleetReimbursementSubmitRequestBody as a structure of three required
 * elements: bic, iban and electricity_price_cents_per_kwh. Element indexes 0 to 2 tie the
 * descriptor, serialize, childSerializers and deserialize together, so reordering one without the
 * others would mix up fields. Serializing writes all three values every time, since none has a
 * default. Deserializing tracks which elements arrived in a bitmask and fails unless every one
 * did.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package ixretra

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FleetReimbursementSubmitRequestBodySerializer : GeneratedSerializer<FleetReimbursementSubmitRequestBody> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.FleetReimbursementSubmitRequestBody", this, 3).apply {
            // The false flag marks each element as required, which is why deserialize insists on
            // the full 0b111 mask.
            addElement("bic", false)
            addElement("iban", false)
            addElement("electricity_price_cents_per_kwh", false)
        }

    override fun serialize(encoder: Encoder, value: FleetReimbursementSubmitRequestBody) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.bic)
        encodeStringElement(descriptor, 1, value.iban)
        encodeDoubleElement(descriptor, 2, value.electricityPricePerKwh)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Double.serializer()
    )

    override fun deserialize(decoder: Decoder): FleetReimbursementSubmitRequestBody = decoder.decodeStructure(descriptor) {
        var seen1 = 0b0
        var bic: String? = null
        var iban: String? = null
        // The price starts at 0.0 only because a Double cannot be null; the mask, not this value,
        // decides whether the price was present.
        var electricityPricePerKwh: Double = 0.0
        if (decodeSequentially()) {
            bic = decodeStringElement(descriptor, 0)
            iban = decodeStringElement(descriptor, 1)
            electricityPricePerKwh = decodeDoubleElement(descriptor, 2)
            // Sequential decoders deliver every element in order, so all three bits are set at
            // once.
            seen1 = 0b111
        } else loop@while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    bic = decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 0b1
                }
                1 -> {
                    iban = decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 0b10
                }
                2 -> {
                    electricityPricePerKwh = decodeDoubleElement(descriptor, 2)
                    seen1 = seen1 or 0b100
                }
                CompositeDecoder.DECODE_DONE -> break@loop;
                else -> throw UnknownFieldException(index)
            }
        }
        // Bit i stands for element i; e.g. input with only bic and iban gives 0b011, which differs
        // from 0b111 and throws for the missing price element.
        if (seen1 != 0b111) throwMissingFieldException(seen1, 0b111, descriptor)
        // The non-null assertions hold because the mask check above guarantees bic and iban were
        // assigned.
        FleetReimbursementSubmitRequestBody(bic!!, iban!!, electricityPricePerKwh)
    }
}
