/*
 * Converts StationDetailsDto.Evse.ConnectorDto to and from a kotlinx.serialization structure of
 * six optional elements: connectorID, type, currentType, maxKw, status and operativeStatus. The
 * descriptor fixes each element's index, and serialize, childSerializers and deserialize all refer
 * to elements by those same indices, so the three must be changed together. Writing skips a value
 * equal to its default unless the encoder asks for defaults. Reading records in a bit mask which
 * keys arrived and uses defaults for the rest.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations

import kotlinx.serialization.InternalSerializationApi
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

/**
 * Stateless singleton whose descriptor is built once, when the object initialises;
 * GeneratedSerializer and PluginGeneratedSerialDescriptor are internal kotlinx.serialization APIs,
 * hence the opt-in and the file-level suppressions.
 */
@OptIn(InternalSerializationApi::class)
object ConnectorDtoSerializer :
    GeneratedSerializer<StationDetailsDto.Evse.ConnectorDto> {
    /**
     * The order of the addElement calls sets indices 0 to 5, and the count 6 passed here must
     * equal the number of those calls; the serial name is the class's fully qualified name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations.StationDetailsDto.Evse.ConnectorDto",
        this,
        6,
    ).apply {
        // Every element is optional, so input may leave out any key; deserialize then falls back
        // to the defaults in its final constructor call.
        addElement("connectorID", isOptional = true)
        addElement("type", isOptional = true)
        addElement("currentType", isOptional = true)
        addElement("maxKw", isOptional = true)
        addElement("status", isOptional = true)
        addElement("operativeStatus", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: StationDetailsDto.Evse.ConnectorDto) {
        val desc: SerialDescriptor = descriptor
        val compositeOutput: CompositeEncoder = encoder.beginStructure(desc)
        // Each element is written when the format wants defaults or the value differs from its
        // default; with defaults off, connectorID 0 is left out while 7 is written.
        if (compositeOutput.shouldEncodeElementDefault(desc, 0) || value.connectorID != 0) compositeOutput.encodeIntElement(
            desc,
            0,
            value.connectorID
        )
        if (compositeOutput.shouldEncodeElementDefault(desc, 1) || value.type != "") compositeOutput.encodeStringElement(
            desc,
            1,
            value.type
        )
        // A null currentType counts as the default and is skipped unless defaults are requested.
        if (compositeOutput.shouldEncodeElementDefault(desc, 2) || value.currentType != null) compositeOutput.encodeNullableSerializableElement(
            desc, 2, String.serializer(), value.currentType
        )
        // compareTo follows Double's total order, so -0.0 and NaN count as non-default and are
        // written, while 0.0 is skipped.
        if (compositeOutput.shouldEncodeElementDefault(desc, 3) || value.maxKw.compareTo(0.0) != 0) compositeOutput.encodeDoubleElement(
            desc,
            3,
            value.maxKw
        )
        // status is checked against the empty string but written through the nullable call, so ""
        // is skipped and a null status is written as an explicit null.
        if (compositeOutput.shouldEncodeElementDefault(desc, 4) || value.status != "") compositeOutput.encodeNullableSerializableElement(
            desc, 4, String.serializer(), value.status
        )
        if (compositeOutput.shouldEncodeElementDefault(desc, 5) || value.operativeStatus != null) compositeOutput.encodeNullableSerializableElement(
            desc, 5, String.serializer(), value.operativeStatus
        )
        // endStructure closes the object after the last element; nothing may be written after it.
        compositeOutput.endStructure(desc)
    }

    /**
     * One serializer per element in index order; the nullable wrappers at 2, 4 and 5 line up with
     * the nullable encode and decode calls for those indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(), String.serializer(), String.serializer().nullable,
        Double.serializer(), String.serializer().nullable, String.serializer().nullable,
    )

    /**
     * Locals keep placeholder values until their key is read; only values whose bit is set reach
     * the result.
     */
    override fun deserialize(decoder: Decoder): StationDetailsDto.Evse.ConnectorDto {
        var connectorId = 0
        var type: String? = null
        var currentType: String? = null
        var maxKw = 0.0
        var status: String? = null
        var operativeStatus: String? = null
        // One bit per element that was present in the input
        var bitMask0: Int
        val inputComposite: CompositeDecoder = decoder.beginStructure(descriptor)
        var done = false
        // decodeSequentially is true only for formats that promise every element in descriptor
        // order, so each is read once by index with no loop and all six bits end up set, giving
        // 63.
        if (inputComposite.decodeSequentially()) {
            connectorId = inputComposite.decodeIntElement(descriptor, 0)
            bitMask0 = 1
            type = inputComposite.decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or 2
            currentType = inputComposite.decodeNullableSerializableElement(
                descriptor, 2, String.serializer(), null
            )
            bitMask0 = bitMask0 or 4
            maxKw = inputComposite.decodeDoubleElement(descriptor, 3)
            bitMask0 = bitMask0 or 8
            status = inputComposite.decodeNullableSerializableElement(
                descriptor, 4, String.serializer(), null
            )
            bitMask0 = bitMask0 or 16
            operativeStatus = inputComposite.decodeNullableSerializableElement(
                descriptor, 5, String.serializer(), null
            )
            bitMask0 = bitMask0 or 32
        } else {
            bitMask0 = 0
            while (!done) {
                // Keys may arrive in any order; -1 is the end-of-structure signal, and an index
                // outside 0 to 5 throws UnknownFieldException.
                val decodeElementIndex: Int = inputComposite.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    -1 -> {
                        done = true
                    }
                    0 -> {
                        connectorId = inputComposite.decodeIntElement(descriptor, 0)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        type = inputComposite.decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        // The value read so far is passed as the previous value; if a key repeats,
                        // the later read replaces the variable and the bit stays set.
                        currentType = inputComposite.decodeNullableSerializableElement(
                            descriptor, 2, String.serializer(), currentType
                        )
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        maxKw = inputComposite.decodeDoubleElement(descriptor, 3)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        status = inputComposite.decodeNullableSerializableElement(
                            descriptor, 4, String.serializer(), status
                        )
                        bitMask0 = bitMask0 or 16
                    }
                    5 -> {
                        operativeStatus = inputComposite.decodeNullableSerializableElement(
                            descriptor, 5, String.serializer(), operativeStatus
                        )
                        bitMask0 = bitMask0 or 32
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // endStructure must run before the result is built so the decoder consumes the closing of
        // the object.
        inputComposite.endStructure(descriptor)
        // Clear bits select defaults: input with only type and maxKw gives mask 2 or 8 = 10, so
        // connectorID becomes 0, currentType null and status "". type!! cannot fail while bit 1 is
        // set, because decodeStringElement returns a non-null string.
        return StationDetailsDto.Evse.ConnectorDto(
            connectorID = if ((bitMask0 and (1 shl 0)) == 0) 0 else connectorId,
            type = if ((bitMask0 and (1 shl 1)) == 0) "" else type!!,
            currentType = if ((bitMask0 and (1 shl 2)) == 0) null else currentType,
            maxKw = if ((bitMask0 and (1 shl 3)) == 0) 0.0 else maxKw,
            status = if ((bitMask0 and (1 shl 4)) == 0) "" else status,
            operativeStatus = if ((bitMask0 and (1 shl 5)) == 0) null else operativeStatus,
        )
    }
}
