/*
 * Reads and writes HomeChargerLocation as a three-element structure (coordinates, address, city),
 * following the same pattern as the other serializers here. The serialize method writes an element
 * when the format wants defaults or the value is non-null. The deserialize method either reads all
 * three elements in order or polls element indices, recording which ones arrived in a bitmask
 * passed to the HomeChargerLocation constructor. Coordinates are handed to
 * UpdateCoordinates.serializer().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package ixretra

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LocationUpdateSerializer : GeneratedSerializer<HomeChargerLocation> {
    /**
     * All three keys are optional. The index order (0 coordinates, 1 address, 2 city) is shared by
     * serialize, childSerializers and deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.HomeChargerUpdateRequestBody.Location", this, 3).also {
        it.addElement("coordinates", isOptional = true)
        it.addElement("address", isOptional = true)
        it.addElement("city", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: HomeChargerLocation) {
        val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // null counts as the default here, so when the format omits defaults a null field produces
        // no key at all.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.coordinates != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, UpdateCoordinates.serializer(), value.coordinates)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.address != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.address)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.city != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.city)
        }
        composite.endStructure(descriptor)
    }

    /**
     * The order must match the descriptor indices. Every entry is nullable because all three
     * properties accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(UpdateCoordinates.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): HomeChargerLocation {
        // Bit n is set when element n was read
        var index: Int
        var coordinates: UpdateCoordinates?
        var address: String?
        var city: String?
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Sequential mode reads every element, so the mask is 7, with bits 0 to 2 set.
        if (composite.decodeSequentially()) {
            coordinates = composite.decodeNullableSerializableElement(descriptor, 0, UpdateCoordinates.serializer(), null)
            address = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            city = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            index = 7
        } else {
            var coordinates2: UpdateCoordinates? = null
            var done = false
            var address2: String? = null
            var index2 = 0
            var city2: String? = null
            while (!done) {
                // -1 ends the loop. Any index outside 0 to 2 throws UnknownFieldException.
                when (val decodeElementIndex: Int = composite.decodeElementIndex(descriptor)) {
                    -1 -> done = true
                    0 -> {
                        coordinates2 = composite.decodeNullableSerializableElement(descriptor, 0,                      UpdateCoordinates.serializer(), coordinates2)
                        // Going through Byte leaves the value unchanged because the mask never
                        // exceeds 7 (1 or 2 or 4). For example, after coordinates and city have
                        // been read it is 5.
                        index2 = (index2.toInt() or 1).toByte().toInt()
                    }
                    1 -> {
                        address2 = composite.decodeNullableSerializableElement(descriptor, 1,                      String.serializer(), address2)
                        index2 = (index2.toInt() or 2).toByte().toInt()
                    }
                    2 -> {
                        city2 = composite.decodeNullableSerializableElement(descriptor, 2,                      String.serializer(), city2)
                        index2 = (index2.toInt() or 4).toByte().toInt()
                    }
                    else -> {
                        throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
            coordinates = coordinates2
            address = address2
            city = city2
            index = index2
        }
        composite.endStructure(descriptor)
        // The mask is passed first, followed by the three values in descriptor order.
        return HomeChargerLocation(index, coordinates, address, city)
    }
}
