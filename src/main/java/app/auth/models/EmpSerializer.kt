/*
 * Converts Emp to and from a seven-field structure through kotlinx.serialization, with every field
 * optional and defaulting to zero, an empty string or false. The descriptor maps each index to a
 * name, an element descriptor and optionality. serialize, deserialize and childSerializers all
 * rely on that same index order, so a field moved in one place must move everywhere. serialize
 * skips a field that holds its default unless the format asks for defaults, and deserialize starts
 * each local at that same default, so a skipped field reads back unchanged. Visibility and opt-in
 * errors are suppressed so the object can implement GeneratedSerializer from the library's
 * internal package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.auth.models

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.Emp
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object EmpSerializer : GeneratedSerializer<Emp> {
    /**
     * The serial name is Emp's fully qualified class name, and kind CLASS makes formats treat the
     * value as a keyed object.
     */
    override val descriptor: SerialDescriptor = object : SerialDescriptor {
        override val kind: SerialKind = StructureKind.CLASS
        override val serialName: String = "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.auth.Emp"
        // Must equal the number of index cases below, because isElementOptional ranges over 0
        // until this count.
        override val elementsCount: Int = 7
        override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
        override fun getElementDescriptor(index: Int): SerialDescriptor {
            return when(index) {
            0 -> Int.serializer().descriptor
            1 -> String.serializer().descriptor
            2 -> String.serializer().descriptor
            3 -> Boolean.serializer().descriptor
            4 -> Boolean.serializer().descriptor
            5 -> Boolean.serializer().descriptor
            6 -> Int.serializer().descriptor
            else -> error("Unknown index $index")
            }
        }
        override fun getElementName(index: Int): String = when(index) {
            0-> "customerId"
        1-> "name"
        2-> "pmac"
        3-> "isDisabled"
        4-> "isEmailConfirmed"
        5-> "isLocked"
        6-> "sellerId"
            else -> error("Unknown element index $index")
        }
        // Unrecognized keys map to CompositeDecoder.UNKNOWN_NAME, which leaves the format to skip
        // or reject them.
        override fun getElementIndex(name: String): Int = when(name) {
            "customerId" -> 0
            "name" -> 1
            "pmac" -> 2
            "isDisabled" -> 3
            "isEmailConfirmed" -> 4
            "isLocked" -> 5
            "sellerId" -> 6
            else -> CompositeDecoder.UNKNOWN_NAME
        }
        // every element has a default value and may be missing from the input
        override fun isElementOptional(index: Int): Boolean = when(index) {
            in 0 until elementsCount -> true
            else -> error("Unknown element index $index")
        }
    }
    

    override fun serialize(encoder: Encoder, value: Emp) = encoder.encodeStructure(descriptor) {
        // Example: with defaults off, an Emp with customerId 5 and every other field at its
        // default encodes only customerId; with customerId 0 that key is left out as well.
        if (shouldEncodeElementDefault(descriptor, 0) || value.customerId != 0) {
            encodeIntElement(descriptor, 0, value.customerId)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.name != "") {
            encodeStringElement(descriptor, 1, value.name)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.pmac != "") {
            encodeStringElement(descriptor, 2, value.pmac)
        }
        // Booleans default to false, so only a true value is written unless defaults are
        // requested.
        if (shouldEncodeElementDefault(descriptor, 3) || value.isDisabled) {
            encodeBooleanElement(descriptor, 3, value.isDisabled)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.isEmailConfirmed) {
            encodeBooleanElement(descriptor, 4, value.isEmailConfirmed)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.isLocked) {
            encodeBooleanElement(descriptor, 5, value.isLocked)
        }
        if (shouldEncodeElementDefault(descriptor, 6) || value.sellerId != 0) {
            encodeIntElement(descriptor, 6, value.sellerId)
        }}

    /**
     * The order matches element indices 0 to 6.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Int.serializer(),
    )

    override fun deserialize(decoder: Decoder): Emp = decoder.decodeStructure(descriptor) {
        // Each local starts at the default that serialize omits, so a missing key yields that
        // default.
        var customerId = 0
        var name = ""
        var pmac = ""
        var isDisabled = false
        var isEmailConfirmed = false
        var isLocked = false
        var sellerId = 0
        // Formats that report every element in declaration order take this path and read all seven
        // fields without index lookups.
        if (decodeSequentially()) {
            customerId = decodeIntElement(descriptor, 0)
            name = decodeStringElement(descriptor, 1)
            pmac = decodeStringElement(descriptor, 2)
            isDisabled = decodeBooleanElement(descriptor, 3)
            isEmailConfirmed = decodeBooleanElement(descriptor, 4)
            isLocked = decodeBooleanElement(descriptor, 5)
            sellerId = decodeIntElement(descriptor, 6)
        }
        else {
            // Reads keys in any order until DECODE_DONE, and a repeated key overwrites the earlier
            // value.
            while(true) {
                // Any index outside 0 to 6 raises UnknownFieldException.
                when(val index = decodeElementIndex(descriptor)) {
                    0 -> customerId = decodeIntElement(descriptor, 0)
                    1 -> name = decodeStringElement(descriptor, 1)
                    2 -> pmac = decodeStringElement(descriptor, 2)
                    3 -> isDisabled = decodeBooleanElement(descriptor, 3)
                    4 -> isEmailConfirmed = decodeBooleanElement(descriptor, 4)
                    5 -> isLocked = decodeBooleanElement(descriptor, 5)
                    6 -> sellerId = decodeIntElement(descriptor, 6)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // No MissingFieldException can arise here because every local already holds a default.
        Emp(customerId = customerId!!,name = name!!,pmac = pmac!!,isDisabled = isDisabled!!,isEmailConfirmed = isEmailConfirmed!!,isLocked = isLocked!!,sellerId = sellerId!!,
        )
    }
}
