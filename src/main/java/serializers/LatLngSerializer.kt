/*
 * Serializes a Maps LatLng as a structure of two doubles, with latitude at index 0 and longitude
 * at index 1. Decoding accepts the elements in whatever order the decoder reports them and fails
 * when either coordinate is missing.
 */
package serializers

import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object LatLngSerializer : KSerializer<LatLng> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.google.android.gms.maps.model.LatLng") {
            element<Double>("latitude")
            element<Double>("longitude")
        }

    override fun serialize(encoder: Encoder, value: LatLng) {
        encoder.encodeStructure(descriptor) {
            encodeDoubleElement(descriptor, 0, value.latitude)
            encodeDoubleElement(descriptor, 1, value.longitude)
        }
    }

    override fun deserialize(decoder: Decoder): LatLng {
        // NaN marks a coordinate that has not been read yet, so an input whose decoded value is
        // itself NaN is rejected as well.
        var lat = Double.NaN
        var lng = Double.NaN

        return decoder.decodeStructure(descriptor) {
            // decodeSequentially is not consulted, so even sequential formats go through the index
            // loop.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> lat = decodeDoubleElement(descriptor, index = 0)
                    1 -> lng = decodeDoubleElement(descriptor, index = 1)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> error("Unexpected index: $index")
                }
            }

            // For example, input that carries only latitude leaves lng as NaN, and error throws
            // IllegalStateException.
            if (lat.isNaN() || lng.isNaN()) {
                error("Can not parse json")
            }

            LatLng(lat, lng)
        }
    }
}
