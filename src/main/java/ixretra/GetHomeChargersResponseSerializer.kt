/*
 * Converts GetHomeChargersResponse to and from a structure with one optional element, data, a
 * nullable list whose items ChargerSerializer handles. deserialize reads data on either the
 * sequential or the index-driven path and leaves it null when the key is absent. serialize writes
 * it only when it is non-null or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package ixretra

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object GetHomeChargersResponseSerializer : GeneratedSerializer<GetHomeChargersResponse> {
    /**
     * This field must be declared before descriptor, because the descriptor builder reads it
     * through childSerializers during object initialization. Placed after, it would still be null
     * at that point.
     */
    private val dataSerializer = ListSerializer(ChargerSerializer)

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetHomeChargersResponse") {
            element("data", childSerializers()[0].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            dataSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): GetHomeChargersResponse {
        var data: ArrayList<Charger>? = null
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        if (compositeDecoder.decodeSequentially()) {
            // The cast narrows the List produced by ListSerializer to the ArrayList type of data.
            data = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, dataSerializer, null) as ArrayList<Charger>?
        } else {
            var decodeStatus = true
            while (decodeStatus) {
                // Only index 0 is known. -1 ends the loop, and any other index throws
                // UnknownFieldException.
                val decodeElement = compositeDecoder.decodeElementIndex(descriptor)
                when (decodeElement) {
                    -1 -> decodeStatus = false
                    0 -> {
                        data = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, dataSerializer, data) as ArrayList<Charger>?
                    }
                    else -> throw UnknownFieldException(decodeElement)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return GetHomeChargersResponse(data)
    }

    override fun serialize(encoder: Encoder, value: GetHomeChargersResponse) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null data is left out unless the format requests defaults. For example, a response
        // with data = null is written as an empty structure.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.data != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 0, dataSerializer, value.data)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
