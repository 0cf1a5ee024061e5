/*
 * Converts CreditWorthinessResponse to and from a structure of two required elements: the failure
 * flag at index 0 and the metrics list at index 1. When the decoder allows sequential access,
 * decoding reads both elements in order. Otherwise it loops over element indices until -1 and
 * records each element it sees as a bit in seenMask. The object is built only when both bits are
 * set. The list itself goes through the serializer shared in
 * CreditWorthinessResponse.childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.payments.api

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import oc.KSerializer
import qc.SerialDescriptor
import rc.CompositeDecoder
import rc.CompositeEncoder
import rc.Decoder
import rc.Encoder
import sc.BooleanSerializer
import sc.GeneratedSerializer

internal object CreditWorthinessResponseSerializer : GeneratedSerializer<CreditWorthinessResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.CreditWorthinessResponse", this, 2).apply {
        // The false argument marks the element as not optional, which is what makes its absence
        // fail in deserialize.
        addElement("hasMetricFailures", false)
        addElement("metrics", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, CreditWorthinessResponse.childSerializers[1]!!)

    override fun deserialize(decoder: Decoder): CreditWorthinessResponse {
        val descriptor: SerialDescriptor = this.descriptor
        var hasMetricFailures: Boolean
        var metrics: List<CreditWorthinessMetric>? = null
        // Bit 1 records hasMetricFailures and bit 2 records metrics, so 3 means both were read.
        var seenMask: Int
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val serializers: Array<KSerializer<*>?> = CreditWorthinessResponse.childSerializers
        if (input.decodeSequentially()) {
            hasMetricFailures = input.decodeBooleanElement(descriptor, 0)
            metrics = input.decodeSerializableElement(descriptor, 1, serializers[1]!!, metrics) as List<CreditWorthinessMetric>?
            seenMask = 3
        } else {
            // This placeholder only makes the variable definitely assigned. A missing flag is
            // caught by the mask check after the loop, not by this value.
            hasMetricFailures = false
            seenMask = 0
            var reading: Boolean = true
            var index: Int
            while (reading) {
                index = input.decodeElementIndex(descriptor)
                if (index != -1) {
                    if (index != 0) {
                        // Any index other than 0, 1 or -1 is rejected with UnknownFieldException
                        // instead of being skipped.
                        if (index != 1) throw UnknownFieldException(index) else {
                            metrics = input.decodeSerializableElement(descriptor, 1, serializers[1]!!, metrics) as List<CreditWorthinessMetric>?
                            seenMask = seenMask or 2
                        }
                    } else {
                        hasMetricFailures = input.decodeBooleanElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                } else {
                    reading = false
                }
            }
        }
        input.endStructure(descriptor)
        // For example, input holding only metrics leaves seenMask at 2, so this throws a missing
        // field exception instead of building an object with the placeholder false.
        if (seenMask != 3) kotlinx.serialization.internal.throwMissingFieldException(seenMask, 3, descriptor)
        // metrics is set whenever bit 2 is set, and the mask check above has already required that
        // bit.
        return CreditWorthinessResponse(hasMetricFailures, metrics!!)
    }

    override fun serialize(encoder: Encoder, value: CreditWorthinessResponse) {
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.hasMetricFailures)
        output.encodeSerializableElement(descriptor, 1, CreditWorthinessResponse.childSerializers[1] as KSerializer<List<CreditWorthinessMetric>>, value.metrics)
        output.endStructure(descriptor)
    }
}
