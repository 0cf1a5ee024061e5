/*
 * Serializes ProductsInfoResponse as a structure with a single optional products element, using
 * the list serializer stored at index 0 of ProductsInfoResponse.childSerializers. When encoding,
 * the list is left out if it is empty, unless the format asks for defaults. When decoding, a bit
 * mask records whether products appeared, and an empty list is used when it did not.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package products

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ProductsInfoResponseSerializer : GeneratedSerializer<ProductsInfoResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.feature.account.data.models.ProductsInfoResponse", this, 1).apply {
        addElement("products", isOptional = true)
    }
    override fun serialize(encoder: Encoder, value: ProductsInfoResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // An empty list equals the default, so it is written only when shouldEncodeElementDefault
        // returns true for this element.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.products != emptyList<String>())
            compositeEncoder.encodeSerializableElement(descriptor, 0, ProductsInfoResponse.childSerializers[0] as KSerializer<List<String>>, value.products)
        compositeEncoder.endStructure(descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ProductsInfoResponse.childSerializers[0])
    }
    override fun deserialize(decoder: Decoder): ProductsInfoResponse {
        var productsField: List<String>? = null
        var bitMask0 = 0
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Sequential formats deliver elements in order, so products is read once and marked as
        // present without an index loop.
        if (compositeDecoder.decodeSequentially()) {
            productsField = compositeDecoder.decodeSerializableElement(descriptor, 0, ProductsInfoResponse.childSerializers[0] as KSerializer<List<String>>)
            bitMask0 = 1
        } else
            while (true)
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        break
                    } 0 -> {
                        // The list decoded so far is passed as the previous value, so a repeated
                        // products key goes through the decoder with it.
                        productsField = compositeDecoder.decodeSerializableElement(descriptor, 0, ProductsInfoResponse.childSerializers[0] as KSerializer<List<String>>, productsField)
                        bitMask0 = bitMask0 or (1 shl 0)
                    }
                    else -> throw UnknownFieldException(index)
                }
        compositeDecoder.endStructure(descriptor)
        // Bit 0 unset means products never appeared. For example, input {} gives an empty list;
        // otherwise the decoded list is used, and the non-null assertion relies on bit 0 being
        // set.
        return ProductsInfoResponse(
            if ((bitMask0 and 0b1) == 0) emptyList() else productsField!!,
        )
    }
}
