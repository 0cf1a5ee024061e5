/*
 * A kotlinx serializer for StationClusterItem that writes id, location, sourceCluster and
 * sourceStation as elements 0 to 3. The descriptor, childSerializers, serialize and deserialize
 * must list these elements in the same order with the same serializers, because decoders address
 * fields by index. Decoding handles both formats that deliver elements sequentially and formats
 * that report element indices one at a time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map

import app.mapblocks.MapCluster
import serializers.LatLngSerializer
import app.stations2.StationResponseSerializer
import com.google.android.gms.maps.model.LatLng
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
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

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object StationClusterItemSerializer : GeneratedSerializer<StationClusterItem> {

    override val descriptor: SerialDescriptor =
        run {
            // The serial name and the element count of 4 define the structure, and passing false
            // to addElement marks each element as required.
            val serialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.features.alravia.clustor.StationClusterItem", this, 4)
            serialDescriptor.addElement("id", false)
            serialDescriptor.addElement("location", false)
            serialDescriptor.addElement("sourceCluster", false)
            serialDescriptor.addElement("sourceStation", false)
            serialDescriptor
        }

    override fun serialize(encoder: Encoder, value: StationClusterItem
    ) {
        val compositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, value.id)
        // Location uses the custom LatLngSerializer, and the two optional references go through
        // nullable element encoding, so either one may be null.
        compositeOutput.encodeSerializableElement(descriptor, 1, LatLngSerializer, value.location)
        compositeOutput.encodeNullableSerializableElement(descriptor, 2, MapCluster.serializer(), value.sourceCluster)
        compositeOutput.encodeNullableSerializableElement(descriptor, 3, StationResponseSerializer, value.sourceStation)
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Lists the child serializers in element order, with the two optional fields wrapped as
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer(), LatLngSerializer, MapCluster.serializer().nullable,
        StationResponseSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): StationClusterItem {
        // i gathers one bit per decoded element: 1 for id, 2 for location, 4 for sourceCluster and
        // 8 for sourceStation.
        var i = 0
        var str: String? = null
        var latLng: LatLng? = null
        var mapCluster: MapCluster? = null
        var stationResponse: StationResponse? = null
        val compositeInput: CompositeDecoder = decoder.beginStructure(descriptor)
        // In sequential mode the format supplies every element in index order, so all four are
        // read directly and i is set to 15, meaning all bits are set.
        if (compositeInput.decodeSequentially()) {
            str = compositeInput.decodeStringElement(descriptor, 0)
            latLng = compositeInput.decodeSerializableElement(descriptor, 1, LatLngSerializer, null) as LatLng?
            mapCluster = compositeInput.decodeNullableSerializableElement(descriptor, 2, MapCluster.serializer(), null) as MapCluster?
            stationResponse = compositeInput.decodeNullableSerializableElement(descriptor, 3, StationResponseSerializer, null) as StationResponse?
            i = 15
        } else {
            var z = true
            while (z) {
                // Otherwise indices arrive in any order until -1 signals that decoding is done,
                // and any index above 3 throws UnknownFieldException.
                val d = compositeInput.decodeElementIndex(descriptor)
                if (d != -1) {
                    if (d != 0) {
                        if (d != 1) {
                            if (d != 2) {
                                if (d != 3) {
                                    throw UnknownFieldException(d)
                                }
                                i = i or 8
                                // The value decoded so far is passed back in as the old value, so
                                // a repeated element is decoded with it available.
                                stationResponse = compositeInput.decodeNullableSerializableElement(descriptor, 3, StationResponseSerializer, stationResponse) as StationResponse?
                            } else {
                                i = i or 4
                                mapCluster = compositeInput.decodeNullableSerializableElement(descriptor, 2, MapCluster.serializer(), mapCluster) as MapCluster?
                            }
                        } else {
                            i = i or 2
                            latLng = compositeInput.decodeSerializableElement(descriptor, 1, LatLngSerializer, latLng) as LatLng?
                        }
                    } else {
                        i = i or 1
                        str = compositeInput.decodeStringElement(descriptor, 0)
                    }
                } else {
                    z = false
                }
            }
        }
        compositeInput.endStructure(descriptor)
        // Id and location are required, so if the input lacked either one, the !! throws
        // NullPointerException; the optional fields stay null when missing.
        return StationClusterItem(str!!, latLng!!, mapCluster, stationResponse)
    }
}
