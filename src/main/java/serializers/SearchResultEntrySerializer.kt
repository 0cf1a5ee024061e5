/*
 * Serializes SearchResultEntry as an eight-element structure. It holds an item type and an entry
 * type, whose serializers come from SearchResultEntry.serializers, then three required strings, a
 * nullable LatLng, a nullable StationResponse handled by StationResponseSerializer, and a boolean
 * separator flag. serialize always writes the first five elements, and writes the last three only
 * when they differ from their defaults (null, null, false) or when the format asks for defaults.
 * deserialize fills locals either in fixed order or by the indices the decoder reports, then
 * builds the entry, throwing NullPointerException when any of the first five was never decoded.
 */
package serializers

import app.stations2.StationResponseSerializer
import com.google.android.gms.maps.model.LatLng
import fi.melranex.features.search.model.SearchResultEntry
import fi.melranex.features.search.model.SearchResultEntryTypes
import fi.melranex.features.search.model.SearchResultItemTypes
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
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
@Suppress("UNCHECKED_CAST")
object SearchResultEntrySerializer : GeneratedSerializer<SearchResultEntry> {
    /**
     * The order of addElement calls fixes the indices 0 to 7. serialize, childSerializers and
     * deserialize all use those indices, so reordering here must be matched in all three.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("fi.melranex.features.search.model.SearchResultEntry", this, 8).apply {
            addElement("itemType", isOptional = false)
            addElement("entryType", isOptional = false)
            addElement("id", isOptional = false)
            addElement("titlePrimary", isOptional = false)
            addElement("titleSecondary", isOptional = false)
            // Elements 5 to 7 are optional and may be absent from input, in which case deserialize
            // keeps null, null and false.
            addElement("geoLocation", isOptional = true)
            addElement("sourceStation", isOptional = true)
            addElement("headerHasSeparator", isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: SearchResultEntry) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Serializers for indices 0 and 1, and for index 5 below, are taken from
        // SearchResultEntry.serializers by position and cast to the element type.
        compositeEncoder.encodeSerializableElement(descriptor, 0, SearchResultEntry.serializers[0] as KSerializer<SearchResultItemTypes>, value.itemType)
        compositeEncoder.encodeSerializableElement(descriptor, 1, SearchResultEntry.serializers[1] as KSerializer<SearchResultEntryTypes>, value.entryType)
        compositeEncoder.encodeStringElement(descriptor, 2, value.id)
        compositeEncoder.encodeStringElement(descriptor, 3, value.titlePrimary)
        compositeEncoder.encodeStringElement(descriptor, 4, value.titleSecondary)
        // Null is the default for geoLocation, so a null location is normally left out of the
        // output.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.geoLocation != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, SearchResultEntry.serializers[5] as KSerializer<LatLng>, value.geoLocation)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.sourceStation != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, StationResponseSerializer, value.sourceStation)
        // False is the default, so the flag is normally written only when it is true.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.headerHasSeparator)
            compositeEncoder.encodeBooleanElement(descriptor, 7, value.headerHasSeparator)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Entries must line up with the descriptor indices. The nullable wrappers at 5 and 6 let null
     * values pass through.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            SearchResultEntry.serializers[0],
            SearchResultEntry.serializers[1],
            String.serializer(),
            String.serializer(),
            String.serializer(),
            (SearchResultEntry.serializers[5] as KSerializer<LatLng>).nullable,
            StationResponseSerializer.nullable,
            Boolean.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): SearchResultEntry {
        // Nullable locals record which required elements have been seen, and headerHasSeparator
        // starts at its default of false.
        var itemType: SearchResultItemTypes? = null
        var entryType: SearchResultEntryTypes? = null
        var id: String? = null
        var titlePrimary: String? = null
        var titleSecondary: String? = null
        var geoLocation: LatLng? = null
        var sourceStation: StationResponse? = null
        var headerHasSeparator = false

        val compositeDecoder = decoder.beginStructure(descriptor)

        // Sequential formats supply all eight elements in descriptor order, so each is decoded
        // once with no index lookup.
        if (compositeDecoder.decodeSequentially()) {
            itemType = compositeDecoder.decodeSerializableElement(descriptor, 0, SearchResultEntry.serializers[0] as KSerializer<SearchResultItemTypes>)
            entryType = compositeDecoder.decodeSerializableElement(descriptor, 1, SearchResultEntry.serializers[1] as KSerializer<SearchResultEntryTypes>)
            id = compositeDecoder.decodeStringElement(descriptor, 2)
            titlePrimary = compositeDecoder.decodeStringElement(descriptor, 3)
            titleSecondary = compositeDecoder.decodeStringElement(descriptor, 4)
            geoLocation = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, SearchResultEntry.serializers[5] as KSerializer<LatLng>)
            sourceStation = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StationResponseSerializer)
            headerHasSeparator = compositeDecoder.decodeBooleanElement(descriptor, 7)
        } else {
            var shouldDecode = true
            while (shouldDecode) {
                // Elements may arrive in any order and optional ones may be missing; each index
                // writes only its own local, and a repeated index overwrites it.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> shouldDecode = false
                    // The value decoded so far is passed as the previous value for the element
                    // serializer, as is also done for indices 1, 5 and 6.
                    0 -> itemType = compositeDecoder.decodeSerializableElement(descriptor, 0, SearchResultEntry.serializers[0] as KSerializer<SearchResultItemTypes>, itemType)
                    1 -> entryType = compositeDecoder.decodeSerializableElement(descriptor, 1, SearchResultEntry.serializers[1] as KSerializer<SearchResultEntryTypes>, entryType)
                    2 -> id = compositeDecoder.decodeStringElement(descriptor, 2)
                    3 -> titlePrimary = compositeDecoder.decodeStringElement(descriptor, 3)
                    4 -> titleSecondary = compositeDecoder.decodeStringElement(descriptor, 4)
                    5 -> geoLocation = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, SearchResultEntry.serializers[5] as KSerializer<LatLng>, geoLocation)
                    // StationResponseSerializer is used directly here, the same serializer that
                    // serialize and childSerializers use.
                    6 -> sourceStation = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StationResponseSerializer, sourceStation)
                    7 -> headerHasSeparator = compositeDecoder.decodeBooleanElement(descriptor, 7)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)
        // The required fields are asserted non-null, so input lacking, for example, id fails here.
        // Absent optional fields keep their initial null or false.
        return SearchResultEntry(
            itemType!!,
            entryType!!,
            id!!,
            titlePrimary!!,
            titleSecondary!!,
            geoLocation,
            sourceStation,
            headerHasSeparator,
        )
    }
}
