/*
 * Converts StationDetailsDto.Evse, a record of 23 optional elements, to and from
 * kotlinx.serialization structures. The descriptor assigns indices 0 to 22, and serialize,
 * childSerializers and deserialize refer to elements by those indices, so adding or reordering one
 * means changing all three along with the mask bit positions. The list elements connectors,
 * pricing, oneTimePricing and alternateTariffs use serializers taken by index from
 * StationDetailsDto.Evse.childSerializers and cast to KSerializer<Any>. Writing leaves out values
 * equal to their default unless the encoder wants defaults. Reading records present keys in one
 * Int bit mask and fills absent ones with defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Stateless singleton whose descriptor is built once; the internal GeneratedSerializer and plugin
 * descriptor APIs need the opt-in and the file-level suppressions.
 */
@OptIn(InternalSerializationApi::class)
object EvseDtoSerializer : GeneratedSerializer<StationDetailsDto.Evse> {
    /**
     * The count 23 must match the addElement calls below, whose order sets index 0 (id) through 22
     * (isReservationSupported); 23 elements fit in the single 32-bit mask used in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto.Evse",
            this,
            23,
        ).apply {
            // All elements are optional, so any key may be missing from input; deserialize maps
            // missing keys to the defaults in its constructor call.
            addElement("id", isOptional = true)
            addElement("connectors", isOptional = true)
            addElement("available", isOptional = true)
            addElement("reservable", isOptional = true)
            addElement("reserved", isOptional = true)
            addElement("occupied", isOptional = true)
            addElement("currency", isOptional = true)
            addElement("pricing", isOptional = true)
            addElement("oneTimePricing", isOptional = true)
            addElement("oneTimeMinimum", isOptional = true)
            addElement("oneTimePricingRatio", isOptional = true)
            addElement("oneTimePayment", isOptional = true)
            addElement("status", isOptional = true)
            addElement("operativeStatus", isOptional = true)
            addElement("evseId", isOptional = true)
            addElement("isV2G", isOptional = true)
            addElement("oneTimePaymentInAppEnabled", isOptional = true)
            addElement("remoteAuthorization", isOptional = true)
            addElement("oneTimeAuthorizationholdAmountCents", isOptional = true)
            addElement("oneTimeAuthorizationholdCurrency", isOptional = true)
            addElement("isFree", isOptional = true)
            addElement("alternateTariffs", isOptional = true)
            addElement("isReservationSupported", isOptional = true)
        }

    /**
     * The unchecked casts let the list serializers, typed by element, accept the values as Any.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: StationDetailsDto.Evse) {
        val desc: SerialDescriptor = descriptor
        val compositeOutput: CompositeEncoder = encoder.beginStructure(desc)
        // List serializers are looked up in StationDetailsDto.Evse.childSerializers by element
        // index: 1 for connectors, 7 and 8 for the two price lists, 21 for alternateTariffs.
        val childSerializers = StationDetailsDto.Evse.childSerializers
        // Same rule for every element: write it when the format asks for defaults or when it
        // differs from its default, so with defaults off an id of 0 is omitted and an id of 3 is
        // written.
        if (compositeOutput.shouldEncodeElementDefault(desc, 0) || value.id != 0) compositeOutput.encodeIntElement(
            desc,
            0,
            value.id
        )
        // The default for connectors is null, so an empty list is still written and only null is
        // skipped.
        if (compositeOutput.shouldEncodeElementDefault(desc, 1) || value.connectors != null) compositeOutput.encodeNullableSerializableElement(
            desc, 1, childSerializers[1] as KSerializer<Any>, value.connectors
        )
        // Boolean flags default to false, so only true is written unless defaults are requested;
        // this holds for elements 2 to 5 and 20.
        if (compositeOutput.shouldEncodeElementDefault(desc, 2) || value.available) compositeOutput.encodeBooleanElement(
            desc,
            2,
            value.available
        )
        if (compositeOutput.shouldEncodeElementDefault(desc, 3) || value.reservable) compositeOutput.encodeBooleanElement(
            desc,
            3,
            value.reservable
        )
        if (compositeOutput.shouldEncodeElementDefault(desc, 4) || value.reserved) compositeOutput.encodeBooleanElement(
            desc,
            4,
            value.reserved
        )
        if (compositeOutput.shouldEncodeElementDefault(desc, 5) || value.occupied) compositeOutput.encodeBooleanElement(
            desc,
            5,
            value.occupied
        )
        if (compositeOutput.shouldEncodeElementDefault(desc, 6) || value.currency != null) compositeOutput.encodeNullableSerializableElement(
            desc, 6, String.serializer(), value.currency
        )
        // pricing is compared by list equality with an empty list, so any empty list is skipped; a
        // non-empty one goes through the unwrapped serializer at index 7 with the non-nullable
        // encode call.
        if (compositeOutput.shouldEncodeElementDefault(desc, 7) || value.pricing != emptyList<StationDetailsDto.Evse.PriceDto>()) compositeOutput.encodeSerializableElement(
            desc, 7, childSerializers[7] as KSerializer<Any>, value.pricing
        )
        // oneTimePricing follows the same empty-list rule as pricing, using the serializer at
        // index 8.
        if (compositeOutput.shouldEncodeElementDefault(desc, 8) || value.oneTimePricing != emptyList<StationDetailsDto.Evse.PriceDto>()) compositeOutput.encodeSerializableElement(
            desc, 8, childSerializers[8] as KSerializer<Any>, value.oneTimePricing
        )
        // Elements 9 to 13 are nullable, with null as the default; any non-null number, flag or
        // string is written, and null is skipped unless defaults are requested.
        if (compositeOutput.shouldEncodeElementDefault(desc, 9) || value.oneTimeMinimum != null) compositeOutput.encodeNullableSerializableElement(
            desc,
            9,
            Double.serializer(),
            value.oneTimeMinimum
        )
        if (compositeOutput.shouldEncodeElementDefault(desc, 10) || value.oneTimePricingRatio != null) compositeOutput.encodeNullableSerializableElement(
            desc,
            10,
            Double.serializer(),
            value.oneTimePricingRatio
        )
        if (compositeOutput.shouldEncodeElementDefault(desc, 11) || value.oneTimePayment != null) compositeOutput.encodeNullableSerializableElement(
            desc,
            11,
            Boolean.serializer(),
            value.oneTimePayment
        )
        if (compositeOutput.shouldEncodeElementDefault(desc, 12) || value.status != null) compositeOutput.encodeNullableSerializableElement(
            desc,
            12,
            Int.serializer(),
            value.status
        )
        if (compositeOutput.shouldEncodeElementDefault(desc, 13) || value.operativeStatus != null) compositeOutput.encodeNullableSerializableElement(
            desc,
            13,
            String.serializer(),
            value.operativeStatus
        )
        // evseId is a non-null string whose default is "", so only a non-empty id is written when
        // defaults are off.
        if (compositeOutput.shouldEncodeElementDefault(desc, 14) || value.evseId != "") compositeOutput.encodeStringElement(
            desc,
            14,
            value.evseId
        )
        if (compositeOutput.shouldEncodeElementDefault(desc, 15) || value.isV2G != null) compositeOutput.encodeNullableSerializableElement(
            desc,
            15,
            Boolean.serializer(),
            value.isV2G
        )
        // The default here is false, not null, so false is skipped while both true and null are
        // written, null as an explicit null.
        if (compositeOutput.shouldEncodeElementDefault(desc, 16) || value.oneTimePaymentInAppEnabled != false) compositeOutput.encodeNullableSerializableElement(
            desc,
            16,
            Boolean.serializer(),
            value.oneTimePaymentInAppEnabled
        )
        if (compositeOutput.shouldEncodeElementDefault(desc, 17) || value.remoteAuthorization != null) compositeOutput.encodeNullableSerializableElement(
            desc,
            17,
            Boolean.serializer(),
            value.remoteAuthorization
        )
        // The hold amount is a nullable Double and is skipped only when null and defaults are off.
        if (compositeOutput.shouldEncodeElementDefault(
                desc, 18
            ) || value.oneTimeAuthorizationholdAmountCents != null
        ) compositeOutput.encodeNullableSerializableElement(
            desc,
            18,
            Double.serializer(),
            value.oneTimeAuthorizationholdAmountCents
        )
        if (compositeOutput.shouldEncodeElementDefault(
                desc, 19
            ) || value.oneTimeAuthorizationholdCurrency != null
        ) compositeOutput.encodeNullableSerializableElement(
            desc,
            19,
            String.serializer(),
            value.oneTimeAuthorizationholdCurrency
        )
        // isFree uses the non-nullable Boolean call, so only true is written when defaults are
        // off.
        if (compositeOutput.shouldEncodeElementDefault(desc, 20) || value.isFree) compositeOutput.encodeBooleanElement(
            desc,
            20,
            value.isFree
        )
        // alternateTariffs is skipped only when it equals an empty list; a null value is not equal
        // to it and is written as an explicit null through the nullable call.
        if (compositeOutput.shouldEncodeElementDefault(
                desc, 21
            ) || value.alternateTariffs != emptyList<StationDetailsDto.Evse.TariffDto>()
        ) compositeOutput.encodeNullableSerializableElement(
            desc,
            21,
            childSerializers[21] as KSerializer<Any>,
            value.alternateTariffs
        )
        if (compositeOutput.shouldEncodeElementDefault(desc, 22) || value.isReservationSupported != null) compositeOutput.encodeNullableSerializableElement(
            desc,
            22,
            Boolean.serializer(),
            value.isReservationSupported
        )
        // Closes the object once all 23 checks have run, in index order.
        compositeOutput.endStructure(desc)
    }

    /**
     * Element serializers in index order. Each nullable wrapper matches a nullable encode or
     * decode call; indices 7 and 8 stay unwrapped because pricing and oneTimePricing use the
     * non-nullable encodeSerializableElement.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        (StationDetailsDto.Evse.childSerializers[1] as KSerializer<Any>).nullable,
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        String.serializer().nullable,
        StationDetailsDto.Evse.childSerializers[7],
        StationDetailsDto.Evse.childSerializers[8],
        Double.serializer().nullable,
        Double.serializer().nullable,
        Boolean.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer(),
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Double.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer(),
        (StationDetailsDto.Evse.childSerializers[21] as KSerializer<Any>).nullable,
        Boolean.serializer().nullable,
    )

    /**
     * Builds an Evse from a structure, either by reading elements in fixed order or by looping
     * over keys in any order, then maps absent keys to defaults.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): StationDetailsDto.Evse {
        val inputComposite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Looked up once so each list element decodes with the same serializer that serialize uses
        // for it.
        val childSerializers = StationDetailsDto.Evse.childSerializers
        var done = false
        // Locals hold placeholders; evseNumber carries the id element. A value reaches the result
        // only if its bit is set, otherwise the constructor call supplies the default.
        var evseNumber = 0
        var connectors: ArrayList<StationDetailsDto.Evse.ConnectorDto>? = null
        var available = false
        var reservable = false
        var reserved = false
        var occupied = false
        var currency: String? = null
        var pricing: List<StationDetailsDto.Evse.PriceDto>? = null
        var oneTimePricing: List<StationDetailsDto.Evse.PriceDto>? = null
        var oneTimeMinimum: Double? = null
        var oneTimePricingRatio: Double? = null
        var oneTimePayment: Boolean? = null
        var status: Int? = null
        var operativeStatus: String? = null
        var evseId: String? = null
        var isV2G: Boolean? = null
        var oneTimePaymentInAppEnabled: Boolean? = null
        var remoteAuthorization: Boolean? = null
        var oneTimeAuthorizationholdAmountCents: Double? = null
        var oneTimeAuthorizationholdCurrency: String? = null
        var isFree = false
        var alternateTariffs: List<StationDetailsDto.Evse.TariffDto>? = null
        var isReservationSupported: Boolean? = null
        // One bit per element that was present in the input
        var bitMask0 = 0
        // When the format promises every element in descriptor order, each one is read once by
        // index and its bit is added, so the mask ends at 2^23 - 1 = 8388607.
        if (inputComposite.decodeSequentially()) {
            evseNumber = inputComposite.decodeIntElement(descriptor, 0)
            bitMask0 = 1
            // The decoded list is cast to ArrayList, so the serializer at index 1 must produce an
            // ArrayList or the cast fails.
            connectors = inputComposite.decodeNullableSerializableElement(
                descriptor, 1, childSerializers[1] as KSerializer<Any>, null
            ) as ArrayList<StationDetailsDto.Evse.ConnectorDto>?
            bitMask0 = bitMask0 or 2
            available = inputComposite.decodeBooleanElement(descriptor, 2)
            bitMask0 = bitMask0 or 4
            reservable = inputComposite.decodeBooleanElement(descriptor, 3)
            bitMask0 = bitMask0 or 8
            reserved = inputComposite.decodeBooleanElement(descriptor, 4)
            bitMask0 = bitMask0 or 16
            occupied = inputComposite.decodeBooleanElement(descriptor, 5)
            bitMask0 = bitMask0 or 32
            currency = inputComposite.decodeNullableSerializableElement(
                descriptor, 6, String.serializer(), null
            )
            bitMask0 = bitMask0 or 64
            // pricing uses the non-nullable read with no previous value, so a present key always
            // yields a non-null list.
            pricing = inputComposite.decodeSerializableElement(
                descriptor, 7, childSerializers[7] as KSerializer<Any>, null
            ) as List<StationDetailsDto.Evse.PriceDto>?
            bitMask0 = bitMask0 or 128
            oneTimePricing = inputComposite.decodeSerializableElement(
                descriptor, 8, childSerializers[8] as KSerializer<Any>, null
            ) as List<StationDetailsDto.Evse.PriceDto>?
            bitMask0 = bitMask0 or 256
            oneTimeMinimum = inputComposite.decodeNullableSerializableElement(
                descriptor,
                9,
                Double.serializer(),
                null
            )
            bitMask0 = bitMask0 or 512
            oneTimePricingRatio = inputComposite.decodeNullableSerializableElement(
                descriptor,
                10,
                Double.serializer(),
                null
            )
            bitMask0 = bitMask0 or 1024
            oneTimePayment = inputComposite.decodeNullableSerializableElement(
                descriptor,
                11,
                Boolean.serializer(),
                null
            )
            bitMask0 = bitMask0 or 2048
            status = inputComposite.decodeNullableSerializableElement(
                descriptor,
                12,
                Int.serializer(),
                null
            )
            bitMask0 = bitMask0 or 4096
            operativeStatus = inputComposite.decodeNullableSerializableElement(
                descriptor, 13, String.serializer(), null
            )
            bitMask0 = bitMask0 or 8192
            // evseId is read as a plain string, which is what makes the later evseId!! hold
            // whenever bit 14 is set.
            evseId = inputComposite.decodeStringElement(descriptor, 14)
            bitMask0 = bitMask0 or 16384
            isV2G = inputComposite.decodeNullableSerializableElement(
                descriptor,
                15,
                Boolean.serializer(),
                null
            )
            bitMask0 = bitMask0 or 32768
            oneTimePaymentInAppEnabled = inputComposite.decodeNullableSerializableElement(
                descriptor,
                16,
                Boolean.serializer(),
                null
            )
            bitMask0 = bitMask0 or 65536
            remoteAuthorization = inputComposite.decodeNullableSerializableElement(
                descriptor,
                17,
                Boolean.serializer(),
                null
            )
            bitMask0 = bitMask0 or 131072
            oneTimeAuthorizationholdAmountCents = inputComposite.decodeNullableSerializableElement(
                descriptor,
                18,
                Double.serializer(),
                null
            )
            bitMask0 = bitMask0 or 262144
            oneTimeAuthorizationholdCurrency = inputComposite.decodeNullableSerializableElement(
                descriptor, 19, String.serializer(), null
            )
            bitMask0 = bitMask0 or 524288
            // isFree is read with the non-nullable Boolean call, matching its non-nullable
            // serializer at index 20.
            isFree = inputComposite.decodeBooleanElement(descriptor, 20)
            bitMask0 = bitMask0 or 1048576
            alternateTariffs = inputComposite.decodeNullableSerializableElement(
                descriptor, 21, childSerializers[21] as KSerializer<Any>, null
            ) as List<StationDetailsDto.Evse.TariffDto>?
            bitMask0 = bitMask0 or 2097152
            isReservationSupported = inputComposite.decodeNullableSerializableElement(
                descriptor,
                22,
                Boolean.serializer(),
                null
            )
            // Bit 22 is 1 shl 22 = 4194304, the highest bit used.
            bitMask0 = bitMask0 or 4194304
        } else {
            while (!done) {
                // Keys may come in any order; -1 ends the loop, and an index outside 0 to 22
                // throws UnknownFieldException, which aborts decoding.
                val decodeElementIndex: Int = inputComposite.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    -1 -> {
                        done = true
                    }
                    0 -> {
                        evseNumber = inputComposite.decodeIntElement(descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        // The value decoded so far is passed as the previous value; a repeated key
                        // overwrites the variable and the bit simply stays set.
                        connectors = inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            childSerializers[1] as KSerializer<Any>,
                            connectors
                        ) as ArrayList<StationDetailsDto.Evse.ConnectorDto>?
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        available = inputComposite.decodeBooleanElement(descriptor, 2)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        reservable = inputComposite.decodeBooleanElement(descriptor, 3)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        reserved = inputComposite.decodeBooleanElement(descriptor, 4)
                        bitMask0 = bitMask0 or 16
                    }
                    5 -> {
                        occupied = inputComposite.decodeBooleanElement(descriptor, 5)
                        bitMask0 = bitMask0 or 32
                    }
                    6 -> {
                        currency = inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            String.serializer(),
                            currency
                        )
                        bitMask0 = bitMask0 or 64
                    }
                    7 -> {
                        // Like the sequential branch, pricing is decoded as non-nullable, with any
                        // earlier list passed as the previous value.
                        pricing = inputComposite.decodeSerializableElement(
                            descriptor,
                            7,
                            childSerializers[7] as KSerializer<Any>,
                            pricing
                        ) as List<StationDetailsDto.Evse.PriceDto>?
                        bitMask0 = bitMask0 or 128
                    }
                    8 -> {
                        oneTimePricing = inputComposite.decodeSerializableElement(
                            descriptor,
                            8,
                            childSerializers[8] as KSerializer<Any>,
                            oneTimePricing
                        ) as List<StationDetailsDto.Evse.PriceDto>?
                        bitMask0 = bitMask0 or 256
                    }
                    9 -> {
                        oneTimeMinimum = inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            9,
                            Double.serializer(),
                            oneTimeMinimum
                        )
                        bitMask0 = bitMask0 or 512
                    }
                    10 -> {
                        oneTimePricingRatio = inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            10,
                            Double.serializer(),
                            oneTimePricingRatio
                        )
                        bitMask0 = bitMask0 or 1024
                    }
                    11 -> {
                        oneTimePayment = inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            11,
                            Boolean.serializer(),
                            oneTimePayment
                        )
                        bitMask0 = bitMask0 or 2048
                    }
                    12 -> {
                        status = inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            12,
                            Int.serializer(),
                            status
                        )
                        bitMask0 = bitMask0 or 4096
                    }
                    13 -> {
                        operativeStatus = inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            13,
                            String.serializer(),
                            operativeStatus
                        )
                        bitMask0 = bitMask0 or 8192
                    }
                    14 -> {
                        // A present evseId sets bit 14 only after a non-null string has been read.
                        evseId = inputComposite.decodeStringElement(descriptor, 14)
                        bitMask0 = bitMask0 or 16384
                    }
                    15 -> {
                        isV2G = inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            15,
                            Boolean.serializer(),
                            isV2G
                        )
                        bitMask0 = bitMask0 or 32768
                    }
                    16 -> {
                        oneTimePaymentInAppEnabled = inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            16,
                            Boolean.serializer(),
                            oneTimePaymentInAppEnabled
                        )
                        bitMask0 = bitMask0 or 65536
                    }
                    17 -> {
                        remoteAuthorization = inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            17,
                            Boolean.serializer(),
                            remoteAuthorization
                        )
                        bitMask0 = bitMask0 or 131072
                    }
                    18 -> {
                        oneTimeAuthorizationholdAmountCents = inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            18,
                            Double.serializer(),
                            oneTimeAuthorizationholdAmountCents
                        )
                        bitMask0 = bitMask0 or 262144
                    }
                    19 -> {
                        oneTimeAuthorizationholdCurrency = inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            19,
                            String.serializer(),
                            oneTimeAuthorizationholdCurrency
                        )
                        bitMask0 = bitMask0 or 524288
                    }
                    20 -> {
                        isFree = inputComposite.decodeBooleanElement(descriptor, 20)
                        bitMask0 = bitMask0 or 1048576
                    }
                    21 -> {
                        // A present alternateTariffs may decode to null, and that null is kept in
                        // the result; only a missing key becomes an empty list.
                        alternateTariffs = inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            21,
                            childSerializers[21] as KSerializer<Any>,
                            alternateTariffs
                        ) as List<StationDetailsDto.Evse.TariffDto>?
                        bitMask0 = bitMask0 or 2097152
                    }
                    22 -> {
                        // The last key sets bit 22; the loop keeps reading until the end signal,
                        // even after all 23 keys have been seen.
                        isReservationSupported = inputComposite.decodeNullableSerializableElement(
                            descriptor,
                            22,
                            Boolean.serializer(),
                            isReservationSupported
                        )
                        bitMask0 = bitMask0 or 4194304
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }

        // endStructure must be called before the result is built so the decoder consumes the end
        // of the object.
        inputComposite.endStructure(descriptor)
        // Clear bits choose defaults: input {"id":5,"evseId":"A1"} gives mask 1 or 16384 = 16385,
        // so id is 5 and evseId "A1", both price lists and alternateTariffs are empty, the flags
        // and oneTimePaymentInAppEnabled are false, and the other nullable fields are null.
        // pricing!! and evseId!! hold because their bits are set only after a non-null read.
        return StationDetailsDto.Evse(
            id = if ((bitMask0 and (1 shl 0)) == 0) 0 else evseNumber,
            connectors = if ((bitMask0 and (1 shl 1)) == 0) null else connectors,
            available = if ((bitMask0 and (1 shl 2)) == 0) false else available,
            reservable = if ((bitMask0 and (1 shl 3)) == 0) false else reservable,
            reserved = if ((bitMask0 and (1 shl 4)) == 0) false else reserved,
            occupied = if ((bitMask0 and (1 shl 5)) == 0) false else occupied,
            currency = if ((bitMask0 and (1 shl 6)) == 0) null else currency,
            pricing = if ((bitMask0 and (1 shl 7)) == 0) emptyList() else pricing!!,
            oneTimePricing = if ((bitMask0 and (1 shl 8)) == 0) emptyList() else oneTimePricing!!,
            oneTimeMinimum = if ((bitMask0 and (1 shl 9)) == 0) null else oneTimeMinimum,
            oneTimePricingRatio = if ((bitMask0 and (1 shl 10)) == 0) null else oneTimePricingRatio,
            oneTimePayment = if ((bitMask0 and (1 shl 11)) == 0) null else oneTimePayment,
            status = if ((bitMask0 and (1 shl 12)) == 0) null else status,
            operativeStatus = if ((bitMask0 and (1 shl 13)) == 0) null else operativeStatus,
            evseId = if ((bitMask0 and (1 shl 14)) == 0) "" else evseId!!,
            isV2G = if ((bitMask0 and (1 shl 15)) == 0) null else isV2G,
            oneTimePaymentInAppEnabled = if ((bitMask0 and (1 shl 16)) == 0) false else oneTimePaymentInAppEnabled,
            remoteAuthorization = if ((bitMask0 and (1 shl 17)) == 0) null else remoteAuthorization,
            oneTimeAuthorizationholdAmountCents = if ((bitMask0 and (1 shl 18)) == 0) null else oneTimeAuthorizationholdAmountCents,
            oneTimeAuthorizationholdCurrency = if ((bitMask0 and (1 shl 19)) == 0) null else oneTimeAuthorizationholdCurrency,
            isFree = if ((bitMask0 and (1 shl 20)) == 0) false else isFree,
            alternateTariffs = if ((bitMask0 and (1 shl 21)) == 0) emptyList() else alternateTariffs,
            isReservationSupported = if ((bitMask0 and (1 shl 22)) == 0) null else isReservationSupported,
        )
    }
}
