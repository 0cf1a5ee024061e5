// The library's helpers for generated serializers are not public API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.reservation

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import oc.KSerializer
import pc.nullable
import qc.SerialDescriptor
import rc.Decoder
import rc.Encoder
import sc.GeneratedSerializer
import sc.IntSerializer
import sc.StringSerializer

/**
 * Serializer for ReservationCreatedResponse that turns it into eight indexed elements and back;
 * deserialize and serialize both address fields by the index order fixed in descriptor.
 */
object ReservationCreatedResponseSerializer : GeneratedSerializer<ReservationCreatedResponse> {
    /**
     * Formats see the serial name and the element names, and element indices 0 to 7 must stay
     * aligned with childSerializers, the when branches and the encode calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "fi.melranex.sharedlogic.feature.firebase.data.network.ReservationCreatedResponse",
        this,
        8
    ).apply {
        addElement("reservationId", false)
        // The true flag marks stationId, and customerTag below, as optional, so their absence is
        // not reported as a missing field.
        addElement("stationId", true)
        addElement("stationLocationId", false)
        addElement("stationProvider", false)
        addElement("startTime", false)
        addElement("stopTime", false)
        addElement("poolName", false)
        addElement("customerTag", true)
    }

    /**
     * One serializer per element index; the nullable wrappers at 1, 3 and 7 match the fields that
     * accept null, so stationProvider may be null even though it is required.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        IntSerializer.nullable,
        IntSerializer,
        StringSerializer.nullable,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): ReservationCreatedResponse {
        // Bit n of bitMask0 records that element n was decoded; the required-field check after the
        // loop reads it.
        var bitMask0 = 0
        var local0: Int = 0
        var local1: Int? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        // local7 holds stationLocationId (element 2), and its numbering matters only in the
        // constructor call, where it is the third value after the mask.
        var local7: Int = 0

        val inputComposite = decoder.beginStructure(descriptor)

        // Formats that promise every element in index order take this branch, which reads all
        // eight in one pass and then marks them all present with 0xFF.
        if (inputComposite.decodeSequentially()) {
            local0 = inputComposite.decodeIntElement(descriptor, 0)
            local1 = inputComposite.decodeNullableSerializableElement(descriptor, 1, IntSerializer, local1)
            local7 = inputComposite.decodeIntElement(descriptor, 2)
            local2 = inputComposite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local2)
            local3 = inputComposite.decodeStringElement(descriptor, 4)
            local4 = inputComposite.decodeStringElement(descriptor, 5)
            local5 = inputComposite.decodeStringElement(descriptor, 6)
            local6 = inputComposite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, local6)
            bitMask0 = 0xFF
        } else {
            var running = true
            while (running) {
                // Otherwise elements may arrive in any order and any may be absent; the returned
                // index selects the branch, -1 ends the structure and any other unknown index
                // throws UnknownFieldException.
                val next = inputComposite.decodeElementIndex(descriptor)
                when (next) {
                    0x00 -> {
                        local0 = inputComposite.decodeIntElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    0x01 -> {
                        local1 = inputComposite.decodeNullableSerializableElement(descriptor, 1, IntSerializer, local1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    0x02 -> {
                        local7 = inputComposite.decodeIntElement(descriptor, 2)
                        bitMask0 = bitMask0 or 0x4
                    }
                    0x03 -> {
                        local2 = inputComposite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local2)
                        bitMask0 = bitMask0 or 0x8
                    }
                    0x04 -> {
                        local3 = inputComposite.decodeStringElement(descriptor, 4)
                        bitMask0 = bitMask0 or 0x10
                    }
                    0x05 -> {
                        local4 = inputComposite.decodeStringElement(descriptor, 5)
                        bitMask0 = bitMask0 or 0x20
                    }
                    0x06 -> {
                        local5 = inputComposite.decodeStringElement(descriptor, 6)
                        bitMask0 = bitMask0 or 0x40
                    }
                    0x07 -> {
                        local6 = inputComposite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, local6)
                        bitMask0 = bitMask0 or 0x80
                    }
                    -1 -> {
                        running = false
                    }
                    else -> {
                        throw UnknownFieldException(next)
                    }
                }
            }
        }

        inputComposite.endStructure(descriptor)

        // Elements 0, 2, 3, 4, 5 and 6 are required.
        if (0x7D != (0x7D and bitMask0)) {
            // If stopTime (bit 0x20) is absent, the mask is 0xDF, and 0x7D and 0xDF gives 0x5D, so
            // this throws; if only stationId and customerTag are missing, the mask is 0x7D and the
            // check passes.
            throwMissingFieldException(bitMask0, 0x7D, descriptor)
        }

        // The mask of decoded elements goes along with the values
        return ReservationCreatedResponse(
            bitMask0,
            local0,
            local1,
            local7,
            local2,
            local3,
            local4,
            local5,
            local6
        )
    }

    /**
     * Writes elements in index order: required ones always, and the two optional ones only when
     * they are non-null or the encoder asks for defaults.
     */
    override fun serialize(encoder: Encoder, obj: ReservationCreatedResponse) {
        val compositeOutput = encoder.beginStructure(descriptor)

        compositeOutput.encodeIntElement(descriptor, 0, obj.reservationId)

        // A null stationId is skipped unless the format is set to encode defaults, and decoding
        // that output then leaves bit 0x2 unset in the mask.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || obj.stationId != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 1, IntSerializer, obj.stationId)
        }

        compositeOutput.encodeIntElement(descriptor, 2, obj.stationLocationId)
        // stationProvider is always written, including an explicit null, because decoding treats
        // it as required.
        compositeOutput.encodeNullableSerializableElement(descriptor, 3, StringSerializer, obj.stationProvider)
        compositeOutput.encodeStringElement(descriptor, 4, obj.startTime)
        compositeOutput.encodeStringElement(descriptor, 5, obj.stopTime)
        compositeOutput.encodeStringElement(descriptor, 6, obj.poolName)

        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || obj.customerTag != null) {
            compositeOutput.encodeNullableSerializableElement(descriptor, 7, StringSerializer, obj.customerTag)
        }

        compositeOutput.endStructure(descriptor)
    }
}
