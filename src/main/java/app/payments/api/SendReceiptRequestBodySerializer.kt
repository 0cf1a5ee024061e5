/*
 * Converts SendReceiptRequestBody to and from a structure of four optional, nullable elements in
 * the descriptor's index order. Decoding reads the elements either in one fixed pass or through an
 * index loop that stops at -1, tracking seen elements in seenMask. It builds the body from
 * whatever locals were filled and leaves the rest null. Encoding skips null fields unless the
 * output requests defaults, so an absent element and a null value mean the same in both
 * directions.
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
import sc.GeneratedSerializer
import sc.IntSerializer
import sc.StringSerializer

internal object SendReceiptRequestBodySerializer : GeneratedSerializer<SendReceiptRequestBody> {
    /**
     * All four elements are optional (true), so an empty object decodes to a body with every field
     * null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.SendReceiptRequestBody", this, 4).apply {
        addElement("deviceId", true)
        addElement("chargeId", true)
        addElement("email", true)
        addElement("name", true)
    }

    /**
     * The order follows the descriptor: String, Int, String, String, all nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            BuiltinSerializers.getNullable(StringSerializer),
            BuiltinSerializers.getNullable(IntSerializer),
            BuiltinSerializers.getNullable(StringSerializer),
            BuiltinSerializers.getNullable(StringSerializer)
        )
    }

    override fun deserialize(decoder: Decoder): SendReceiptRequestBody {
        val descriptor: SerialDescriptor = this.descriptor
        var deviceId: String? = null
        var chargeId: Int? = null
        // Bits 1, 2, 4 and 8 stand for indices 0 to 3, and 15 means every element was read.
        var seenMask: Int
        var email: String? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var name: String? = null
        // When the decoder reports sequential access, every element is read once in index order
        // with no index lookups.
        if (input.decodeSequentially()) {
            deviceId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, deviceId) as String?
            chargeId = input.decodeNullableSerializableElement(descriptor, 1, IntSerializer, chargeId) as Int?
            email = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, email) as String?
            name = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, name) as String?
            seenMask = 15
        } else {
            seenMask = 0
            var reading: Boolean = true
            while (reading) {
                val index: Int = input.decodeElementIndex(descriptor)
                // -1 ends the loop, and any index above 3 throws UnknownFieldException.
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        deviceId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, deviceId) as String?
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        chargeId = input.decodeNullableSerializableElement(descriptor, 1, IntSerializer, chargeId) as Int?
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        email = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, email) as String?
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        name = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, name) as String?
                        seenMask = seenMask or 8
                    }
                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }
        input.endStructure(descriptor)
        // seenMask is only bookkeeping here. For input with only chargeId 42 it ends as 2, and the
        // body gets chargeId 42 and null for the rest, the same as the constructor defaults.
        return SendReceiptRequestBody(deviceId, chargeId, email, name)
    }

    override fun serialize(encoder: Encoder, value: SendReceiptRequestBody) {
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // With defaults off, a body with only email set writes just the email element. With
        // defaults on, all four are written, nulls included.
        var encodeDefault: Boolean = output.shouldEncodeElementDefault(descriptor, 0)
        val deviceId: String? = value.deviceId
        if (encodeDefault || deviceId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, deviceId)
        }
        encodeDefault = output.shouldEncodeElementDefault(descriptor, 1)
        val chargeId: Int? = value.chargeId
        if (encodeDefault || chargeId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, IntSerializer, chargeId)
        }
        encodeDefault = output.shouldEncodeElementDefault(descriptor, 2)
        val email: String? = value.email
        if (encodeDefault || email != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, email)
        }
        encodeDefault = output.shouldEncodeElementDefault(descriptor, 3)
        val name: String? = value.name
        if (encodeDefault || name != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, name)
        }
        output.endStructure(descriptor)
    }
}
