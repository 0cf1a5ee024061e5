/*
 * Converts a StationDetailsDto to and from any kotlinx.serialization format as 22 optional
 * elements, each with a default. The defaults are 0 for id, the empty string for the non-null
 * strings, and null for every other field. serialize omits any element still at its default unless
 * the encoder asks for defaults. deserialize gathers the elements it meets into locals and a
 * bitmask, then builds the DTO, filling each unseen element with its default. Nested values go
 * through BrandedContentDtoSerializer, OpeningHoursDtoSerializer and the list serializers at
 * indexes 9 and 10 of StationDetailsDto.childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [StationDetailsDto] in the form the serialization plugin generates.
 * Elements that still hold their default value are only written when the format asks for defaults.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object StationDetailsDtoSerializer : GeneratedSerializer<StationDetailsDto> {
    /**
     * The descriptor is named after the DTO's qualified name and declares 22 elements. Every
     * addElement passes true, so input that omits an element still decodes, and the order of these
     * calls fixes each element's index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto", this, 22).apply {
            addElement("id", true)
            addElement("name", true)
            addElement("latitude", true)
            addElement("longitude", true)
            addElement("icon", true)
            addElement("address", true)
            addElement("city", true)
            addElement("openHours", true)
            addElement("providers", true)
            addElement("pictures", true)
            // This is index 10, so its decoding mask bit is 1 shl 10 = 1024.
            addElement("evses", true)
            addElement("isV2G", true)
            addElement("isGst", true)
            addElement("eichrechtType", true)
            addElement("termsLink", true)
            addElement("brandedContent", true)
            addElement("isOwnedBySellerOfCustomer", true)
            addElement("operatorName", true)
            addElement("supportPhoneNumber", true)
            addElement("locationReference", true)
            addElement("accessibility", true)
            // Index 21 is the last element; its mask bit, 1 shl 21 = 2097152, is the highest one
            // used.
            addElement("openingTime", true)
        }

    /**
     * Writes elements in index order. Each is written when shouldEncodeElementDefault asks for
     * defaults or when the value differs from the default it is compared with.
     */
    override fun serialize(
        encoder: Encoder,
        value: StationDetailsDto
    ) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // id is compared with 0. A station with id 0 is omitted unless defaults are encoded, and
        // decoding that output yields 0 again, so the round trip holds.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.id != 0) output.encodeIntElement(serialDesc, 0, value.id)
        // Non-null strings are compared with the empty string, which is the default deserialize
        // restores when the element is absent.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.name != "") output.encodeStringElement(serialDesc, 1, value.name)
        // Nullable fields go through encodeNullableSerializableElement with the element's
        // serializer, so a null value can still be written when defaults are encoded.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.latitude != null) output.encodeNullableSerializableElement(serialDesc, 2, DoubleSerializer, value.latitude)
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.longitude != null) output.encodeNullableSerializableElement(serialDesc, 3, DoubleSerializer, value.longitude)
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.icon != null) output.encodeNullableSerializableElement(serialDesc, 4, IntSerializer, value.icon)
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.address != "") output.encodeStringElement(serialDesc, 5, value.address)
        if (output.shouldEncodeElementDefault(serialDesc, 6) || value.city != "") output.encodeStringElement(serialDesc, 6, value.city)
        if (output.shouldEncodeElementDefault(serialDesc, 7) || value.openHours != "") output.encodeStringElement(serialDesc, 7, value.openHours)
        if (output.shouldEncodeElementDefault(serialDesc, 8) || value.providers != "") output.encodeStringElement(serialDesc, 8, value.providers)
        // pictures and evses use the serializers at indexes 9 and 10 of
        // StationDetailsDto.childSerializers. These are cast to KSerializer<Any> so they accept
        // the list, and the file-level UNCHECKED_CAST suppression covers the casts.
        if (output.shouldEncodeElementDefault(serialDesc, 9) || value.pictures != null) output.encodeNullableSerializableElement(serialDesc, 9, StationDetailsDto.childSerializers[9] as KSerializer<Any>, value.pictures)
        if (output.shouldEncodeElementDefault(serialDesc, 10) || value.evses != null) output.encodeNullableSerializableElement(serialDesc, 10, StationDetailsDto.childSerializers[10] as KSerializer<Any>, value.evses)
        if (output.shouldEncodeElementDefault(serialDesc, 11) || value.isV2G != null) output.encodeNullableSerializableElement(serialDesc, 11, BooleanSerializer, value.isV2G)
        if (output.shouldEncodeElementDefault(serialDesc, 12) || value.isGst != null) output.encodeNullableSerializableElement(serialDesc, 12, BooleanSerializer, value.isGst)
        // Unlike termsLink, eichrechtType is nullable with a null default, so it takes the
        // nullable path with StringSerializer.
        if (output.shouldEncodeElementDefault(serialDesc, 13) || value.eichrechtType != null) output.encodeNullableSerializableElement(serialDesc, 13, StringSerializer, value.eichrechtType)
        if (output.shouldEncodeElementDefault(serialDesc, 14) || value.termsLink != "") output.encodeStringElement(serialDesc, 14, value.termsLink)
        // brandedContent is written through BrandedContentDtoSerializer, which applies its own
        // default skipping to its three elements.
        if (output.shouldEncodeElementDefault(serialDesc, 15) || value.brandedContent != null) output.encodeNullableSerializableElement(serialDesc, 15, BrandedContentDtoSerializer, value.brandedContent)
        if (output.shouldEncodeElementDefault(serialDesc, 16) || value.isOwnedBySellerOfCustomer != null) output.encodeNullableSerializableElement(serialDesc, 16, BooleanSerializer, value.isOwnedBySellerOfCustomer)
        if (output.shouldEncodeElementDefault(serialDesc, 17) || value.operatorName != null) output.encodeNullableSerializableElement(serialDesc, 17, StringSerializer, value.operatorName)
        if (output.shouldEncodeElementDefault(serialDesc, 18) || value.supportPhoneNumber != null) output.encodeNullableSerializableElement(serialDesc, 18, StringSerializer, value.supportPhoneNumber)
        if (output.shouldEncodeElementDefault(serialDesc, 19) || value.locationReference != null) output.encodeNullableSerializableElement(serialDesc, 19, StringSerializer, value.locationReference)
        if (output.shouldEncodeElementDefault(serialDesc, 20) || value.accessibility != null) output.encodeNullableSerializableElement(serialDesc, 20, StringSerializer, value.accessibility)
        if (output.shouldEncodeElementDefault(serialDesc, 21) || value.openingTime != null) output.encodeNullableSerializableElement(serialDesc, 21, OpeningHoursDtoSerializer, value.openingTime)
        // endStructure must follow the last element so the format can close the object.
        output.endStructure(serialDesc)
    }

    /**
     * Reads elements into the locals below and sets bit (1 shl index) in bitMask0 for each one
     * seen, then builds the DTO. An unknown index throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): StationDetailsDto {
        val serialDesc = descriptor
        var input = decoder.beginStructure(serialDesc)
        var index: Int
        // One Int is enough because the highest bit needed is 1 shl 21.
        var bitMask0 = 0
        // id starts at 0 and the other locals start null. The string locals are dereferenced with
        // !! only when their bit is set.
        var stationId = 0
        var name: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var icon: Int? = null
        var address: String? = null
        var city: String? = null
        var openHours: String? = null
        var providers: String? = null
        // Typed ArrayList<*> because the list serializers come from an untyped array. The element
        // type is restored by casts when the DTO is built.
        var pictures: ArrayList<*>? = null
        var evses: ArrayList<*>? = null
        var isV2G: Boolean? = null
        var isGst: Boolean? = null
        var eichrechtType: String? = null
        var termsLink: String? = null
        var brandedContent: StationDetailsDto.BrandedContentDto? = null
        var isOwnedBySellerOfCustomer: Boolean? = null
        var operatorName: String? = null
        var supportPhoneNumber: String? = null
        var locationReference: String? = null
        var accessibility: String? = null
        var openingTime: StationDetailsDto.OpeningHoursDto? = null
        // Taken when the decoder promises every element in index order. Each element is then read
        // once without decodeElementIndex, and all 22 bits end up set.
        if (input.decodeSequentially()) {
            // The sequential reads must follow descriptor order exactly: element 0 as an Int,
            // element 1 as a String, and so on.
            stationId = input.decodeIntElement(serialDesc, 0)
            bitMask0 = bitMask0 or 1
            name = input.decodeStringElement(serialDesc, 1)
            bitMask0 = bitMask0 or 2
            // The current local is passed as the previous value the element serializer may merge
            // into; in this pass it is still null.
            latitude = input.decodeNullableSerializableElement(serialDesc, 2, DoubleSerializer, latitude) as Double?
            bitMask0 = bitMask0 or 4
            longitude = input.decodeNullableSerializableElement(serialDesc, 3, DoubleSerializer, longitude) as Double?
            bitMask0 = bitMask0 or 8
            icon = input.decodeNullableSerializableElement(serialDesc, 4, IntSerializer, icon) as Int?
            bitMask0 = bitMask0 or 16
            address = input.decodeStringElement(serialDesc, 5)
            bitMask0 = bitMask0 or 32
            city = input.decodeStringElement(serialDesc, 6)
            bitMask0 = bitMask0 or 64
            openHours = input.decodeStringElement(serialDesc, 7)
            bitMask0 = bitMask0 or 128
            providers = input.decodeStringElement(serialDesc, 8)
            bitMask0 = bitMask0 or 256
            pictures = input.decodeNullableSerializableElement(serialDesc, 9, StationDetailsDto.childSerializers[9], pictures) as ArrayList<*>?
            bitMask0 = bitMask0 or 512
            evses = input.decodeNullableSerializableElement(serialDesc, 10, StationDetailsDto.childSerializers[10], evses) as ArrayList<*>?
            bitMask0 = bitMask0 or 1024
            isV2G = input.decodeNullableSerializableElement(serialDesc, 11, BooleanSerializer, isV2G) as Boolean?
            bitMask0 = bitMask0 or 2048
            isGst = input.decodeNullableSerializableElement(serialDesc, 12, BooleanSerializer, isGst) as Boolean?
            bitMask0 = bitMask0 or 4096
            eichrechtType = input.decodeNullableSerializableElement(serialDesc, 13, StringSerializer, eichrechtType) as String?
            bitMask0 = bitMask0 or 8192
            termsLink = input.decodeStringElement(serialDesc, 14)
            bitMask0 = bitMask0 or 16384
            // brandedContent is decoded by BrandedContentDtoSerializer, which fills its own absent
            // elements with its defaults.
            brandedContent = input.decodeNullableSerializableElement(serialDesc, 15, BrandedContentDtoSerializer, brandedContent) as StationDetailsDto.BrandedContentDto?
            bitMask0 = bitMask0 or 32768
            isOwnedBySellerOfCustomer = input.decodeNullableSerializableElement(serialDesc, 16, BooleanSerializer, isOwnedBySellerOfCustomer) as Boolean?
            bitMask0 = bitMask0 or 65536
            operatorName = input.decodeNullableSerializableElement(serialDesc, 17, StringSerializer, operatorName) as String?
            bitMask0 = bitMask0 or 131072
            supportPhoneNumber = input.decodeNullableSerializableElement(serialDesc, 18, StringSerializer, supportPhoneNumber) as String?
            bitMask0 = bitMask0 or 262144
            locationReference = input.decodeNullableSerializableElement(serialDesc, 19, StringSerializer, locationReference) as String?
            bitMask0 = bitMask0 or 524288
            accessibility = input.decodeNullableSerializableElement(serialDesc, 20, StringSerializer, accessibility) as String?
            bitMask0 = bitMask0 or 1048576
            openingTime = input.decodeNullableSerializableElement(serialDesc, 21, OpeningHoursDtoSerializer, openingTime) as StationDetailsDto.OpeningHoursDto?
            bitMask0 = bitMask0 or 2097152
        } else {
            // Otherwise the decoder names each element it meets. Elements may come in any order,
            // and some may be skipped.
            var reading = true
            while (reading) {
                // A repeated index reads that element again, passes the earlier value as the
                // previous value, and sets the same bit.
                index = input.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> reading = false
                    0 -> {
                        // Element 0 maps to the id field; the local is named stationId.
                        stationId = input.decodeIntElement(serialDesc, 0)
                        bitMask0 = bitMask0 or 1
                    }

                    1 -> {
                        name = input.decodeStringElement(serialDesc, 1)
                        bitMask0 = bitMask0 or 2
                    }

                    2 -> {
                        latitude = input.decodeNullableSerializableElement(serialDesc, 2, DoubleSerializer, latitude) as Double?
                        bitMask0 = bitMask0 or 4
                    }

                    3 -> {
                        longitude = input.decodeNullableSerializableElement(serialDesc, 3, DoubleSerializer, longitude) as Double?
                        bitMask0 = bitMask0 or 8
                    }

                    4 -> {
                        icon = input.decodeNullableSerializableElement(serialDesc, 4, IntSerializer, icon) as Int?
                        bitMask0 = bitMask0 or 16
                    }

                    5 -> {
                        address = input.decodeStringElement(serialDesc, 5)
                        bitMask0 = bitMask0 or 32
                    }

                    6 -> {
                        city = input.decodeStringElement(serialDesc, 6)
                        bitMask0 = bitMask0 or 64
                    }

                    7 -> {
                        openHours = input.decodeStringElement(serialDesc, 7)
                        bitMask0 = bitMask0 or 128
                    }

                    8 -> {
                        providers = input.decodeStringElement(serialDesc, 8)
                        bitMask0 = bitMask0 or 256
                    }

                    9 -> {
                        // For a repeated pictures element, the list read earlier is handed back as
                        // the previous value.
                        pictures = input.decodeNullableSerializableElement(serialDesc, 9, StationDetailsDto.childSerializers[9], pictures) as ArrayList<*>?
                        bitMask0 = bitMask0 or 512
                    }

                    10 -> {
                        // evses is read with the list serializer at index 10 of
                        // StationDetailsDto.childSerializers, the same one serialize writes with.
                        evses = input.decodeNullableSerializableElement(serialDesc, 10, StationDetailsDto.childSerializers[10], evses) as ArrayList<*>?
                        bitMask0 = bitMask0 or 1024
                    }

                    11 -> {
                        isV2G = input.decodeNullableSerializableElement(serialDesc, 11, BooleanSerializer, isV2G) as Boolean?
                        bitMask0 = bitMask0 or 2048
                    }

                    12 -> {
                        isGst = input.decodeNullableSerializableElement(serialDesc, 12, BooleanSerializer, isGst) as Boolean?
                        bitMask0 = bitMask0 or 4096
                    }

                    13 -> {
                        eichrechtType = input.decodeNullableSerializableElement(serialDesc, 13, StringSerializer, eichrechtType) as String?
                        bitMask0 = bitMask0 or 8192
                    }

                    14 -> {
                        // termsLink's bit is 1 shl 14 = 16384.
                        termsLink = input.decodeStringElement(serialDesc, 14)
                        bitMask0 = bitMask0 or 16384
                    }

                    15 -> {
                        brandedContent = input.decodeNullableSerializableElement(serialDesc, 15, BrandedContentDtoSerializer, brandedContent) as StationDetailsDto.BrandedContentDto?
                        bitMask0 = bitMask0 or 32768
                    }

                    16 -> {
                        isOwnedBySellerOfCustomer = input.decodeNullableSerializableElement(serialDesc, 16, BooleanSerializer, isOwnedBySellerOfCustomer) as Boolean?
                        bitMask0 = bitMask0 or 65536
                    }

                    17 -> {
                        operatorName = input.decodeNullableSerializableElement(serialDesc, 17, StringSerializer, operatorName) as String?
                        bitMask0 = bitMask0 or 131072
                    }

                    18 -> {
                        supportPhoneNumber = input.decodeNullableSerializableElement(serialDesc, 18, StringSerializer, supportPhoneNumber) as String?
                        bitMask0 = bitMask0 or 262144
                    }

                    19 -> {
                        locationReference = input.decodeNullableSerializableElement(serialDesc, 19, StringSerializer, locationReference) as String?
                        bitMask0 = bitMask0 or 524288
                    }

                    20 -> {
                        accessibility = input.decodeNullableSerializableElement(serialDesc, 20, StringSerializer, accessibility) as String?
                        bitMask0 = bitMask0 or 1048576
                    }

                    21 -> {
                        // Bit 1 shl 21 = 2097152 marks openingTime as seen.
                        openingTime = input.decodeNullableSerializableElement(serialDesc, 21, OpeningHoursDtoSerializer, openingTime) as StationDetailsDto.OpeningHoursDto?
                        bitMask0 = bitMask0 or 2097152
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure is called after either pass and before the DTO is built.
        input.endStructure(serialDesc)
        // Example: input holding only id 7 and a name leaves bitMask0 at 3 (bits 0 and 1).
        // address, city, openHours, providers and termsLink then become empty, and every nullable
        // field becomes null. A set bit on a non-null string means decodeStringElement stored a
        // value, so its !! holds. pictures and evses are cast back to their element types without
        // a check.
        return StationDetailsDto(
            id = if ((bitMask0 and (1 shl 0)) == 0) 0 else stationId,
            name = if ((bitMask0 and (1 shl 1)) == 0) "" else name!!,
            latitude = if ((bitMask0 and (1 shl 2)) == 0) null else latitude,
            longitude = if ((bitMask0 and (1 shl 3)) == 0) null else longitude,
            icon = if ((bitMask0 and (1 shl 4)) == 0) null else icon,
            address = if ((bitMask0 and (1 shl 5)) == 0) "" else address!!,
            city = if ((bitMask0 and (1 shl 6)) == 0) "" else city!!,
            openHours = if ((bitMask0 and (1 shl 7)) == 0) "" else openHours!!,
            providers = if ((bitMask0 and (1 shl 8)) == 0) "" else providers!!,
            pictures = if ((bitMask0 and (1 shl 9)) == 0) null else pictures as ArrayList<String>?,
            evses = if ((bitMask0 and (1 shl 10)) == 0) null else evses as ArrayList<StationDetailsDto.Evse>?,
            isV2G = if ((bitMask0 and (1 shl 11)) == 0) null else isV2G,
            isGst = if ((bitMask0 and (1 shl 12)) == 0) null else isGst,
            eichrechtType = if ((bitMask0 and (1 shl 13)) == 0) null else eichrechtType,
            termsLink = if ((bitMask0 and (1 shl 14)) == 0) "" else termsLink!!,
            brandedContent = if ((bitMask0 and (1 shl 15)) == 0) null else brandedContent,
            isOwnedBySellerOfCustomer = if ((bitMask0 and (1 shl 16)) == 0) null else isOwnedBySellerOfCustomer,
            operatorName = if ((bitMask0 and (1 shl 17)) == 0) null else operatorName,
            supportPhoneNumber = if ((bitMask0 and (1 shl 18)) == 0) null else supportPhoneNumber,
            locationReference = if ((bitMask0 and (1 shl 19)) == 0) null else locationReference,
            accessibility = if ((bitMask0 and (1 shl 20)) == 0) null else accessibility,
            openingTime = if ((bitMask0 and (1 shl 21)) == 0) null else openingTime,
        )
    }

    /**
     * Gives one serializer per element in descriptor index order, with nullability matching each
     * DTO field. serialize and deserialize use the same serializer per index, so changing a
     * field's type means changing all three places.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer,
            StringSerializer,
            DoubleSerializer.nullable,
            DoubleSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            (StationDetailsDto.childSerializers[9] as KSerializer<Any>).nullable,
            (StationDetailsDto.childSerializers[10] as KSerializer<Any>).nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer,
            BrandedContentDtoSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            OpeningHoursDtoSerializer.nullable
        )
    }
}
