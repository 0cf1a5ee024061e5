/*
 * Converts GetInvoiceResponse, a wrapper holding a list of invoices under the single optional
 * element data, to and from a structure. The list itself is handled by the serializer at index 0
 * of GetInvoiceResponse.childSerializers, which childSerializers() also returns. A missing data
 * element decodes to an empty list. An empty list is left out on encoding unless defaults are
 * requested.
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
import sc.GeneratedSerializer

internal object GetInvoiceResponseSerializer : GeneratedSerializer<GetInvoiceResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.GetInvoiceResponse", this, 1).apply {
        addElement("data", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(GetInvoiceResponse.childSerializers[0])

    override fun deserialize(decoder: Decoder): GetInvoiceResponse {
        val descriptor: SerialDescriptor = this.descriptor
        var data: ArrayList<GetInvoiceResponseInvoice>? = null
        var seenMask: Int
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        if (input.decodeSequentially()) {
            data = input.decodeSerializableElement(descriptor, 0, GetInvoiceResponse.childSerializers[0], data) as ArrayList<GetInvoiceResponseInvoice>?
            seenMask = 1
        } else {
            seenMask = 0
            var reading: Boolean = true
            var index: Int
            while (reading) {
                index = input.decodeElementIndex(descriptor)
                if (index != -1) {
                    // Only index 0 exists, so any other index throws. seenMask is set to 1
                    // directly because there is only one bit to track.
                    if (index != 0) throw UnknownFieldException(index) else {
                        data = input.decodeSerializableElement(descriptor, 0, GetInvoiceResponse.childSerializers[0], data) as ArrayList<GetInvoiceResponseInvoice>?
                        seenMask = 1
                    }
                } else reading = false
            }
        }
        input.endStructure(descriptor)
        // seenMask is not checked. If data never appeared it is still null and becomes an empty
        // list, so input {} gives a response with an empty data list.
        return GetInvoiceResponse(data ?: emptyList())
    }

    override fun serialize(encoder: Encoder, value: GetInvoiceResponse) {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        val `companion`: GetInvoiceResponse.Companion = GetInvoiceResponse.Companion
        val encodeDefault: Boolean = composite.shouldEncodeElementDefault(descriptor, 0)
        val self: GetInvoiceResponse = value
        val output: CompositeEncoder = composite
        val serialDesc: SerialDescriptor = descriptor
        // List equality compares contents, so any empty list matches the fresh ArrayList. Such a
        // list is skipped unless shouldEncodeElementDefault returned true.
        if (encodeDefault || self.data != ArrayList<GetInvoiceResponseInvoice>()) {
            output.encodeSerializableElement(serialDesc, 0, GetInvoiceResponse.childSerializers[0] as KSerializer<List<GetInvoiceResponseInvoice>>, self.data)
        }
        composite.endStructure(descriptor)
    }
}
