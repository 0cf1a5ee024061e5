/*
 * Converts Charger to and from kotlinx.serialization formats, one element at a time. The
 * descriptor, childSerializers, serialize, deserialize and the Charger constructor call all use
 * one fixed index order from 0 to 17. Adding, removing or moving a field therefore means changing
 * all five together. Every element is optional. serialize skips an element that still holds its
 * default (-1 for stationId, null for the rest) unless the format asks for defaults, and
 * deserialize starts from those same defaults. Decoding takes either the sequential path or the
 * index-driven loop, whichever the decoder asks for.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package ixretra

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object ChargerSerializer : GeneratedSerializer<Charger> {
    /**
     * This field must stay declared above descriptor. Object properties initialize in declaration
     * order, and the descriptor builder calls childSerializers, which reads this field and
     * featuresSerializer. If they were placed below, they would still be null at that moment. One
     * shared instance also means childSerializers, serialize and deserialize use the same list
     * serializer.
     */
    private val pricingSerializer = ListSerializer(Charger.Pricing.serializer())
    private val featuresSerializer = ListSerializer(Feature.serializer())

    /**
     * Elements are registered in index order, so element i takes its descriptor from slot i of
     * childSerializers. The hard-coded numbers in serialize and deserialize rely on this.
     * isOptional = true lets input omit any key, stationId included, without a missing-field
     * error.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.ixretra.GetHomeChargersResponse.Charger") {
            val elementSerializers = childSerializers()
            element("stationId", elementSerializers[0].descriptor, isOptional = true)
            element("latitude", elementSerializers[1].descriptor, isOptional = true)
            element("longitude", elementSerializers[2].descriptor, isOptional = true)
            element("name", elementSerializers[3].descriptor, isOptional = true)
            element("city", elementSerializers[4].descriptor, isOptional = true)
            element("address", elementSerializers[5].descriptor, isOptional = true)
            element("pricing", elementSerializers[6].descriptor, isOptional = true)
            element("meta", elementSerializers[7].descriptor, isOptional = true)
            element("location", elementSerializers[8].descriptor, isOptional = true)
            element("currentPowerLimit", elementSerializers[9].descriptor, isOptional = true)
            element("maxCurrent", elementSerializers[10].descriptor, isOptional = true)
            element("type", elementSerializers[11].descriptor, isOptional = true)
            element("vendor", elementSerializers[12].descriptor, isOptional = true)
            element("totalCharge", elementSerializers[13].descriptor, isOptional = true)
            element("ownedSince", elementSerializers[14].descriptor, isOptional = true)
            element("features", elementSerializers[15].descriptor, isOptional = true)
            element("isPlugAndChargeEnabled", elementSerializers[16].descriptor, isOptional = true)
            element("fleet", elementSerializers[17].descriptor, isOptional = true)
        }

    /**
     * Slot 0 is the only non-nullable serializer, which matches stationId being a plain Int. Every
     * other slot is wrapped in nullable, so an explicit null in the input is accepted. The order
     * of this array defines the element indices the descriptor uses.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            Int.serializer(),
            Double.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            pricingSerializer.nullable,
            Charger.Meta.serializer().nullable,
            Charger.Meta.Location.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            featuresSerializer.nullable,
            Boolean.serializer().nullable,
            Charger.Fleet.serializer().nullable,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: Charger,
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // stationId counts as default when it is -1. With a format that does not encode defaults,
        // a stationId of 42 is written and -1 is left out. When shouldEncodeElementDefault returns
        // true, the value is written either way.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.stationId != -1) {
            output.encodeIntElement(descriptor, 0, value.stationId)
        }
        // The nullable elements follow the same rule with null as the default. A null latitude is
        // omitted unless defaults are requested, in which case an explicit null is written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.latitude != null) {
            output.encodeNullableSerializableElement(descriptor, 1, Double.serializer(), value.latitude)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.longitude != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Double.serializer(), value.longitude)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.name != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.name)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.city != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.city)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.address != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.address)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.pricing != null) {
            // pricing and features (index 15) go through the shared list serializers, so each list
            // item is written by the Charger.Pricing or Feature serializer.
            output.encodeNullableSerializableElement(descriptor, 6, pricingSerializer, value.pricing)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.meta != null) {
            output.encodeNullableSerializableElement(descriptor, 7, Charger.Meta.serializer(), value.meta)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.location != null) {
            output.encodeNullableSerializableElement(descriptor, 8, Charger.Meta.Location.serializer(), value.location)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.currentPowerLimit != null) {
            output.encodeNullableSerializableElement(descriptor, 9, Double.serializer(), value.currentPowerLimit)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.maxCurrent != null) {
            output.encodeNullableSerializableElement(descriptor, 10, Double.serializer(), value.maxCurrent)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.type != null) {
            output.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.type)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.vendor != null) {
            output.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.vendor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.totalCharge != null) {
            output.encodeNullableSerializableElement(descriptor, 13, Double.serializer(), value.totalCharge)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.ownedSince != null) {
            output.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.ownedSince)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.features != null) {
            output.encodeNullableSerializableElement(descriptor, 15, featuresSerializer, value.features)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.isPlugAndChargeEnabled != null) {
            output.encodeNullableSerializableElement(descriptor, 16, Boolean.serializer(), value.isPlugAndChargeEnabled)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.fleet != null) {
            output.encodeNullableSerializableElement(descriptor, 17, Charger.Fleet.serializer(), value.fleet)
        }
        // endStructure must come after the last element so the format can close the object.
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): Charger {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        // Fields missing from the input keep these default values
        var stationId = -1
        var latitude: Double? = null
        var longitude: Double? = null
        var name: String? = null
        var city: String? = null
        var address: String? = null
        var pricing: ArrayList<Charger.Pricing>? = null
        var meta: Charger.Meta? = null
        var location: Charger.Meta.Location? = null
        var currentPowerLimit: Double? = null
        var maxCurrent: Double? = null
        var type: String? = null
        var vendor: String? = null
        var totalCharge: Double? = null
        var ownedSince: String? = null
        var features: ArrayList<Feature>? = null
        var isPlugAndChargeEnabled: Boolean? = null
        var fleet: Charger.Fleet? = null
        // decodeSequentially returns true only for decoders that promise every element in index
        // order. Each index is then read exactly once, with no previous value to pass and no end
        // marker to check.
        if (input.decodeSequentially()) {
            // stationId has no null path, so the input must supply an Int here.
            stationId = input.decodeIntElement(serialDesc, 0)
            latitude = input.decodeNullableSerializableElement(serialDesc, 1, Double.serializer(), null)
            longitude = input.decodeNullableSerializableElement(serialDesc, 2, Double.serializer(), null)
            name = input.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), null)
            city = input.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), null)
            address = input.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), null)
            // ListSerializer declares List as its result, so the cast narrows it to the ArrayList
            // type held in pricing. The same applies to features below.
            pricing = input.decodeNullableSerializableElement(serialDesc, 6, pricingSerializer, null) as ArrayList<Charger.Pricing>?
            meta = input.decodeNullableSerializableElement(serialDesc, 7, Charger.Meta.serializer(), null)
            location = input.decodeNullableSerializableElement(serialDesc, 8, Charger.Meta.Location.serializer(), null)
            currentPowerLimit = input.decodeNullableSerializableElement(serialDesc, 9, Double.serializer(), null)
            maxCurrent = input.decodeNullableSerializableElement(serialDesc, 10, Double.serializer(), null)
            type = input.decodeNullableSerializableElement(serialDesc, 11, String.serializer(), null)
            vendor = input.decodeNullableSerializableElement(serialDesc, 12, String.serializer(), null)
            totalCharge = input.decodeNullableSerializableElement(serialDesc, 13, Double.serializer(), null)
            ownedSince = input.decodeNullableSerializableElement(serialDesc, 14, String.serializer(), null)
            features = input.decodeNullableSerializableElement(serialDesc, 15, featuresSerializer, null) as ArrayList<Feature>?
            isPlugAndChargeEnabled = input.decodeNullableSerializableElement(serialDesc, 16, Boolean.serializer(), null)
            fleet = input.decodeNullableSerializableElement(serialDesc, 17, Charger.Fleet.serializer(), null)
        } else {
            // On the index-driven path, the decoder reports which element comes next. Elements may
            // arrive in any order or be missing, and -1 marks the end of the structure.
            var decoding = true
            while (decoding) {
                val index = input.decodeElementIndex(serialDesc)
                // Any index other than -1 and 0 to 17 stops decoding with UnknownFieldException,
                // so this when must list the same indices as the descriptor.
                when (index) {
                    -1 -> decoding = false
                    0 -> {
                        // A repeated stationId simply overwrites the earlier one, and a missing
                        // one leaves -1.
                        stationId = input.decodeIntElement(serialDesc, 0)
                    }
                    1 -> {
                        // The current value is handed over as previousValue so that a format
                        // supporting merging can use it. Otherwise the newly read value replaces
                        // it, and the last occurrence of a key wins.
                        latitude = input.decodeNullableSerializableElement(serialDesc, 1, Double.serializer(), latitude)
                    }
                    2 -> {
                        longitude = input.decodeNullableSerializableElement(serialDesc, 2, Double.serializer(), longitude)
                    }
                    3 -> {
                        name = input.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), name)
                    }
                    4 -> {
                        city = input.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), city)
                    }
                    5 -> {
                        address = input.decodeNullableSerializableElement(serialDesc, 5, String.serializer(), address)
                    }
                    6 -> {
                        pricing = input.decodeNullableSerializableElement(serialDesc, 6, pricingSerializer, pricing) as ArrayList<Charger.Pricing>?
                    }
                    7 -> {
                        meta = input.decodeNullableSerializableElement(serialDesc, 7, Charger.Meta.serializer(), meta)
                    }
                    8 -> {
                        location = input.decodeNullableSerializableElement(serialDesc, 8, Charger.Meta.Location.serializer(), location)
                    }
                    9 -> {
                        currentPowerLimit = input.decodeNullableSerializableElement(serialDesc, 9, Double.serializer(), currentPowerLimit)
                    }
                    10 -> {
                        maxCurrent = input.decodeNullableSerializableElement(serialDesc, 10, Double.serializer(), maxCurrent)
                    }
                    11 -> {
                        type = input.decodeNullableSerializableElement(serialDesc, 11, String.serializer(), type)
                    }
                    12 -> {
                        vendor = input.decodeNullableSerializableElement(serialDesc, 12, String.serializer(), vendor)
                    }
                    13 -> {
                        totalCharge = input.decodeNullableSerializableElement(serialDesc, 13, Double.serializer(), totalCharge)
                    }
                    14 -> {
                        ownedSince = input.decodeNullableSerializableElement(serialDesc, 14, String.serializer(), ownedSince)
                    }
                    15 -> {
                        features = input.decodeNullableSerializableElement(serialDesc, 15, featuresSerializer, features) as ArrayList<Feature>?
                    }
                    16 -> {
                        isPlugAndChargeEnabled = input.decodeNullableSerializableElement(serialDesc, 16, Boolean.serializer(), isPlugAndChargeEnabled)
                    }
                    17 -> {
                        fleet = input.decodeNullableSerializableElement(serialDesc, 17, Charger.Fleet.serializer(), fleet)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs on both paths before the Charger is built, which lets the decoder
        // finish the object.
        input.endStructure(serialDesc)
        // Arguments are positional, so their order must match Charger's constructor parameters.
        // Swapping two fields of the same type, such as latitude and longitude, would still
        // compile and silently mix the values.
        return Charger(
            stationId,
            latitude,
            longitude,
            name,
            city,
            address,
            pricing,
            meta,
            location,
            currentPowerLimit,
            maxCurrent,
            type,
            vendor,
            totalCharge,
            ownedSince,
            features,
            isPlugAndChargeEnabled,
            fleet,
        )
    }
}
