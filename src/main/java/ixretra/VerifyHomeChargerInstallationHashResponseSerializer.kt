/*
 * Serializes and deserializes VerifyHomeChargerInstallationHashResponse, which has three optional
 * elements. The suppressions let the code use kotlinx.serialization internals such as
 * PluginGeneratedSerialDescriptor and IntSerializer. serialize skips elements that equal their
 * defaults unless the format asks for defaults. deserialize records in a bit mask which elements
 * arrived and hands that mask to the response's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package ixretra

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object VerifyHomeChargerInstallationHashResponseSerializer : GeneratedSerializer<VerifyHomeChargerInstallationHashResponse> {
    /**
     * The element names must stay in step with the indices 0 to 2 used below. Passing true marks
     * each element optional, so it may be absent from input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.VerifyHomeChargerInstallationHashResponse", this, 3).apply {
        addElement("status", true)
        addElement("maxCurrent", true)
        addElement("stationStatus", true)
    }

    override fun serialize(encoder: Encoder, value: VerifyHomeChargerInstallationHashResponse) {
        val output = encoder.beginStructure(descriptor)
        // status and stationStatus are written only when they differ from the empty string or when
        // shouldEncodeElementDefault asks for defaults; maxCurrent is likewise omitted when null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.status != "") {
            output.encodeStringElement(descriptor, 0, value.status)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.maxCurrent != null) {
            output.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.maxCurrent)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.stationStatus != "") {
            output.encodeStringElement(descriptor, 2, value.stationStatus)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): VerifyHomeChargerInstallationHashResponse {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        // Bit mask of the elements that were read
        var seen = 0
        var status: String? = null
        var maxCurrent: Int? = null
        var stationStatus: String? = null
        // In sequential mode the format delivers every element in index order, so all three are
        // read and seen becomes 7, which is bits 1, 2 and 4 together.
        if (input.decodeSequentially()) {
            status = input.decodeStringElement(descriptor, 0)
            maxCurrent = input.decodeNullableSerializableElement(descriptor, 1, IntSerializer, maxCurrent)
            stationStatus = input.decodeStringElement(descriptor, 2)
            seen = 7
        } else {
            var loop = true
            while (loop) {
                // Otherwise elements may come in any order. -1 ends the loop, each known index
                // sets its bit (status then stationStatus gives 1 or 4 = 5), and any other index
                // throws UnknownFieldException.
                when (input.decodeElementIndex(descriptor).apply { index = this }) {
                    -1 -> loop = false
                    0 -> {
                        status = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        maxCurrent = input.decodeNullableSerializableElement(descriptor, 1, IntSerializer, maxCurrent)
                        seen = seen or 2
                    }
                    2 -> {
                        stationStatus = input.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // Passes seen so absent elements can be told apart from decoded ones. Arguments go in the
        // order seen, then the elements by index, then the constructor marker.
        return VerifyHomeChargerInstallationHashResponse(seen, status, maxCurrent, stationStatus, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        IntSerializer.nullable,
        StringSerializer
    )
}
