/*
 * Converts ZalbeTix to and from any kotlinx.serialization format by hand, laid out like a
 * plugin-generated serializer. The descriptor fixes nine element indices, and childSerializers,
 * serialize and deserialize all address fields by those same indices. Writing skips each field
 * whose value equals the default this code compares against, unless the encoder asks for defaults.
 * Reading fills locals from whichever elements arrive and records each arrival as one bit in
 * seen1. It then hands the mask and the values to ZalbeTix's mask-taking constructor.
 */
package app.xml

import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix
import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTixButtonAction
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ZalbeTixSerializer : GeneratedSerializer<ZalbeTix> {
    /**
     * Passing this lets the descriptor take element descriptors from childSerializers(). The 9
     * must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix", this, 9).apply {
            // Call order sets the indices 0 to 8, and the true argument marks every element
            // optional, so input may omit any of them.
            addElement("title", true)
            addElement("goodStatus", true)
            addElement("showLimit", true)
            addElement("remainingShows", true)
            addElement("lastSpamCheckReset", true)
            addElement("spamCheckPeriod", true)
            addElement("bodyLines", true)
            addElement("positiveButtonTitle", true)
            addElement("positiveButtonAction", true)
        }

    /**
     * Slots 6 and 8 reuse ZalbeTix's own serializers for the list and the action. The
     * other slots are primitive serializers in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slots 6 and 8 of the companion array are read, so that array must keep the list
        // serializer at 6 and the action serializer at 8.
        val w = ZalbeTix.childSerializers
        return arrayOf(
            String.serializer(),
            Boolean.serializer(),
            Int.serializer(),
            Int.serializer(),
            Long.serializer(),
            Long.serializer(),
            w[6],
            String.serializer(),
            w[8],
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ZalbeTix) {
        // Every write below goes through this composite encoder, and endStructure closes it at the
        // end.
        val output = encoder.beginStructure(descriptor)
        val serial = ZalbeTix
        val w = serial.childSerializers
        // A field is written when the format asks for defaults or when its value differs from the
        // one treated as default. For example, with defaults off, a title of "" and a showLimit of
        // 0 produce no elements, so a reader never sees those indices.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != "") {
            output.encodeStringElement(descriptor, 0, value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.goodStatus != false) {
            output.encodeBooleanElement(descriptor, 1, value.goodStatus)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.showLimit != 0) {
            output.encodeIntElement(descriptor, 2, value.showLimit)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.remainingShows != 0) {
            output.encodeIntElement(descriptor, 3, value.remainingShows)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.lastSpamCheckReset != 0L) {
            output.encodeLongElement(descriptor, 4, value.lastSpamCheckReset)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.spamCheckPeriod != 0L) {
            output.encodeLongElement(descriptor, 5, value.spamCheckPeriod)
        }
        // Lists are compared by structural equality, so any empty list counts as the default.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.bodyLines != emptyList<String>()) {
            // The unchecked cast holds only while ZalbeTix.childSerializers[6] serializes
            // List<String>.
            output.encodeSerializableElement(descriptor, 6, w[6] as KSerializer<List<String>>, value.bodyLines)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.positiveButtonTitle != "") {
            output.encodeStringElement(descriptor, 7, value.positiveButtonTitle)
        }
        // The action is compared with ZalbeTixButtonAction.Nothing by equals, so only that value
        // is skipped.
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.positiveButtonAction != ZalbeTixButtonAction.Nothing) {
            output.encodeSerializableElement(
                descriptor, 8, w[8] as KSerializer<ZalbeTixButtonAction>, value.positiveButtonAction
            )
        }
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ZalbeTix {
        // This is the same descriptor serialize uses, so element indices match on both sides.
        val dec = decoder.beginStructure(descriptor)
        val serial = ZalbeTix
        val w = serial.childSerializers

        // Bit n of seen1 is set once element n is read; for example, if only title and showLimit
        // arrive, the mask is 0x1 or 0x4 = 5.
        var seen1 = 0
        // Reference fields stay null, and primitives stay at 0 or false, when their element never
        // arrives.
        var localVar0: String? = null
        var localVar1 = false
        var localVar2 = 0
        var localVar3 = 0
        var localVar4 = 0L
        var localVar5 = 0L
        var localVar6: List<String>? = null
        var localVar7: String? = null
        var localVar8: ZalbeTixButtonAction? = null

        // When the decoder promises every element in descriptor order, each of the nine is read
        // once with no index lookups. The reads here must therefore follow indices 0 to 8 exactly.
        if (dec.decodeSequentially()) {
            localVar0 = dec.decodeStringElement(descriptor, 0)
            localVar1 = dec.decodeBooleanElement(descriptor, 1)
            localVar2 = dec.decodeIntElement(descriptor, 2)
            localVar3 = dec.decodeIntElement(descriptor, 3)
            localVar4 = dec.decodeLongElement(descriptor, 4)
            localVar5 = dec.decodeLongElement(descriptor, 5)
            localVar6 = dec.decodeSerializableElement(descriptor, 6, w[6] as KSerializer<List<String>>, null)
            localVar7 = dec.decodeStringElement(descriptor, 7)
            localVar8 = dec.decodeSerializableElement(descriptor, 8, w[8] as KSerializer<ZalbeTixButtonAction>, null)

            // All nine bits are set, giving 0x1FF.
            seen1 = 0b111111111
        } else {
            // Elements may come in any order, repeat or be missing. The loop ends only on
            // DECODE_DONE, and any other index outside 0 to 8 throws UnknownFieldException.
            while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Each case sets bit 1 shl index, so 0x100 marks index 8.
                        seen1 = seen1 or 0x1
                        localVar0 = dec.decodeStringElement(descriptor, i)
                    }

                    1 -> {
                        seen1 = seen1 or 0x2
                        localVar1 = dec.decodeBooleanElement(descriptor, i)
                    }

                    2 -> {
                        seen1 = seen1 or 0x4
                        localVar2 = dec.decodeIntElement(descriptor, i)
                    }

                    3 -> {
                        seen1 = seen1 or 0x8
                        localVar3 = dec.decodeIntElement(descriptor, i)
                    }

                    4 -> {
                        seen1 = seen1 or 0x10
                        localVar4 = dec.decodeLongElement(descriptor, i)
                    }

                    5 -> {
                        seen1 = seen1 or 0x20
                        localVar5 = dec.decodeLongElement(descriptor, i)
                    }

                    6 -> {
                        seen1 = seen1 or 0x40
                        // Passing the current list as the previous value lets the list serializer
                        // merge a repeated element into what was already read.
                        localVar6 = dec.decodeSerializableElement(descriptor, i, w[6] as KSerializer<List<String>>, localVar6)
                    }

                    7 -> {
                        seen1 = seen1 or 0x80
                        localVar7 = dec.decodeStringElement(descriptor, i)
                    }

                    8 -> {
                        seen1 = seen1 or 0x100
                        localVar8 = dec.decodeSerializableElement(
                            descriptor, i, w[8] as KSerializer<ZalbeTixButtonAction>, localVar8
                        )
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // The structure is closed after either branch, before ZalbeTix is built.
        dec.endStructure(descriptor)
        // seen1 is passed along with the values so ZalbeTix receives which elements were present.
        // Absent reference fields arrive as null.
        return ZalbeTix(
            seen1, localVar0, localVar1, localVar2, localVar3, localVar4, localVar5, localVar6, localVar7, localVar8
        )
    }
}
