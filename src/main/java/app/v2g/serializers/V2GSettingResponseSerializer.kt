/*
 * Encodes and decodes V2GSettingResponse with kotlinx.serialization as two optional doubles,
 * chargeLevel and stopTime. Encoding skips a value equal to its 0.0 default unless the format asks
 * for defaults. Decoding reads either in sequential order or by element index, and any element
 * that is missing stays 0.0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.v2g.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object V2GSettingResponseSerializer : GeneratedSerializer<V2GSettingResponse> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.v2g.V2GSettingResponse",
		this,
		2
	).apply {
		addElement("chargeLevel", true)
		addElement("stopTime", true)
	}

	override fun serialize(encoder: Encoder, value: V2GSettingResponse) {
		val d = encoder.beginStructure(descriptor)
		// Double.compareTo treats -0.0 as less than 0.0 and NaN as greater, so both of those
		// values are written even though -0.0 == 0.0 and NaN never equals 0.0.
		if (d.shouldEncodeElementDefault(descriptor, 0) || value.chargeLevel.compareTo(0.0) != 0) {
			d.encodeDoubleElement(descriptor, 0, value.chargeLevel)
		}
		if (d.shouldEncodeElementDefault(descriptor, 1) || value.stopTime.compareTo(0.0) != 0) {
			d.encodeDoubleElement(descriptor, 1, value.stopTime)
		}
		d.endStructure(descriptor)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		DoubleSerializer,
		DoubleSerializer
	)

	override fun deserialize(decoder: Decoder): V2GSettingResponse {
		val s = decoder.beginStructure(descriptor)
		var chargeLevel = 0.0
		var stopTime = 0.0
		// Bit mask of the fields that were read
		var seen = 0
		// Both doubles are read in index order only when the format guarantees that layout;
		// otherwise the loop below reads elements in whatever order they arrive.
		if (s.decodeSequentially()) {
			chargeLevel = s.decodeDoubleElement(descriptor, 0)
			stopTime = s.decodeDoubleElement(descriptor, 1)
			seen = 3
		} else {
			var r = true
			while (r) {
				// -1 ends the loop; an index outside 0..1 throws UnknownFieldException rather than
				// being skipped.
				when (val i = s.decodeElementIndex(descriptor)) {
					-1 -> r = false
					0 -> {
						chargeLevel = s.decodeDoubleElement(descriptor, 0)
						seen = seen or 1
					}
					1 -> {
						stopTime = s.decodeDoubleElement(descriptor, 1)
						seen = seen or 2
					}
					else -> throw UnknownFieldException(i)
				}
			}
		}
		s.endStructure(descriptor)
		// Fields absent from the input reach the constructor as 0.0.
		return V2GSettingResponse(chargeLevel, stopTime)
	}
}
