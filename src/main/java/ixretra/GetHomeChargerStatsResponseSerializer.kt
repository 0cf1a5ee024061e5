// The plugin's own serializer classes are used directly, as generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [GetHomeChargerStatsResponse]. Each element is written only when it is
 * non-null or when the format asks for default values to be encoded.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object GetHomeChargerStatsResponseSerializer : GeneratedSerializer<GetHomeChargerStatsResponse> {
    /**
     * Three optional elements, with keys equal to the property names. This order fixes indices 0
     * to 2, which serialize, childSerializers and deserialize all rely on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetHomeChargerStatsResponse",
        this,
        3
    ).apply {
        addElement("chargeHistory", true)
        addElement("monthlyStats", true)
        addElement("userChargeStats", true)
    }

    /**
     * Writes each element only when it is non-null or the format asks for defaults. Under default
     * settings, a response with all three fields null encodes as an empty structure.
     */
    override fun serialize(encoder: Encoder, value: GetHomeChargerStatsResponse) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Entries 0 and 1 of this array supply the serializers for the two list elements. Element
        // 2 uses ChargeStatsSerializer directly.
        val serializers = GetHomeChargerStatsResponse.childSerializers()

        if (composite.shouldEncodeElementDefault(desc, 0) || value.chargeHistory != null) {
            // The cast to KSerializer<Any> lets a serializer of statically unknown element type
            // accept the list value.
            composite.encodeNullableSerializableElement(desc, 0, serializers[0] as KSerializer<Any>, value.chargeHistory)
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || value.monthlyStats != null) {
            composite.encodeNullableSerializableElement(desc, 1, serializers[1] as KSerializer<Any>, value.monthlyStats)
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || value.userChargeStats != null) {
            composite.encodeNullableSerializableElement(desc, 2, ChargeStatsSerializer, value.userChargeStats)
        }
        composite.endStructure(desc)
    }

    /**
     * Wraps each entry in nullable so the element descriptors show the elements may be null. The
     * order must match the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = GetHomeChargerStatsResponse.childSerializers()
        return arrayOf(
            serializers[0].nullable,
            serializers[1].nullable,
            ChargeStatsSerializer.nullable
        )
    }

    /**
     * Collects the three elements into locals and marks each one read in bitMask: bit 0 is
     * chargeHistory, bit 1 is monthlyStats and bit 2 is userChargeStats. The mask goes to the
     * constructor as seen1.
     */
    override fun deserialize(decoder: Decoder): GetHomeChargerStatsResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val serializers = GetHomeChargerStatsResponse.childSerializers()

        var bitMask = 0
        var chargeHistory: ArrayList<ChargeHistory>? = null
        var monthlyStats: ArrayList<MonthlyStat>? = null
        var userChargeStats: ChargeStats? = null

        // In sequential mode all three elements are read in order, so the mask is 7, with all
        // three bits set.
        if (composite.decodeSequentially()) {
            chargeHistory = composite.decodeNullableSerializableElement(desc, 0, serializers[0], null) as ArrayList<ChargeHistory>?
            monthlyStats = composite.decodeNullableSerializableElement(desc, 1, serializers[1], null) as ArrayList<MonthlyStat>?
            userChargeStats = composite.decodeNullableSerializableElement(desc, 2, ChargeStatsSerializer, null) as ChargeStats?
            bitMask = 7
        } else {
            var keepDecoding = true
            while (keepDecoding) {
                when (val idx = composite.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> keepDecoding = false
                    // Passing the current list as the previous value lets its serializer combine a
                    // repeated key with what was read before.
                    0 -> {
                        chargeHistory = composite.decodeNullableSerializableElement(desc, 0, serializers[0], chargeHistory) as ArrayList<ChargeHistory>?
                        bitMask = bitMask or 0b000000001
                    }
                    1 -> {
                        monthlyStats = composite.decodeNullableSerializableElement(desc, 1, serializers[1], monthlyStats) as ArrayList<MonthlyStat>?
                        bitMask = bitMask or 0b000000010
                    }
                    // If the input holds only userChargeStats, the loop ends with mask 4 and both
                    // lists stay null.
                    2 -> {
                        userChargeStats = composite.decodeNullableSerializableElement(desc, 2, ChargeStatsSerializer, userChargeStats) as ChargeStats?
                        bitMask = bitMask or 0b000000100
                    }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        // endStructure must come after the last element is read and before the object is built.
        composite.endStructure(desc)
        return GetHomeChargerStatsResponse(
            seen1 = bitMask,
            chargeHistory = chargeHistory,
            monthlyStats = monthlyStats,
            userChargeStats = userChargeStats
        )
    }
}
