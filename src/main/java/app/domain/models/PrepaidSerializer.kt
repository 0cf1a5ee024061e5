/*
 * Writes and reads Prepaid as a four-field structure. serialize writes all four fields in
 * descriptor order. deserialize accepts any order and any subset, and passes a bitmask of the
 * fields it saw to Prepaid as its first argument.
 */
package app.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Prepaid's four fields; one left out of the input keeps its default. */
object PrepaidSerializer : KSerializer<Prepaid> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("fi.melranex.sharedlogic.refactored.domain.models.PaymentMethod.Prepaid") {
            // isOptional lets a decoder accept input that leaves these fields out.
            element<Double>("initialTopUpValue", isOptional = true)
            element<Double>("recurringTopUpValue", isOptional = true)
            element<Double>("minimumBalance", isOptional = true)
            element<Boolean>("topUpEnabled", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: Prepaid) {
        val output = encoder.beginStructure(descriptor)
        output.encodeDoubleElement(descriptor, 0, value.initialTopUpValue)
        output.encodeDoubleElement(descriptor, 1, value.recurringTopUpValue)
        output.encodeDoubleElement(descriptor, 2, value.minimumBalance)
        output.encodeBooleanElement(descriptor, 3, value.topUpEnabled)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Prepaid {
        val input = decoder.beginStructure(descriptor)
        // Bit n is set when element n arrives. For example, only recurringTopUpValue (1) and
        // topUpEnabled (3) give 0b1010, which is 10.
        var seen = 0
        // Slots 0 to 2 hold the doubles by element index, and a missing one stays 0.0 with its bit
        // clear.
        val numbers = DoubleArray(3)
        var topUpEnabled = false
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // Index 3 is the only Boolean element, so every other index goes into a double slot.
            if (index == 3) topUpEnabled = input.decodeBooleanElement(descriptor, 3)
            else numbers[index] = input.decodeDoubleElement(descriptor, index)
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        return Prepaid(seen, numbers[0], numbers[1], numbers[2], topUpEnabled)
    }
}
