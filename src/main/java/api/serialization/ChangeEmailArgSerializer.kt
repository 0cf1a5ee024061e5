/*
 * Converts ChangeEmailArg to and from a structure of three optional elements: email, code and
 * confirmEmail. serialize leaves out any value equal to its constructor default, unless the format
 * asks for defaults. deserialize reads elements either in fixed order or by index, and records the
 * ones it saw in a bitmask. The bitmask decides which constructor defaults fill in the missing
 * elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package api.serialization

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ChangeEmailArgSerializer : GeneratedSerializer<ChangeEmailArg> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("fi.melranex.sharedlogic.api.model.ChangeEmailArg") {
            element("email", childSerializers()[0].descriptor, isOptional = true)
            element("code", childSerializers()[1].descriptor, isOptional = true)
            element("confirmEmail", childSerializers()[2].descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: ChangeEmailArg) {
        val serialDesc = this.descriptor
        val comp = encoder.beginStructure(serialDesc)
        // email is skipped only when it equals "". A null email is still written as an explicit
        // null.
        if (comp.shouldEncodeElementDefault(serialDesc, 0) || value.email != "") {
            comp.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.email)
        }
        if (comp.shouldEncodeElementDefault(serialDesc, 1) || value.code != null) {
            comp.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.code)
        }
        // confirmEmail is a non-null Boolean, so it goes through encodeBooleanElement. Only false
        // is written unless defaults are requested.
        if (comp.shouldEncodeElementDefault(serialDesc, 2) || value.confirmEmail != true) {
            comp.encodeBooleanElement(serialDesc, 2, value.confirmEmail)
        }
        comp.endStructure(serialDesc)
    }

    /**
     * The third entry is not nullable, unlike the two string entries, which matches the non-null
     * confirmEmail field.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): ChangeEmailArg {
        val serialDesc = this.descriptor
        val comp: CompositeDecoder = decoder.beginStructure(serialDesc)
        // Bits 1, 2 and 4 mark email, code and confirmEmail as read.
        var bit1 = 0

        var idx: Int
        var email: String? = null
        var code: String? = null
        // false is only a placeholder. If bit 4 is never set, the constructor receives true
        // instead.
        var confirmEmail = false
        if (comp.decodeSequentially()) {
            email = comp.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), null)
            bit1 = bit1 or 1

            code = comp.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), null)
            bit1 = bit1 or 2

            confirmEmail = comp.decodeBooleanElement(serialDesc, 2)
            bit1 = bit1 or 4
        } else {
            var readElement = true
            while (readElement) {
                // Returns the next element index present in the input, or -1 at the end. An
                // unknown index raises UnknownFieldException.
                idx = comp.decodeElementIndex(serialDesc)
                when (idx) {
                    -1 -> {
                        readElement = false
                    }
                    0 -> {
                        email = comp.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), email)
                        bit1 = bit1 or 1
                    }
                    1 -> {
                        code = comp.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), code)
                        bit1 = bit1 or 2
                    }
                    2 -> {
                        confirmEmail = comp.decodeBooleanElement(serialDesc, 2)
                        bit1 = bit1 or 4
                    }
                    else -> {
                        throw UnknownFieldException(idx)
                    }
                }
            }
        }

        // Example: for input containing only email "a", bit1 ends as 1, so the result is email
        // "a", code null and confirmEmail true.
        comp.endStructure(serialDesc)
        // Fields missing from the input take their default values
        return ChangeEmailArg(
            if ((bit1 and 1) == 0) "" else email,
            if ((bit1 and 2) == 0) null else code,
            if ((bit1 and 4) == 0) true else confirmEmail
        )
    }
}
