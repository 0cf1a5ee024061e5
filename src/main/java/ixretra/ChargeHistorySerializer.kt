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
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [ChargeHistory]. `time` and `billingMinutes` default to -1, `wattHour`
 * to -1.0 and the rest to `null`; an element is written only when it differs from its
 * default or when the format asks for defaults to be encoded.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object ChargeHistorySerializer : GeneratedSerializer<ChargeHistory> {
    /**
     * The serial name is what formats see for the whole structure, and 11 is the element count.
     * Each addElement call below takes the next index. That call order fixes the indices used in
     * serialize, childSerializers and deserialize, so all four must stay aligned.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetHomeChargerStatsResponse.ChargeHistory",
        this,
        11
    ).apply {
        // The true flag marks each element optional, so a decoder accepts input that leaves any of
        // them out. The string is the key on the wire, and it often differs from the property
        // name: watt_hour holds wattHour, cost holds price and start_timestamp holds startTime.
        addElement("time", true)
        addElement("watt_hour", true)
        addElement("cost", true)
        addElement("station", true)
        addElement("currency", true)
        addElement("start_timestamp", true)
        addElement("stop_timestamp", true)
        addElement("notes", true)
        addElement("billing_minutes", true)
        addElement("provider", true)
        addElement("cdr_received_at", true)
    }

    /**
     * Writes the elements in index order inside one structure. An element is skipped when it
     * equals the value it is compared with and the format does not ask for defaults. So, with
     * default settings, a value whose time and billingMinutes are -1, whose wattHour is -1.0 and
     * whose other fields are null encodes as an empty structure.
     */
    override fun serialize(encoder: Encoder, value: ChargeHistory) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // Only entry 7 of this array is used, for notes. Its serializer comes from the class
        // rather than being named here.
        val serializers = ChargeHistory.childSerializers()

        // time is a non-null Int. It is compared with -1 and written with encodeIntElement, so it
        // never appears as null on the wire. The same holds for billingMinutes.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.time != -1) {
            composite.encodeIntElement(desc, 0, value.time)
        }
        // wattHour is compared with -1.0, not with null. A null wattHour therefore counts as
        // non-default and is written out as an explicit null.
        if (composite.shouldEncodeElementDefault(desc, 1) || value.wattHour != -1.0) {
            composite.encodeNullableSerializableElement(desc, 1, DoubleSerializer, value.wattHour)
        }
        if (composite.shouldEncodeElementDefault(desc, 2) || value.price != null) {
            composite.encodeNullableSerializableElement(desc, 2, DoubleSerializer, value.price)
        }
        if (composite.shouldEncodeElementDefault(desc, 3) || value.station != null) {
            composite.encodeNullableSerializableElement(desc, 3, ChargeHistoryStationSerializer, value.station)
        }
        if (composite.shouldEncodeElementDefault(desc, 4) || value.currency != null) {
            composite.encodeNullableSerializableElement(desc, 4, StringSerializer, value.currency)
        }
        if (composite.shouldEncodeElementDefault(desc, 5) || value.startTime != null) {
            composite.encodeNullableSerializableElement(desc, 5, StringSerializer, value.startTime)
        }
        if (composite.shouldEncodeElementDefault(desc, 6) || value.stopTime != null) {
            composite.encodeNullableSerializableElement(desc, 6, StringSerializer, value.stopTime)
        }
        if (composite.shouldEncodeElementDefault(desc, 7) || value.notes != null) {
            // The cast to KSerializer<Any> lets a serializer of statically unknown element type
            // accept notes as a plain value.
            composite.encodeNullableSerializableElement(desc, 7, serializers[7] as KSerializer<Any>, value.notes)
        }
        if (composite.shouldEncodeElementDefault(desc, 8) || value.billingMinutes != -1) {
            composite.encodeIntElement(desc, 8, value.billingMinutes)
        }
        if (composite.shouldEncodeElementDefault(desc, 9) || value.provider != null) {
            composite.encodeNullableSerializableElement(desc, 9, StringSerializer, value.provider)
        }
        if (composite.shouldEncodeElementDefault(desc, 10) || value.cdrReceivedAt != null) {
            composite.encodeNullableSerializableElement(desc, 10, StringSerializer, value.cdrReceivedAt)
        }
        // endStructure closes the structure that beginStructure opened and must follow the last
        // element.
        composite.endStructure(desc)
    }

    /**
     * Gives the serializer for each element in descriptor order. The descriptor built with this
     * object takes its element descriptors from this array, so the entries must match the
     * addElement order. Indices 0 and 8 are plain IntSerializer, so time and billingMinutes are
     * not nullable; every other entry is wrapped in nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ChargeHistory.childSerializers()
        return arrayOf(
            IntSerializer,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            ChargeHistoryStationSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            serializers[7].nullable,
            IntSerializer,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    /**
     * Reads the elements into locals and records in bitMask which indices were present, with bit i
     * standing for element i. Absent elements keep their starting values, and the mask goes to the
     * constructor as seen1.
     */
    override fun deserialize(decoder: Decoder): ChargeHistory {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val serializers = ChargeHistory.childSerializers()
        var bitMask = 0

        // time and billingMinutes start at 0, not at the -1 that serialize treats as default. When
        // their bit is clear, the constructor receives the mask alongside this 0.
        var time = 0
        var wattHour: Double? = null
        var price: Double? = null
        var station: Station? = null
        var currency: String? = null
        var startTime: String? = null
        var stopTime: String? = null
        var notes: ArrayList<Note>? = null
        var billingMinutes = 0
        var provider: String? = null
        var cdrReceivedAt: String? = null

        // In sequential mode the format delivers every element in index order. Each is read once
        // without asking for an index, and the mask gets all 11 bits set (2047).
        if (composite.decodeSequentially()) {
            time = composite.decodeIntElement(desc, 0)
            // null is passed as the previous value because nothing has been read for this element
            // yet.
            wattHour = composite.decodeNullableSerializableElement(desc, 1, DoubleSerializer, null) as Double?
            price = composite.decodeNullableSerializableElement(desc, 2, DoubleSerializer, null) as Double?
            station = composite.decodeNullableSerializableElement(desc, 3, ChargeHistoryStationSerializer, null) as Station?
            currency = composite.decodeNullableSerializableElement(desc, 4, StringSerializer, null) as String?
            startTime = composite.decodeNullableSerializableElement(desc, 5, StringSerializer, null) as String?
            stopTime = composite.decodeNullableSerializableElement(desc, 6, StringSerializer, null) as String?
            notes = composite.decodeNullableSerializableElement(desc, 7, serializers[7], null) as ArrayList<Note>?
            billingMinutes = composite.decodeIntElement(desc, 8)
            provider = composite.decodeNullableSerializableElement(desc, 9, StringSerializer, null) as String?
            cdrReceivedAt = composite.decodeNullableSerializableElement(desc, 10, StringSerializer, null) as String?
            bitMask = 0b11111111111
        } else {
            // Otherwise elements may arrive in any order and any subset. The loop asks for the
            // next index until it gets DECODE_DONE.
            var keepDecoding = true
            while (keepDecoding) {
                when (val idx = composite.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> keepDecoding = false
                    // Each branch passes the current local as the previous value and ORs in its
                    // own bit. For example, input holding only time and notes ends with mask 1 or
                    // 128 = 129.
                    0 -> { time = composite.decodeIntElement(desc, 0); bitMask = bitMask or 0b000000000000000000001 }
                    1 -> { wattHour = composite.decodeNullableSerializableElement(desc, 1, DoubleSerializer, wattHour) as Double?; bitMask = bitMask or 0b000000000000000000010 }
                    2 -> { price = composite.decodeNullableSerializableElement(desc, 2, DoubleSerializer, price) as Double?; bitMask = bitMask or 0b000000000000000000100 }
                    3 -> { station = composite.decodeNullableSerializableElement(desc, 3, ChargeHistoryStationSerializer, station) as Station?; bitMask = bitMask or 0b000000000000000001000 }
                    4 -> { currency = composite.decodeNullableSerializableElement(desc, 4, StringSerializer, currency) as String?; bitMask = bitMask or 0b000000000000000010000 }
                    5 -> { startTime = composite.decodeNullableSerializableElement(desc, 5, StringSerializer, startTime) as String?; bitMask = bitMask or 0b000000000000000100000 }
                    6 -> { stopTime = composite.decodeNullableSerializableElement(desc, 6, StringSerializer, stopTime) as String?; bitMask = bitMask or 0b000000000000001000000 }
                    7 -> { notes = composite.decodeNullableSerializableElement(desc, 7, serializers[7], notes) as ArrayList<Note>?; bitMask = bitMask or 0b000000000000010000000 }
                    8 -> { billingMinutes = composite.decodeIntElement(desc, 8); bitMask = bitMask or 0b000000000000100000000 }
                    9 -> { provider = composite.decodeNullableSerializableElement(desc, 9, StringSerializer, provider) as String?; bitMask = bitMask or 0b000000000001000000000 }
                    // Bit 10 (1024) is the highest bit used. An index outside 0..10 is rejected
                    // with UnknownFieldException rather than skipped.
                    10 -> { cdrReceivedAt = composite.decodeNullableSerializableElement(desc, 10, StringSerializer, cdrReceivedAt) as String?; bitMask = bitMask or 0b000000000010000000000 }
                    else -> throw UnknownFieldException(idx)
                }
            }
        }
        // The structure is closed after the last element is read and before the object is built.
        composite.endStructure(desc)
        return ChargeHistory(
            seen1 = bitMask,
            time = time,
            wattHour = wattHour,
            price = price,
            station = station,
            currency = currency,
            startTime = startTime,
            stopTime = stopTime,
            notes = notes,
            billingMinutes = billingMinutes,
            provider = provider,
            cdrReceivedAt = cdrReceivedAt
        )
    }
}
