// The plugin's own serializer classes are used directly, as generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ixretra

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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

/**
 * Serializer for [HomeChargerUpdateRequestBody]. All four fields are nullable; each is
 * written only when it is non-null or when the format asks for defaults to be encoded.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object HomeChargerUpdateRequestBodySerializer : GeneratedSerializer<HomeChargerUpdateRequestBody> {
    /**
     * Four optional elements. Two keys differ from the property names: max_current carries
     * maxPower, and current_power_limit carries currentPowerLimit.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.HomeChargerUpdateRequestBody",
        this,
        4
    ).apply {
        addElement("name", true)
        addElement("max_current", true)
        addElement("location", true)
        addElement("current_power_limit", true)
    }

    /**
     * Under default settings only non-null fields are written. A body with just name set therefore
     * encodes as a structure holding the single key name.
     */
    override fun serialize(encoder: Encoder, value: HomeChargerUpdateRequestBody) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        if (composite.shouldEncodeElementDefault(desc, 0) || value.name != null) {
            composite.encodeNullableSerializableElement(desc, 0, StringSerializer, value.name)
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || value.maxPower != null) {
            composite.encodeNullableSerializableElement(desc, 1, IntSerializer, value.maxPower)
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || value.location != null) {
            composite.encodeNullableSerializableElement(desc, 2, LocationUpdateSerializer, value.location)
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.currentPowerLimit != null) {
            composite.encodeNullableSerializableElement(desc, 3, IntSerializer, value.currentPowerLimit)
        }
        composite.endStructure(desc)
    }

    /**
     * Unlike the other two serializers here, every entry is named directly and none comes from the
     * class. All four are nullable and follow the addElement order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        IntSerializer.nullable,
        LocationUpdateSerializer.nullable,
        IntSerializer.nullable
    )

    /**
     * Reads each element into a local that starts as null. Any element missing from the input
     * reaches the constructor as null.
     */
    override fun deserialize(decoder: Decoder): HomeChargerUpdateRequestBody {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var bitMask = 0
        var name: String? = null
        var maxPower: Int? = null
        var location: HomeChargerLocation? = null
        var currentPowerLimit: Int? = null

        // In sequential mode all four elements are read in index order, each with null as the
        // previous value.
        if (composite.decodeSequentially()) {
            name = composite.decodeNullableSerializableElement(desc, 0, StringSerializer, null)
            maxPower = composite.decodeNullableSerializableElement(desc, 1, IntSerializer, null)
            location = composite.decodeNullableSerializableElement(desc, 2, LocationUpdateSerializer, null)
            currentPowerLimit = composite.decodeNullableSerializableElement(desc, 3, IntSerializer, null)
            bitMask = 0b1111
        } else {
            // Otherwise indices arrive in any order until DECODE_DONE. Each read passes the
            // current local as the previous value, and any index outside 0..3 raises
            // UnknownFieldException.
            var keepDecoding = true
            while (keepDecoding) {
                when (val idx = composite.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> keepDecoding = false
                    0 -> { name = composite.decodeNullableSerializableElement(desc, 0, StringSerializer, name); bitMask = bitMask or 0b0001 }
                    1 -> { maxPower = composite.decodeNullableSerializableElement(desc, 1, IntSerializer, maxPower); bitMask = bitMask or 0b0010 }
                    // location is read with LocationUpdateSerializer, the same serializer
                    // serialize uses, so a body written by this object reads back with the same
                    // HomeChargerLocation type.
                    2 -> { location = composite.decodeNullableSerializableElement(desc, 2, LocationUpdateSerializer, location); bitMask = bitMask or 0b0100 }
                    3 -> { currentPowerLimit = composite.decodeNullableSerializableElement(desc, 3, IntSerializer, currentPowerLimit); bitMask = bitMask or 0b1000 }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        // The structure is closed only after the sequential reads or the loop have finished.
        composite.endStructure(desc)
        return HomeChargerUpdateRequestBody(
            name = name,
            maxPower = maxPower,
            location = location,
            currentPowerLimit = currentPowerLimit
        )
    }
}
