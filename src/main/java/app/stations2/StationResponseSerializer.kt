/*
 * Converts StationResponse to and from a fifteen-element structure with lowercase names, where the
 * stationId property is carried as id. Every element is optional: serialize writes one only when
 * it differs from its default or the format encodes defaults. deserialize seeds a local with that
 * default, then fills it either sequentially or from the indices the decoder reports. The
 * descriptor fixes the element order, and the index arguments, childSerializers entries and locals
 * all follow it. The suppressions give access to the library's internal primitive serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.stations2

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse.Evse
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponseEvseSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object StationResponseSerializer : GeneratedSerializer<StationResponse> {
	/**
	 * Built once and used for element 8 in serialize, deserialize and childSerializers, so all
	 * three share the same Evse list serializer.
	 */
	private val evsesSerializer = ListSerializer(StationResponseEvseSerializer)

	/**
	 * Positions in this list are the element indices 0 to 14; inserting or reordering a name
	 * shifts every index used below.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse",
		this,
		15,
	).apply {
		addElement("id", isOptional = true)
		addElement("latitude", isOptional = true)
		addElement("longitude", isOptional = true)
		addElement("name", isOptional = true)
		addElement("city", isOptional = true)
		addElement("address", isOptional = true)
		addElement("provider", isOptional = true)
		addElement("icon", isOptional = true)
		addElement("evses", isOptional = true)
		addElement("isRemoved", isOptional = true)
		addElement("isPrivate", isOptional = true)
		addElement("isV2G", isOptional = true)
		addElement("eichrechtType", isOptional = true)
		addElement("isInBrandHierarchy", isOptional = true)
		addElement("isHomeStation", isOptional = true)
	}

	override fun serialize(encoder: Encoder, value: StationResponse) =
		encoder.encodeStructure(descriptor) {
			// Numbers are skipped only at their zero default; doubles use compareTo, so -0.0 and
			// NaN are written.
			if (shouldEncodeElementDefault(descriptor, 0) || value.stationId != 0)
				encodeIntElement(descriptor, 0, value.stationId)
			if (shouldEncodeElementDefault(descriptor, 1) || value.latitude.compareTo(0.0) != 0)
				encodeDoubleElement(descriptor, 1, value.latitude)
			if (shouldEncodeElementDefault(descriptor, 2) || value.longitude.compareTo(0.0) != 0)
				encodeDoubleElement(descriptor, 2, value.longitude)
			// A nullable field is skipped only when null, unless defaults are encoded, and is
			// written through the nullable path so a null never reaches the plain string encoder.
			if (shouldEncodeElementDefault(descriptor, 3) || value.name != null)
				encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.name)
			if (shouldEncodeElementDefault(descriptor, 4) || value.city != "")
				encodeStringElement(descriptor, 4, value.city)
			// address is nullable but checked against an empty string, so a null address is
			// written as null while an empty one is skipped.
			if (shouldEncodeElementDefault(descriptor, 5) || value.address != "")
				encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.address)
			if (shouldEncodeElementDefault(descriptor, 6) || value.provider != "")
				encodeStringElement(descriptor, 6, value.provider)
			if (shouldEncodeElementDefault(descriptor, 7) || value.icon != 0)
				encodeIntElement(descriptor, 7, value.icon)
			// The list is compared by equality with an empty list, so any empty evses list is left
			// out.
			if (shouldEncodeElementDefault(descriptor, 8) || value.evses != emptyList<Evse>())
				encodeSerializableElement(descriptor, 8, evsesSerializer, value.evses)
			if (shouldEncodeElementDefault(descriptor, 9) || value.isRemoved != null)
				encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, value.isRemoved)
			if (shouldEncodeElementDefault(descriptor, 10) || value.isPrivate != null)
				encodeNullableSerializableElement(descriptor, 10, BooleanSerializer, value.isPrivate)
			if (shouldEncodeElementDefault(descriptor, 11) || value.isV2G != null)
				encodeNullableSerializableElement(descriptor, 11, BooleanSerializer, value.isV2G)
			if (shouldEncodeElementDefault(descriptor, 12) || value.eichrechtType != null)
				encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.eichrechtType)
			// isInBrandHierarchy is a plain Boolean defaulting to false, so it is written only
			// when true or when defaults are encoded.
			if (shouldEncodeElementDefault(descriptor, 13) || value.isInBrandHierarchy)
				encodeBooleanElement(descriptor, 13, value.isInBrandHierarchy)
			if (shouldEncodeElementDefault(descriptor, 14) || value.isHomeStation != null)
				encodeNullableSerializableElement(descriptor, 14, BooleanSerializer, value.isHomeStation)
		}

	/**
	 * Entry order and nullability mirror the descriptor: the nullable variants sit at indices 3,
	 * 5, 9, 10, 11, 12 and 14, matching the elements decoded with
	 * decodeNullableSerializableElement.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
		IntSerializer,
		DoubleSerializer,
		DoubleSerializer,
		StringSerializer.nullable,
		StringSerializer,
		StringSerializer.nullable,
		StringSerializer,
		IntSerializer,
		evsesSerializer,
		BooleanSerializer.nullable,
		BooleanSerializer.nullable,
		BooleanSerializer.nullable,
		StringSerializer.nullable,
		BooleanSerializer,
		BooleanSerializer.nullable,
	)

	override fun deserialize(decoder: Decoder): StationResponse =
		decoder.decodeStructure(descriptor) {
			// Missing elements keep these starting values, which match the defaults serialize
			// compares against; for example, {"id":7} gives stationId 7, coordinates 0.0, empty
			// city and provider, no evses and isInBrandHierarchy false.
			var stationId = 0
			var latitude = 0.0
			var longitude = 0.0
			var name: String? = null
			var city = ""
			// address starts at an empty string rather than null, so a response without address
			// yields "", whereas an explicit null stays null.
			var address: String? = ""
			var provider = ""
			var icon = 0
			var evses = emptyList<Evse>()
			var isRemoved: Boolean? = null
			var isPrivate: Boolean? = null
			var isV2G: Boolean? = null
			var eichrechtType: String? = null
			var isInBrandHierarchy = false
			var isHomeStation: Boolean? = null
			// This branch runs when the format supplies every element in declaration order; each
			// nullable or list element is decoded with no previous value.
			if (decodeSequentially()) {
				stationId = decodeIntElement(descriptor, 0)
				latitude = decodeDoubleElement(descriptor, 1)
				longitude = decodeDoubleElement(descriptor, 2)
				name = decodeNullableSerializableElement(descriptor, 3, StringSerializer, null)
				city = decodeStringElement(descriptor, 4)
				address = decodeNullableSerializableElement(descriptor, 5, StringSerializer, null)
				provider = decodeStringElement(descriptor, 6)
				icon = decodeIntElement(descriptor, 7)
				evses = decodeSerializableElement(descriptor, 8, evsesSerializer, null)
				isRemoved = decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, null)
				isPrivate = decodeNullableSerializableElement(descriptor, 10, BooleanSerializer, null)
				isV2G = decodeNullableSerializableElement(descriptor, 11, BooleanSerializer, null)
				eichrechtType = decodeNullableSerializableElement(descriptor, 12, StringSerializer, null)
				isInBrandHierarchy = decodeBooleanElement(descriptor, 13)
				isHomeStation = decodeNullableSerializableElement(descriptor, 14, BooleanSerializer, null)
			} else {
				// Elements may arrive in any order, and the value decoded so far is passed as the
				// previous value; a repeated primitive element overwrites the earlier one.
				while (true) {
					// Any index outside 0 to 14 throws UnknownFieldException instead of being
					// ignored.
					when (val index = decodeElementIndex(descriptor)) {
						CompositeDecoder.DECODE_DONE -> break
						0 -> stationId = decodeIntElement(descriptor, 0)
						1 -> latitude = decodeDoubleElement(descriptor, 1)
						2 -> longitude = decodeDoubleElement(descriptor, 2)
						3 -> name = decodeNullableSerializableElement(descriptor, 3, StringSerializer, name)
						4 -> city = decodeStringElement(descriptor, 4)
						5 -> address = decodeNullableSerializableElement(descriptor, 5, StringSerializer, address)
						6 -> provider = decodeStringElement(descriptor, 6)
						7 -> icon = decodeIntElement(descriptor, 7)
						8 -> evses = decodeSerializableElement(descriptor, 8, evsesSerializer, evses)
						9 -> isRemoved = decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, isRemoved)
						10 -> isPrivate = decodeNullableSerializableElement(descriptor, 10, BooleanSerializer, isPrivate)
						11 -> isV2G = decodeNullableSerializableElement(descriptor, 11, BooleanSerializer, isV2G)
						12 -> eichrechtType = decodeNullableSerializableElement(descriptor, 12, StringSerializer, eichrechtType)
						13 -> isInBrandHierarchy = decodeBooleanElement(descriptor, 13)
						14 -> isHomeStation = decodeNullableSerializableElement(descriptor, 14, BooleanSerializer, isHomeStation)
						else -> throw UnknownFieldException(index)
					}
				}
			}
			// Every argument is passed by name from the locals, so the result never depends on
			// StationResponse's own default values.
			StationResponse(
				stationId = stationId,
				latitude = latitude,
				longitude = longitude,
				name = name,
				city = city,
				address = address,
				provider = provider,
				icon = icon,
				evses = evses,
				isRemoved = isRemoved,
				isPrivate = isPrivate,
				isV2G = isV2G,
				eichrechtType = eichrechtType,
				isInBrandHierarchy = isInBrandHierarchy,
				isHomeStation = isHomeStation,
			)
		}
}
