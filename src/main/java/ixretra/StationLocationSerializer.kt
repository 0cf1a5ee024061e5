/*
 * Converts StationLocation values to and from an eight-element structure for
 * kotlinx.serialization: an int id, six nullable strings and nested coordinates handled by
 * StationCoordinates.serializer(). Element indices 0 to 7 tie the descriptor, serialize,
 * childSerializers and deserialize together, so any field change must be made in all four places.
 * Encoding skips elements that equal their default unless the format asks for defaults. Decoding
 * accepts sequential or index-driven input and builds a presence bitmask that goes to the
 * StationLocation constructor.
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

/**
 * The suppressions and opt-in allow the use of the library's internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor types.
 */
@OptIn(InternalSerializationApi::class)
object StationLocationSerializer : GeneratedSerializer<StationLocation> {
    /**
     * Every key is optional, so input with any subset of them decodes. The key openHours is
     * camel-case while the others are single words, and it must match the input exactly.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetHomeChargerStatsResponse.ChargeHistory.Station.Location", this, 8).also {
        it.addElement("id", isOptional = true)
        it.addElement("place", isOptional = true)
        it.addElement("address", isOptional = true)
        it.addElement("city", isOptional = true)
        it.addElement("accessibility", isOptional = true)
        it.addElement("openHours", isOptional = true)
        it.addElement("contact", isOptional = true)
        it.addElement("coordinates", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: StationLocation) {
        val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // id is treated as default when it equals -1. For example, id = -1 with defaults omitted
        // writes no id key, while id = 0 is written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != -1) {
            composite.encodeIntElement(descriptor, 0, value.id)
        }
        // For the string fields, null is the default. A null value is skipped unless the format
        // asks for defaults, in which case it is written as null.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.place != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.place)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.address != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.address)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.city != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.city)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.accessibility != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.accessibility)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.openHours != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.openHours)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.contact != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.contact)
        }
        // The nested coordinates are written through StationCoordinates.serializer(), so its lat
        // and lng become a sub-object.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.coordinates != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, StationCoordinates.serializer(), value.coordinates)
        }
        composite.endStructure(descriptor)
    }

    /**
     * Entry i must match the serializer used for element i. Only id is non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable, StationCoordinates.serializer().nullable)
    }

    /**
     * Reads all eight elements in order when the decoder supports sequential decoding. Otherwise
     * it loops on decodeElementIndex until the end signal.
     */
    override fun deserialize(decoder: Decoder): StationLocation {
        // Bit n is set when element n was read
        var index: Int
        var id: Int
        var place: String?
        var address: String?
        var city: String?
        var accessibility: String?
        var openHours: String?
        var contact: String?
        var coordinates: StationCoordinates?
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Sequential decoding delivers every element, so the mask is 255, with bits 0 to 7 all on.
        if (composite.decodeSequentially()) {
            id = composite.decodeIntElement(descriptor, 0)
            place = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            address = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            city = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            accessibility = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            openHours = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
            contact = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
            coordinates = composite.decodeNullableSerializableElement(descriptor, 7, StationCoordinates.serializer(), null)
            index = 255
        } else {
            var done = false
            // Starting values are 0 for id and null for the rest. Keys missing from the input keep
            // them, and their mask bits stay clear.
            var id2 = 0
            var place2: String? = null
            var address2: String? = null
            var city2: String? = null
            var accessibility2: String? = null
            var openHours2: String? = null
            var contact2: String? = null
            var coordinates2: StationCoordinates? = null
            var index2 = 0
            while (!done) {
                // -1 ends the loop. Indices above 7 throw UnknownFieldException. For example,
                // input with only city and coordinates yields a mask of 8 or 128 = 136.
                when (val decodeElementIndex: Int = composite.decodeElementIndex(descriptor)) {
                    -1 -> done = true
                    0 -> {
                        id2 = composite.decodeIntElement(descriptor, 0)
                        index2 = index2 or 1
                    }
                    1 -> {
                        // The previously decoded value is passed in, so a repeated key is decoded
                        // against the earlier result.
                        place2 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), place2)
                        index2 = index2 or 2
                    }
                    2 -> {
                        address2 = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), address2)
                        index2 = index2 or 4
                    }
                    3 -> {
                        city2 = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), city2)
                        index2 = index2 or 8
                    }
                    4 -> {
                        accessibility2 = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), accessibility2)
                        index2 = index2 or 16
                    }
                    5 -> {
                        openHours2 = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), openHours2)
                        index2 = index2 or 32
                    }
                    6 -> {
                        contact2 = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), contact2)
                        index2 = index2 or 64
                    }
                    7 -> {
                        coordinates2 = composite.decodeNullableSerializableElement(descriptor, 7, StationCoordinates.serializer(), coordinates2)
                        index2 = index2 or 128
                    }
                    else -> {
                        throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
            id = id2
            place = place2
            address = address2
            city = city2
            accessibility = accessibility2
            openHours = openHours2
            contact = contact2
            coordinates = coordinates2
            index = index2
        }
        // endStructure is called only once the loop has finished, so the decoder can close the
        // object.
        composite.endStructure(descriptor)
        // The mask is followed by the eight values in descriptor order.
        return StationLocation(index, id, place, address, city, accessibility, openHours, contact, coordinates)
    }
}
