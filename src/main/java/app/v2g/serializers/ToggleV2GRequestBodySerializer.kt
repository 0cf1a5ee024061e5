/*
 * Encodes and decodes V2GToggleRequest with kotlinx.serialization as a structure of two optional
 * elements, a boolean v2g and an int chargeId. Encoding omits an element equal to its default
 * (false or 0) unless the format asks for defaults. Decoding accepts sequential or indexed input
 * and falls back to those defaults for absent elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.v2g.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ToggleV2GRequestBodySerializer : GeneratedSerializer<V2GToggleRequest> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
		"fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.v2g.ToggleV2GRequestBody",
		this,
		2
	).apply {
		// The true flag marks each element optional, so input without it still decodes.
		addElement("v2g", true)
		addElement("chargeId", true)
	}

	override fun serialize(encoder: Encoder, value: V2GToggleRequest) {
		val d = encoder.beginStructure(descriptor)
		// With v2g false and chargeId 0, and a format that does not encode defaults, the output is
		// an empty structure.
		if (d.shouldEncodeElementDefault(descriptor, 0) || value.v2g) {
			d.encodeBooleanElement(descriptor, 0, value.v2g)
		}
		if (d.shouldEncodeElementDefault(descriptor, 1) || value.chargeId != 0) {
			d.encodeIntElement(descriptor, 1, value.chargeId)
		}
		d.endStructure(descriptor)
	}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		BooleanSerializer,
		IntSerializer
	)

	override fun deserialize(decoder: Decoder): V2GToggleRequest {
		val s = decoder.beginStructure(descriptor)
		var v2g = false
		var chargeId = 0
		// Bit mask of the fields that were read
		var seen = 0
		// The sequential path is taken only when the format promises every element in index order,
		// so both are read directly.
		if (s.decodeSequentially()) {
			v2g = s.decodeBooleanElement(descriptor, 0)
			chargeId = s.decodeIntElement(descriptor, 1)
			seen = 3
		} else {
			var r = true
			while (r) {
				// -1 means no more elements; any index other than 0 or 1 throws
				// UnknownFieldException.
				when (val i = s.decodeElementIndex(descriptor)) {
					-1 -> r = false
					0 -> {
						v2g = s.decodeBooleanElement(descriptor, 0)
						seen = seen or 1
					}
					1 -> {
						chargeId = s.decodeIntElement(descriptor, 1)
						seen = seen or 2
					}
					else -> throw UnknownFieldException(i)
				}
			}
		}
		s.endStructure(descriptor)
		// An element that never appeared keeps the initial value set above, false or 0.
		return V2GToggleRequest(v2g, chargeId)
	}
}
