/*
 * Describes, writes and reads a Charger as a structure of 18 indexed, optional elements for
 * kotlinx.serialization. The descriptor fixes each element's name and index. The writer, the
 * element-serializer array in c() and the reader all address elements by those same indices, so
 * adding or reordering an element must be done in all four places together. The writer skips
 * elements that still hold their default. The reader records in a bit mask which indices it
 * actually met and passes that mask to the Charger constructor along with the values.
 */
package app.charger.model

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import sc.D_2
import sc.K_2
import sc.m0_2

/**
 * The object holds no state besides descriptor, so one shared instance can serve every call.
 */
object ChargerSerializer : D_2 {
    /**
     * The count 18 must equal the number of addElement calls below. The order of those calls
     * assigns indices 0 to 17, and every when branch and array slot in this object relies on that
     * numbering.
     */
    @JvmField
    val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
        "fi.melranex.sharedlogic.refactored.domain.models.ixretra.Charger",
        this,
        18,
    ).apply {
        // Passing true marks each element optional, so input may leave any of them out; an absent
        // element then shows only as a clear bit in the reader's seen mask.
        addElement("stationId", true)
        addElement("latitude", true)
        addElement("longitude", true)
        addElement("name", true)
        addElement("city", true)
        addElement("address", true)
        addElement("pricing", true)
        addElement("meta", true)
        addElement("location", true)
        addElement("currentPowerLimit", true)
        addElement("maxCurrent", true)
        addElement("type", true)
        addElement("vendor", true)
        addElement("totalCharge", true)
        addElement("ownedSince", true)
        addElement("features", true)
        addElement("isPlugAndChargeEnabled", true)
        addElement("fleet", true)
    }

    /**
     * Exposes the shared descriptor, the same instance the writer and reader pass when opening and
     * closing the composite.
     */
    override fun a(): qc.g_2 = descriptor

    /**
     * Element i is written only when L(desc, i) returns true or the field differs from its
     * default. A Charger holding only defaults therefore produces no q or f0 calls unless L
     * returns true.
     */
    override fun b(encoder: rc.e_2, value: Any) {
        // A value of any other type fails here with ClassCastException before encoder.b is called.
        val charger = value as Charger
        val desc = descriptor
        val composite = encoder.b(desc)
        // stationId is the one element written with q instead of f0, and it is compared with -1
        // rather than null: a value of 0 is written, while -1 is skipped.
        if (composite.L(desc, 0) || charger.stationId != -1) {
            composite.q(0, charger.stationId, desc)
        }
        // From here on, each element goes through f0 with its own element serializer and is
        // skipped only when it is null.
        if (composite.L(desc, 1) || charger.latitude != null) {
            composite.f0(desc, 1, sc.x_2.a, charger.latitude)
        }
        if (composite.L(desc, 2) || charger.longitude != null) {
            composite.f0(desc, 2, sc.x_2.a, charger.longitude)
        }
        if (composite.L(desc, 3) || charger.name != null) {
            composite.f0(desc, 3, m0_2.a, charger.name)
        }
        if (composite.L(desc, 4) || charger.city != null) {
            composite.f0(desc, 4, m0_2.a, charger.city)
        }
        if (composite.L(desc, 5) || charger.address != null) {
            composite.f0(desc, 5, m0_2.a, charger.address)
        }
        val encodePricing = composite.L(desc, 6)
        // Pricing and features have no fixed serializer here; they take theirs from
        // Charger.elementSerializers at their own indices, 6 and 15, the same slots c() and d()
        // use.
        val serializers = Charger.elementSerializers
        if (encodePricing || charger.pricing != null) {
            composite.f0(desc, 6, serializers[6], charger.pricing)
        }
        if (composite.L(desc, 7) || charger.meta != null) {
            // Nested Meta, Location and Fleet values are handed whole to MetaSerializer,
            // LocationSerializer and FleetSerializer.
            composite.f0(desc, 7, MetaSerializer, charger.meta)
        }
        if (composite.L(desc, 8) || charger.location != null) {
            composite.f0(desc, 8, LocationSerializer, charger.location)
        }
        if (composite.L(desc, 9) || charger.currentPowerLimit != null) {
            composite.f0(desc, 9, sc.x_2.a, charger.currentPowerLimit)
        }
        if (composite.L(desc, 10) || charger.maxCurrent != null) {
            composite.f0(desc, 10, sc.x_2.a, charger.maxCurrent)
        }
        if (composite.L(desc, 11) || charger.type != null) {
            composite.f0(desc, 11, m0_2.a, charger.type)
        }
        if (composite.L(desc, 12) || charger.vendor != null) {
            composite.f0(desc, 12, m0_2.a, charger.vendor)
        }
        if (composite.L(desc, 13) || charger.totalCharge != null) {
            composite.f0(desc, 13, sc.x_2.a, charger.totalCharge)
        }
        if (composite.L(desc, 14) || charger.ownedSince != null) {
            composite.f0(desc, 14, m0_2.a, charger.ownedSince)
        }
        if (composite.L(desc, 15) || charger.features != null) {
            composite.f0(desc, 15, serializers[15], charger.features)
        }
        if (composite.L(desc, 16) || charger.isPlugAndChargeEnabled != null) {
            // A null Boolean is skipped, while false is a non-null value and is written.
            composite.f0(desc, 16, sc.g_2.a, charger.isPlugAndChargeEnabled)
        }
        if (composite.L(desc, 17) || charger.fleet != null) {
            composite.f0(desc, 17, FleetSerializer, charger.fleet)
        }
        // Every path that gets past the cast reaches c(desc) on the composite from encoder.b,
        // after element 17; the reader closes its composite the same way.
        composite.c(desc)
    }

    /**
     * Returns one serializer per element in descriptor order, so slot i must match the element
     * written and read at index i. Only slot 0 is used bare, matching stationId, which the reader
     * takes with B. The other 17 slots go through pc.a_2.c, matching fields that are nullable in
     * the reader.
     */
    override fun c(): Array<oc.b_2> {
        val serializers = Charger.elementSerializers
        val doubleSerializer = sc.x_2.a
        val stringSerializer = m0_2.a
        return arrayOf<oc.b_2>(
            K_2.a,
            pc.a_2.c(doubleSerializer),
            pc.a_2.c(doubleSerializer),
            pc.a_2.c(stringSerializer),
            pc.a_2.c(stringSerializer),
            pc.a_2.c(stringSerializer),
            pc.a_2.c(serializers[6]),
            pc.a_2.c(MetaSerializer),
            pc.a_2.c(LocationSerializer),
            pc.a_2.c(doubleSerializer),
            pc.a_2.c(doubleSerializer),
            pc.a_2.c(stringSerializer),
            pc.a_2.c(stringSerializer),
            pc.a_2.c(doubleSerializer),
            pc.a_2.c(stringSerializer),
            pc.a_2.c(serializers[15]),
            pc.a_2.c(sc.g_2.a),
            pc.a_2.c(FleetSerializer),
        )
    }

    /**
     * Rebuilds a Charger in one of two modes chosen by z(): a fixed pass over indices 0 to 17, or
     * a loop driven by the indices that d(desc) returns.
     */
    override fun d(decoder: rc.d_2): Any {
        val desc = descriptor
        val composite = decoder.b(desc)
        val serializers = Charger.elementSerializers

        // Elements that are never read keep these starting values, 0 for stationId and null for
        // the rest, and go to Charger as they are.
        var stationId = 0
        var latitude: Double? = null
        var longitude: Double? = null
        var name: String? = null
        var city: String? = null
        var address: String? = null
        var pricing: List<*>? = null
        var meta: Meta? = null
        var location: Location? = null
        var currentPowerLimit: Double? = null
        var maxCurrent: Double? = null
        var type: String? = null
        var vendor: String? = null
        var totalCharge: Double? = null
        var ownedSince: String? = null
        var features: List<*>? = null
        var isPlugAndChargeEnabled: Boolean? = null
        var fleet: Fleet? = null
        // Bit mask of the elements that were read
        var seen = 0
        // When z() is true, each element is read once in index order, so null is passed as the
        // prior value to b0. The mask is set to all 18 bits at once: 2^18 − 1 = 262143.
        if (composite.z()) {
            stationId = composite.B(desc, 0)
            latitude = composite.b0(desc, 1, sc.x_2.a, null) as Double?
            longitude = composite.b0(desc, 2, sc.x_2.a, null) as Double?
            name = composite.b0(desc, 3, m0_2.a, null) as String?
            city = composite.b0(desc, 4, m0_2.a, null) as String?
            address = composite.b0(desc, 5, m0_2.a, null) as String?
            pricing = composite.b0(desc, 6, serializers[6], null) as List<*>?
            meta = composite.b0(desc, 7, MetaSerializer, null) as Meta?
            location = composite.b0(desc, 8, LocationSerializer, null) as Location?
            currentPowerLimit = composite.b0(desc, 9, sc.x_2.a, null) as Double?
            maxCurrent = composite.b0(desc, 10, sc.x_2.a, null) as Double?
            type = composite.b0(desc, 11, m0_2.a, null) as String?
            vendor = composite.b0(desc, 12, m0_2.a, null) as String?
            totalCharge = composite.b0(desc, 13, sc.x_2.a, null) as Double?
            ownedSince = composite.b0(desc, 14, m0_2.a, null) as String?
            features = composite.b0(desc, 15, serializers[15], null) as List<*>?
            isPlugAndChargeEnabled = composite.b0(desc, 16, sc.g_2.a, null) as Boolean?
            fleet = composite.b0(desc, 17, FleetSerializer, null) as Fleet?
            seen = 262143
        } else {
            // Otherwise elements arrive in whatever order d(desc) reports them. A value of -1 ends
            // the loop, and an index outside 0 to 17 throws UnknownFieldException before c(desc)
            // is reached.
            var reading = true
            while (reading) {
                when (val index = composite.d(desc)) {
                    -1 -> reading = false
                    0 -> {
                        stationId = composite.B(desc, 0)
                        // Index i sets bit 1 shl i, e.g. index 0 gives 1, index 9 gives 512 and
                        // index 17 gives 131072. Reading only stationId and fleet leaves seen = 1
                        // + 131072 = 131073.
                        seen = seen or 1
                    }
                    1 -> {
                        // The value read so far is passed as the last argument of b0, so on a
                        // repeated index b0 is given the earlier result, and the bit is simply set
                        // again.
                        latitude = composite.b0(desc, 1, sc.x_2.a, latitude) as Double?
                        seen = seen or 2
                    }
                    2 -> {
                        longitude = composite.b0(desc, 2, sc.x_2.a, longitude) as Double?
                        seen = seen or 4
                    }
                    3 -> {
                        name = composite.b0(desc, 3, m0_2.a, name) as String?
                        seen = seen or 8
                    }
                    4 -> {
                        city = composite.b0(desc, 4, m0_2.a, city) as String?
                        seen = seen or 16
                    }
                    5 -> {
                        address = composite.b0(desc, 5, m0_2.a, address) as String?
                        seen = seen or 32
                    }
                    6 -> {
                        // A result that is not a List fails the cast with ClassCastException; the
                        // list's element type is not checked.
                        pricing = composite.b0(desc, 6, serializers[6], pricing) as List<*>?
                        seen = seen or 64
                    }
                    7 -> {
                        meta = composite.b0(desc, 7, MetaSerializer, meta) as Meta?
                        seen = seen or 128
                    }
                    8 -> {
                        location = composite.b0(desc, 8, LocationSerializer, location) as Location?
                        seen = seen or 256
                    }
                    9 -> {
                        currentPowerLimit = composite.b0(desc, 9, sc.x_2.a, currentPowerLimit) as Double?
                        seen = seen or 512
                    }
                    10 -> {
                        maxCurrent = composite.b0(desc, 10, sc.x_2.a, maxCurrent) as Double?
                        seen = seen or 1024
                    }
                    11 -> {
                        type = composite.b0(desc, 11, m0_2.a, type) as String?
                        seen = seen or 2048
                    }
                    12 -> {
                        vendor = composite.b0(desc, 12, m0_2.a, vendor) as String?
                        seen = seen or 4096
                    }
                    13 -> {
                        totalCharge = composite.b0(desc, 13, sc.x_2.a, totalCharge) as Double?
                        seen = seen or 8192
                    }
                    14 -> {
                        ownedSince = composite.b0(desc, 14, m0_2.a, ownedSince) as String?
                        seen = seen or 16384
                    }
                    15 -> {
                        features = composite.b0(desc, 15, serializers[15], features) as List<*>?
                        seen = seen or 32768
                    }
                    16 -> {
                        isPlugAndChargeEnabled = composite.b0(desc, 16, sc.g_2.a, isPlugAndChargeEnabled) as Boolean?
                        seen = seen or 65536
                    }
                    17 -> {
                        fleet = composite.b0(desc, 17, FleetSerializer, fleet) as Fleet?
                        seen = seen or 131072
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Both modes end here, unless UnknownFieldException or a failed cast has already left the
        // method.
        composite.c(desc)
        // After the mask, the arguments follow descriptor order, so the Charger constructor's
        // parameters must line up with indices 0 to 17.
        return Charger(seen, stationId, latitude, longitude, name, city, address, pricing, meta, location, currentPowerLimit, maxCurrent, type, vendor, totalCharge, ownedSince, features, isPlugAndChargeEnabled, fleet)
    }
}
