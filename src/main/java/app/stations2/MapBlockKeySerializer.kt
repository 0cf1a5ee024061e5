/*
 * Converts MapBlockKey to and from a four-element structure whose elements are IndexLatitude,
 * IndexLongitude, ZoomLevel and LastHash, all optional. serialize skips any element equal to its
 * default unless the format asks for defaults. deserialize starts every local at that default, so
 * a missing element comes back as 0, 0.0 or an empty string. The suppressions let the file use the
 * library's internal primitive serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.stations2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object MapBlockKeySerializer : GeneratedSerializer<MapBlockKey> {
	/**
	 * Element indices 0 to 3 here must match the index arguments in serialize and deserialize and
	 * the order of childSerializers.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationAroundRequestBody.MapBlockKey",
		this,
		4,
	).apply {
		addElement("IndexLatitude", isOptional = true)
		addElement("IndexLongitude", isOptional = true)
		addElement("ZoomLevel", isOptional = true)
		addElement("LastHash", isOptional = true)
	}

	override fun serialize(encoder: Encoder, value: MapBlockKey) =
		encoder.encodeStructure(descriptor) {
			if (shouldEncodeElementDefault(descriptor, 0) || value.indexLatitude != 0L)
				encodeLongElement(descriptor, 0, value.indexLatitude)
			if (shouldEncodeElementDefault(descriptor, 1) || value.indexLongitude != 0L)
				encodeLongElement(descriptor, 1, value.indexLongitude)
			// Doubles are compared with compareTo, so -0.0 and NaN count as non-default and are
			// written, while 0.0 is skipped.
			if (shouldEncodeElementDefault(descriptor, 2) || value.zoomLevel.compareTo(0.0) != 0)
				encodeDoubleElement(descriptor, 2, value.zoomLevel)
			if (shouldEncodeElementDefault(descriptor, 3) || value.lastHash != "")
				encodeStringElement(descriptor, 3, value.lastHash)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		LongSerializer,
		LongSerializer,
		DoubleSerializer,
		StringSerializer,
	)

	override fun deserialize(decoder: Decoder): MapBlockKey =
		decoder.decodeStructure(descriptor) {
			var indexLatitude = 0L
			var indexLongitude = 0L
			var zoomLevel = 0.0
			var lastHash = ""
			// This branch runs when the format promises every element in declaration order, so no
			// index lookup is needed.
			if (decodeSequentially()) {
				indexLatitude = decodeLongElement(descriptor, 0)
				indexLongitude = decodeLongElement(descriptor, 1)
				zoomLevel = decodeDoubleElement(descriptor, 2)
				lastHash = decodeStringElement(descriptor, 3)
			} else {
				while (true) {
					when (val index = decodeElementIndex(descriptor)) {
						CompositeDecoder.DECODE_DONE -> break
						0 -> indexLatitude = decodeLongElement(descriptor, 0)
						1 -> indexLongitude = decodeLongElement(descriptor, 1)
						2 -> zoomLevel = decodeDoubleElement(descriptor, 2)
						3 -> lastHash = decodeStringElement(descriptor, 3)
						else -> throw UnknownFieldException(index)
					}
				}
			}
			// The key is built through the primary constructor, so input without ZoomLevel gets
			// 0.0, not the 3.0 of the two-index constructor; for example, input with only
			// IndexLatitude 4 yields MapBlockKey(4, 0, 0.0, "").
			MapBlockKey(
				indexLatitude = indexLatitude,
				indexLongitude = indexLongitude,
				zoomLevel = zoomLevel,
				lastHash = lastHash,
			)
		}
}
