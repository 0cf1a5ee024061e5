/*
 * Converts GetInvoiceResponseInvoice to and from a structure of six optional, nullable invoice
 * elements. Decoding fills one local per element, either in fixed order when the decoder reads
 * sequentially or by looping on element indices until -1. It then passes all six locals straight
 * to the constructor. Encoding writes each field only when it is non-null or when the output
 * requests defaults, so null fields are normally left out.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.payments.api

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import oc.KSerializer
import pc.BuiltinSerializers
import qc.SerialDescriptor
import rc.CompositeDecoder
import rc.CompositeEncoder
import rc.Decoder
import rc.Encoder
import sc.BooleanSerializer
import sc.GeneratedSerializer
import sc.IntSerializer
import sc.StringSerializer

internal object GetInvoiceResponseInvoiceSerializer : GeneratedSerializer<GetInvoiceResponseInvoice> {
    /**
     * Each element is added with true, marking it optional, so missing keys are accepted instead
     * of raising a missing field error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.GetInvoiceResponse.Invoice", this, 6).apply {
        addElement("id", true)
        addElement("creationDate", true)
        addElement("amount", true)
        addElement("currency", true)
        addElement("status", true)
        addElement("hasUnfinishedPayment", true)
    }

    /**
     * The order must match the descriptor's element indices: Int, String, Int, String, String,
     * Boolean, each allowing null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BuiltinSerializers.getNullable(IntSerializer),
            BuiltinSerializers.getNullable(StringSerializer),
            BuiltinSerializers.getNullable(IntSerializer),
            BuiltinSerializers.getNullable(StringSerializer),
            BuiltinSerializers.getNullable(StringSerializer),
            BuiltinSerializers.getNullable(BooleanSerializer)
        )
    }

    /**
     * Each decode call receives the local's current value as the previous value. That value is
     * null unless the same index already appeared earlier in the input.
     */
    override fun deserialize(decoder: Decoder): GetInvoiceResponseInvoice {
        var id: Int? = null
        val descriptor: SerialDescriptor = this.descriptor
        var creationDate: String? = null
        // Bits 1, 2, 4, 8, 16 and 32 stand for indices 0 to 5, and 63 means all six were read.
        var seenMask: Int
        var amount: Int? = null
        var currency: String? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var status: String? = null
        var hasUnfinishedPayment: Boolean? = null
        if (input.decodeSequentially()) {
            id = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, id) as Int?
            creationDate = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, creationDate) as String?
            amount = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, amount) as Int?
            currency = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, currency) as String?
            status = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, status) as String?
            hasUnfinishedPayment = input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, hasUnfinishedPayment) as Boolean?
            seenMask = 63
        } else {
            // Starts empty, and each branch below ORs in the bit for its index.
            seenMask = 0
            var reading: Boolean = true
            while (reading) {
                val index: Int = input.decodeElementIndex(descriptor)
                // -1 ends the loop, and any index above 5 falls to the else branch and throws
                // UnknownFieldException.
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        id = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer, id) as Int?
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        creationDate = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, creationDate) as String?
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        amount = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer, amount) as Int?
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        currency = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, currency) as String?
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        status = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, status) as String?
                        seenMask = seenMask or 16
                    }
                    5 -> {
                        hasUnfinishedPayment = input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, hasUnfinishedPayment) as Boolean?
                        seenMask = seenMask or 32
                    }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        input.endStructure(descriptor)
        // seenMask is not consulted here. An absent element and one sent as null both leave its
        // local at null, so the constructor receives the same value either way. For example, input
        // with only id 7 and status "paid" yields null for the other four fields.
        return GetInvoiceResponseInvoice(id, creationDate, amount, currency, status, hasUnfinishedPayment)
    }

    override fun serialize(encoder: Encoder, value: GetInvoiceResponseInvoice) {
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Each field repeats one pattern: ask shouldEncodeElementDefault for its index, then write
        // the value when that is true or the value is non-null. With defaults off, an invoice
        // whose only set field is amount produces a single amount element.
        var encodeDefault: Boolean = output.shouldEncodeElementDefault(descriptor, 0)
        val id: Int? = value.id
        if (encodeDefault || id != null) {
            output.encodeNullableSerializableElement(descriptor, 0, IntSerializer, id)
        }
        encodeDefault = output.shouldEncodeElementDefault(descriptor, 1)
        val creationDate: String? = value.creationDate
        if (encodeDefault || creationDate != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, creationDate)
        }
        encodeDefault = output.shouldEncodeElementDefault(descriptor, 2)
        val amount: Int? = value.amount
        if (encodeDefault || amount != null) {
            output.encodeNullableSerializableElement(descriptor, 2, IntSerializer, amount)
        }
        encodeDefault = output.shouldEncodeElementDefault(descriptor, 3)
        val currency: String? = value.currency
        if (encodeDefault || currency != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, currency)
        }
        encodeDefault = output.shouldEncodeElementDefault(descriptor, 4)
        val status: String? = value.status
        if (encodeDefault || status != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, status)
        }
        encodeDefault = output.shouldEncodeElementDefault(descriptor, 5)
        val hasUnfinishedPayment: Boolean? = value.hasUnfinishedPayment
        if (encodeDefault || hasUnfinishedPayment != null) {
            output.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer, hasUnfinishedPayment)
        }
        // Closes the structure opened by beginStructure. The two calls pair even when no field was
        // written.
        output.endStructure(descriptor)
    }
}
