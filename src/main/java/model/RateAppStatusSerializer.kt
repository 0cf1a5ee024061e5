/*
 * Converts a RateAppStatus to and from userId, chargesCount and appRateLastTriggered, all marked
 * optional. serialize leaves out a value equal to its default (-1, 0, 0) unless the format asks
 * for defaults. deserialize reads the values either in one pass or by index, and records the
 * indices it read in a bit mask passed to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RateAppStatusSerializer : GeneratedSerializer<RateAppStatus> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("fi.melranex.data.model.RateAppStatus") {
      element("userId", Long.serializer().descriptor, isOptional = true)
      element("chargesCount", Int.serializer().descriptor, isOptional = true)
      element("appRateLastTriggered", Long.serializer().descriptor, isOptional = true)
    }
   override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(),Int.serializer(),Long.serializer())
  override fun serialize(encoder: Encoder, value: RateAppStatus) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    // For example, with default encoding off, a userId of -1 is left out of the output entirely.
    if (output.shouldEncodeElementDefault(desc, 0) || value.userId != -1L) {
        output.encodeLongElement(desc, 0, value.userId)
    }
    if (output.shouldEncodeElementDefault(desc, 1) || value.chargesCount != 0) {
        output.encodeIntElement(desc, 1, value.chargesCount)
    }
    if (output.shouldEncodeElementDefault(desc, 2) || value.appRateLastTriggered != 0L) {
        output.encodeLongElement(desc, 2, value.appRateLastTriggered)
    }
    output.endStructure(desc)
  }

   override fun deserialize(decoder: Decoder): RateAppStatus {
    val desc = descriptor
    val inp = decoder.beginStructure(desc)
    // Bit mask of the elements that were read, one bit per element index
    var seen1 = 0
    // These starting values are not the field defaults, so a missing userId arrives as 0 with its
    // mask bit clear.
    var p0 = 0L
    var p1 = 0
    var p2 = 0L
    if (inp.decodeSequentially()) {
        p0 = inp.decodeLongElement(desc,0)
        p1 = inp.decodeIntElement(desc,1)
        p2 = inp.decodeLongElement(desc,2)
        // 7 is binary 111: all three elements were read in order.
        seen1 = 7
    }
    else {
        loop@ while (true) {
            when (val index = inp.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                 // Bits 1, 2 and 4 mark userId, chargesCount and appRateLastTriggered; an unknown
                 // index throws.
                 0 -> { p0 = inp.decodeLongElement(desc, 0); seen1 = seen1 or 1 }
                 1 -> { p1 = inp.decodeIntElement(desc, 1); seen1 = seen1 or 2 }
                 2 -> { p2 = inp.decodeLongElement(desc, 2); seen1 = seen1 or 4 }
                else -> throw UnknownFieldException(index)
            }
        }
    }
    inp.endStructure(desc)
    return RateAppStatus(seen1,p0,p1,p2)
  }
}
