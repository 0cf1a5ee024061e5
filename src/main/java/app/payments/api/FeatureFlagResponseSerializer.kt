/*
 * Converts FeatureFlagResponse to and from a structure with two optional, nullable elements: name
 * at index 0 and enabled at index 1. Decoding tracks which elements appeared in seenMask and
 * substitutes the constructor defaults only for absent ones, so an explicit null is kept. Encoding
 * leaves out a field that equals its default unless the output asks for defaults to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.payments.api

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import oc.KSerializer
import pc.BuiltinSerializers
import qc.SerialDescriptor
import rc.CompositeDecoder
import rc.CompositeEncoder
import rc.Decoder
import rc.Encoder
import sc.BooleanSerializer
import sc.GeneratedSerializer
import sc.StringSerializer

internal object FeatureFlagResponseSerializer : GeneratedSerializer<FeatureFlagResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.FeatureFlagResponse", this, 2).apply {
        addElement("name", true)
        addElement("enabled", true)
    }

    /**
     * The nullable wrappers match the nullable property types, so either element accepts a null
     * value.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BuiltinSerializers.getNullable(StringSerializer), BuiltinSerializers.getNullable(BooleanSerializer))
    }

    override fun deserialize(decoder: Decoder): FeatureFlagResponse {
        var name: String? = null
        val descriptor: SerialDescriptor = this.descriptor
        var seenMask: Int
        var enabled: Boolean? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        if (input.decodeSequentially()) {
            name = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, name) as String?
            enabled = input.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, enabled) as Boolean?
            seenMask = 3
        } else {
            // No element has been read yet. Bits 1 and 2 are set as name and enabled arrive.
            seenMask = 0
            var reading: Boolean = true
            var index: Int
            while (reading) {
                index = input.decodeElementIndex(descriptor)
                if (index != -1) {
                    if (index != 0) {
                        // An index outside 0 and 1 aborts decoding with UnknownFieldException.
                        if (index != 1) throw UnknownFieldException(index) else {
                            enabled = input.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, enabled) as Boolean?
                            seenMask = seenMask or 2
                        }
                    } else {
                        name = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, name) as String?
                        seenMask = seenMask or 1
                    }
                } else {
                    reading = false
                }
            }
        }
        input.endStructure(descriptor)
        // Absent elements take the defaults. For example, input {"enabled":null} gives seenMask 2,
        // so name becomes "" while enabled stays null rather than false.
        return FeatureFlagResponse(if (seenMask and 1 != 0) name else "", if (seenMask and 2 != 0) enabled else false)
    }

    override fun serialize(encoder: Encoder, value: FeatureFlagResponse) {
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        var encodeDefault: Boolean = output.shouldEncodeElementDefault(descriptor, 0)
        val name: String? = value.name
        // A null name is not equal to "", so it is written as an explicit null. Only the empty
        // string is left out when defaults are not requested.
        if (encodeDefault || name != "") {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, name)
        }
        encodeDefault = output.shouldEncodeElementDefault(descriptor, 1)
        val enabled: Boolean? = value.enabled
        // The same rule applies to enabled: false is dropped unless defaults are requested, while
        // true and null are always written.
        if (encodeDefault || enabled != false) {
            output.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer, enabled)
        }
        output.endStructure(descriptor)
    }
}
