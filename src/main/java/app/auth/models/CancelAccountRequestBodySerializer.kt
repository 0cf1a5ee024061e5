/*
 * Hand-written serializer for CancelAccountRequestBody with one required string element, source,
 * at index 0. serialize writes it as element 0. deserialize reads it in one pass when the decoder
 * reports sequential order, or otherwise loops over element indices until DECODE_DONE.
 * childSerializers and descriptor must agree on that single element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.auth.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object CancelAccountRequestBodySerializer : GeneratedSerializer<CancelAccountRequestBody> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.CancelAccountRequestBody",
        ) {
            // Required: deserialize ends with source!!, so input lacking source throws a
            // NullPointerException rather than a missing-field error.
            element<String>("source", isOptional = false)
        }

    override fun serialize(
        encoder: Encoder,
        value: CancelAccountRequestBody,
    ) = encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, 0, value.source) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): CancelAccountRequestBody =
        decoder.decodeStructure(descriptor) {
            var source: String? = null
            if (decodeSequentially()) {
                // Sequential mode skips the index lookup, so element 0 is read directly.
                source = decodeStringElement(descriptor, 0)
            } else {
                loop@ while (true) {
                    // Indices may arrive in any order, and any index other than 0 raises
                    // UnknownFieldException, so extra keys fail decoding.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> source = decodeStringElement(descriptor, index)
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            return@decodeStructure CancelAccountRequestBody(
                source = source!!,
            )
        }
}
