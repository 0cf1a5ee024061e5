// The generated descriptor class is only published for plugin-generated code.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.stations2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object StationAroundRequestBodySerializer : GeneratedSerializer<StationAroundRequestBody> {
    /**
     * There are four elements in order. Each position here is the index that the encode and decode
     * calls below use, so reordering these calls would shift every index. Every element is marked
     * optional, so a missing key does not fail decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationAroundRequestBody", this, 4).apply {
            addElement("Filters", true)
            addElement("AroundBlockKey", true)
            addElement("RangeLimitInMeters", true)
            addElement("TargetN", true)
        }

    override fun serialize(encoder: Encoder, value: StationAroundRequestBody) {
        val composite = encoder.beginStructure(descriptor)
        // An element is written when the format asks for defaults or the value differs from its
        // default. With Json's default settings, a null filters is left out entirely.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.filters != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, MapBlockFilter.serializer(), value.filters)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.mapBlockKey != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, MapBlockKeySerializer, value.mapBlockKey)
        }
        // Uses exact double equality, so 110000.0 is skipped and 110000.5 is written. The literal
        // must stay equal to the initial value in deserialize, or an omitted value would decode
        // differently.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.rangeLimitInMeters != 110_000.0) {
            composite.encodeDoubleElement(descriptor, 2, value.rangeLimitInMeters)
        }
        // The same rule applies here: targetN 30 is omitted and 25 is encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.targetN != 30) {
            composite.encodeIntElement(descriptor, 3, value.targetN)
        }
        composite.endStructure(descriptor)
    }

    /**
     * The order follows the descriptor indices. The first two are nullable to match their nullable
     * encode and decode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MapBlockFilter.serializer().nullable,
        MapBlockKeySerializer.nullable,
        Double.serializer(),
        Int.serializer(),
    )

    override fun deserialize(decoder: Decoder): StationAroundRequestBody {
        val composite = decoder.beginStructure(descriptor)
        var filters: MapBlockFilter? = null
        var mapBlockKey: MapBlockKey? = null
        // Elements missing from the input keep their default values.
        var rangeLimitInMeters: Double = 110_000.0
        var targetN: Int = 30
        // Only formats that supply every element in index order take this path, so all four are
        // read without looking up indices.
        if (composite.decodeSequentially()) {
            filters = composite.decodeNullableSerializableElement(descriptor, 0, MapBlockFilter.serializer())
            mapBlockKey = composite.decodeNullableSerializableElement(descriptor, 1, MapBlockKeySerializer)
            rangeLimitInMeters = composite.decodeDoubleElement(descriptor, 2)
            targetN = composite.decodeIntElement(descriptor, 3)
        } else {
            while (true) {
                // Elements otherwise arrive in any order, and any that are absent keep their
                // initial values. For example, input with only TargetN = 10 yields null filters, a
                // null key, 110000.0 and 10.
                when (val decodeElementIndex = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // The value decoded so far is passed as the previous value, which the decoder
                    // may use if the key repeats.
                    0 -> filters = composite.decodeNullableSerializableElement(descriptor, 0, MapBlockFilter.serializer(), filters)
                    1 -> mapBlockKey = composite.decodeNullableSerializableElement(descriptor, 1, MapBlockKeySerializer, mapBlockKey)
                    2 -> rangeLimitInMeters = composite.decodeDoubleElement(descriptor, 2)
                    3 -> targetN = composite.decodeIntElement(descriptor, 3)
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // Must come after all element reads, since formats such as JSON check the closing of the
        // structure here.
        composite.endStructure(descriptor)
        return StationAroundRequestBody(filters, mapBlockKey, rangeLimitInMeters, targetN)
    }
}
