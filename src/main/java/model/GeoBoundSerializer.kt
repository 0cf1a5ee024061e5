/*
 * Converts a GeoBound to and from four doubles: minimum and maximum latitude, then minimum and
 * maximum longitude, at element indices 0 to 3. serialize always writes all four in that order.
 * deserialize either reads them in one pass or by index in any order, and records the indices it
 * read in a bit mask. The mask goes first into the GeoBound constructor, followed by the four
 * values.
 */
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
object GeoBoundSerializer : GeneratedSerializer<GeoBound> {
  /**
   * All four elements are required, and their order here fixes the indices that serialize and
   * deserialize use.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("fi.melranex.data.model.GeoBound") {
      element("latMin", Double.serializer().descriptor, isOptional = false)
      element("latMax", Double.serializer().descriptor, isOptional = false)
      element("lngMin", Double.serializer().descriptor, isOptional = false)
      element("lngMax", Double.serializer().descriptor, isOptional = false)
    }
   /**
    * Order matches the descriptor indices: one Double serializer per element.
    */
   override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer(),Double.serializer(),Double.serializer(),Double.serializer())
  override fun serialize(encoder: Encoder, value: GeoBound) {
    val desc = descriptor
    val output = encoder.beginStructure(desc)
    output.encodeDoubleElement(desc, 0, value.latMin)
    output.encodeDoubleElement(desc, 1, value.latMax)
    output.encodeDoubleElement(desc, 2, value.lngMin)
    output.encodeDoubleElement(desc, 3, value.lngMax)
    output.endStructure(desc)
  }

   override fun deserialize(decoder: Decoder): GeoBound {
    val desc = descriptor
    val inp = decoder.beginStructure(desc)
    // Bit mask of the elements that were read, one bit per element index
    var seen1 = 0
    var p0 = 0.0
    var p1 = 0.0
    var p2 = 0.0
    var p3 = 0.0
    // When the format promises every element in index order, each is read directly and the mask
    // becomes 15, binary 1111, meaning all four were seen.
    if (inp.decodeSequentially()) {
        p0 = inp.decodeDoubleElement(desc,0)
        p1 = inp.decodeDoubleElement(desc,1)
        p2 = inp.decodeDoubleElement(desc,2)
        p3 = inp.decodeDoubleElement(desc,3)
        seen1 = 15
    }
    else {
        loop@ while (true) {
            // Input can arrive in any order or with elements missing; an index outside 0 to 3
            // throws UnknownFieldException.
            when (val index = inp.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                 // Each index sets its own bit; for example, reading only latMin and lngMax gives
                 // a mask of 1 or 8, which is 9.
                 0 -> { p0 = inp.decodeDoubleElement(desc, 0); seen1 = seen1 or 1 }
                 1 -> { p1 = inp.decodeDoubleElement(desc, 1); seen1 = seen1 or 2 }
                 2 -> { p2 = inp.decodeDoubleElement(desc, 2); seen1 = seen1 or 4 }
                 3 -> { p3 = inp.decodeDoubleElement(desc, 3); seen1 = seen1 or 8 }
                else -> throw UnknownFieldException(index)
            }
        }
    }
    inp.endStructure(desc)
    // Elements that never arrived keep 0.0, and their mask bit is clear.
    return GeoBound(seen1,p0,p1,p2,p3)
  }
}
