/*
 * Converts Station values to and from a ten-element structure for kotlinx.serialization, in the
 * shape that plugin-generated serializers use. The descriptor fixes each wire key and its index.
 * The serialize, childSerializers and deserialize methods all rely on those same indices 0 to 9,
 * so adding or reordering a field means changing all four places together. Nested location data is
 * handed to StationLocationSerializer. Decoding records which elements arrived in a bitmask, which
 * is passed to the Station constructor together with the values.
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
 * The opt-in, together with the file-level suppressions, lets this object use GeneratedSerializer
 * and PluginGeneratedSerialDescriptor, which the library marks as internal.
 */
@OptIn(InternalSerializationApi::class)
object ChargeHistoryStationSerializer : GeneratedSerializer<Station> {
    /**
     * Every element is declared optional, so decoders accept input that is missing any key. Keys
     * map to properties by index, not by name: security_token feeds identity, max_current feeds
     * maxPower and max_channel_power feeds connector.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetHomeChargerStatsResponse.ChargeHistory.Station", this, 10).also {
        it.addElement("station_id", isOptional = true)
        it.addElement("seller_id", isOptional = true)
        it.addElement("name", isOptional = true)
        it.addElement("security_token", isOptional = true)
        it.addElement("status", isOptional = true)
        it.addElement("home_station", isOptional = true)
        it.addElement("location", isOptional = true)
        it.addElement("current_power_limit", isOptional = true)
        it.addElement("max_current", isOptional = true)
        it.addElement("max_channel_power", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: Station) {
        val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = this.descriptor
        // beginStructure must come before any element is written, and the matching endStructure
        // must come after the last one.
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // An element is written only if the format asks for defaults or the value differs from the
        // value treated here as the default. That default is -1 for the two ids, null for the
        // nullable fields, 0 for currentPowerLimit and connector, and 0.0 for maxPower. For
        // example, with stationId = -1 and a format that omits defaults, station_id is left out.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.stationId != -1) {
            composite.encodeIntElement(descriptor, 0, value.stationId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.sellerId != -1) {
            composite.encodeIntElement(descriptor, 1, value.sellerId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.name != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.name)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.identity != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.identity)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.status != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.status)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.homeStation != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), value.homeStation)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.location != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, StationLocationSerializer, value.location)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.currentPowerLimit != 0) {
            composite.encodeIntElement(descriptor, 7, value.currentPowerLimit)
        }
        // maxPower is nullable but is compared with 0.0, so a null maxPower counts as differing
        // and is written as an explicit null. A value of exactly 0.0 is skipped when defaults are
        // omitted.
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.maxPower != 0.0) {
            composite.encodeNullableSerializableElement(descriptor, 8, Double.serializer(), value.maxPower)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.connector != 0) {
            composite.encodeIntElement(descriptor, 9, value.connector)
        }
        composite.endStructure(descriptor)
    }

    /**
     * Entry i must be the serializer used for element i in serialize and deserialize. The nullable
     * wrappers sit exactly at the elements that may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), Int.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, StationLocationSerializer.nullable, Int.serializer(), Double.serializer().nullable, Int.serializer())
    }

    /**
     * Handles both decoding modes of CompositeDecoder. A format that reports sequential decoding
     * gets all ten elements in index order. Any other format is polled for element indices until
     * it signals the end.
     */
    override fun deserialize(decoder: Decoder): Station {
        // Bit n is set when element n was read
        var index: Int
        var stationId: Int
        var sellerId: Int
        var name: String?
        var identity: String?
        var status: String?
        var homeStation: Boolean?
        var location: StationLocation?
        var currentPowerLimit: Int
        var maxPower: Double?
        var connector: Int
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Sequential formats supply every element, so no presence tracking is needed. The mask is
        // set to 1023, which has bits 0 to 9 all on.
        if (composite.decodeSequentially()) {
            stationId = composite.decodeIntElement(descriptor, 0)
            sellerId = composite.decodeIntElement(descriptor, 1)
            // null is passed as the previous value because nothing has been read for this element
            // yet.
            name = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            identity = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            status = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            homeStation = composite.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), null)
            location = composite.decodeNullableSerializableElement(descriptor, 6, StationLocationSerializer, null)
            currentPowerLimit = composite.decodeIntElement(descriptor, 7)
            maxPower = composite.decodeNullableSerializableElement(descriptor, 8, Double.serializer(), null)
            connector = composite.decodeIntElement(descriptor, 9)
            index = 1023
        } else {
            var done = false
            // The locals start at 0 or null. Elements absent from the input keep these starting
            // values, and their bits stay clear in the mask.
            var stationId2 = 0
            var sellerId2 = 0
            var name2: String? = null
            var identity2: String? = null
            var status2: String? = null
            var homeStation2: Boolean? = null
            var location2: StationLocation? = null
            var currentPowerLimit2 = 0
            var maxPower2: Double? = null
            var connector2 = 0
            var index2 = 0
            while (!done) {
                // -1 is the end-of-structure signal that stops the loop. Any index outside 0 to 9
                // is rejected with UnknownFieldException. For example, input with only station_id
                // and name sets bits 0 and 2, giving a mask of 1 or 4 = 5.
                when (val decodeElementIndex: Int = composite.decodeElementIndex(descriptor)) {
                    -1 -> done = true
                    0 -> {
                        stationId2 = composite.decodeIntElement(descriptor, 0)
                        index2 = index2 or 1
                    }
                    1 -> {
                        sellerId2 = composite.decodeIntElement(descriptor, 1)
                        index2 = index2 or 2
                    }
                    2 -> {
                        // Passing the current value as the previous one means a key that appears
                        // twice is decoded against what was already read, rather than from
                        // scratch.
                        name2 = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), name2)
                        index2 = index2 or 4
                    }
                    3 -> {
                        identity2 = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), identity2)
                        index2 = index2 or 8
                    }
                    4 -> {
                        status2 = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), status2)
                        index2 = index2 or 16
                    }
                    5 -> {
                        homeStation2 = composite.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), homeStation2)
                        index2 = index2 or 32
                    }
                    6 -> {
                        location2 = composite.decodeNullableSerializableElement(descriptor, 6, StationLocationSerializer, location2)
                        index2 = index2 or 64
                    }
                    7 -> {
                        currentPowerLimit2 = composite.decodeIntElement(descriptor, 7)
                        index2 = index2 or 128
                    }
                    8 -> {
                        maxPower2 = composite.decodeNullableSerializableElement(descriptor, 8, Double.serializer(), maxPower2)
                        index2 = index2 or 256
                    }
                    9 -> {
                        connector2 = composite.decodeIntElement(descriptor, 9)
                        index2 = index2 or 512
                    }
                    else -> {
                        throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
            stationId = stationId2
            sellerId = sellerId2
            name = name2
            identity = identity2
            status = status2
            homeStation = homeStation2
            location = location2
            currentPowerLimit = currentPowerLimit2
            maxPower = maxPower2
            connector = connector2
            index = index2
        }
        // endStructure runs only after the loop has seen the end signal, so the decoder can check
        // and close the object.
        composite.endStructure(descriptor)
        // The presence mask goes first, ahead of the ten values in descriptor order.
        return Station(index, stationId, sellerId, name, identity, status, homeStation, location, currentPowerLimit, maxPower, connector)
    }
}
