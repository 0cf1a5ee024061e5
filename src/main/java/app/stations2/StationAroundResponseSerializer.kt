/*
 * Converts StationAroundResponse to and from a structure with one optional element, Stations,
 * whose list serializer comes from the response's companion. An empty list is skipped on output
 * unless the format encodes defaults, and a missing Stations element decodes to an empty list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.stations2

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The unchecked casts narrow the companion's KSerializer<*> entry to a list serializer; they hold
 * only while entry 0 stays a serializer for a StationResponse list.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object StationAroundResponseSerializer : GeneratedSerializer<StationAroundResponse> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationAroundResponse",
		this,
		1,
	).apply {
		addElement("Stations", isOptional = true)
	}

	override fun serialize(encoder: Encoder, value: StationAroundResponse) =
		encoder.encodeStructure(descriptor) {
			// The list is compared by equality with an empty list, so any empty list is omitted
			// whatever its implementation.
			if (shouldEncodeElementDefault(descriptor, 0) || value.stations != emptyList<StationResponse>())
				encodeSerializableElement(descriptor, 0, StationAroundResponse.childSerializers[0] as KSerializer<List<StationResponse>>, value.stations)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		StationAroundResponse.childSerializers[0],
	)

	override fun deserialize(decoder: Decoder): StationAroundResponse =
		decoder.decodeStructure(descriptor) {
			// The serializer is read from the companion on each call, so serialize, deserialize
			// and childSerializers all use the same instance.
			val childSerializers = StationAroundResponse.childSerializers
			var stations = emptyList<StationResponse>()
			if (decodeSequentially()) {
				stations = decodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<List<StationResponse>>, null)
			} else {
				while (true) {
					when (val index = decodeElementIndex(descriptor)) {
						CompositeDecoder.DECODE_DONE -> break
						// Index 0 is the only known element; any other index the decoder reports
						// throws UnknownFieldException.
						0 -> stations = decodeSerializableElement(descriptor, 0, childSerializers[0] as KSerializer<List<StationResponse>>, stations)
						else -> throw UnknownFieldException(index)
					}
				}
			}
			StationAroundResponse(
				stations = stations,
			)
		}
}
