/*
 * Converts StationResponse.Evse to and from kotlinx.serialization formats, and declares all five
 * elements optional so that a missing key takes the data class default. The descriptor fixes
 * indices 0 to 4 as id, connectors, groupName, isV2G and isInBrandHierarchy. serialize,
 * childSerializers and deserialize all address elements by these indices. Connector lists go
 * through one ListSerializer kept in a field. On encoding, values equal to their defaults are
 * skipped unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StationResponseEvseSerializer : GeneratedSerializer<StationResponse.Evse> {
  /**
   * Built once and shared by the descriptor, serialize, childSerializers and deserialize, so every
   * connectors access uses the same list serializer.
   */
  private val connectorsSerializer: KSerializer<List<StationResponse.Evse.Connector>> =
    ListSerializer(StationResponse.Evse.Connector.serializer())

  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse.Evse") {
      element("id", Int.serializer().descriptor, isOptional = true)
      element("connectors", connectorsSerializer.descriptor, isOptional = true)
      element("groupName", String.serializer().descriptor, isOptional = true)
      // Nullable descriptors let an explicit null in the input decode to null, rather than failing
      // as a missing Boolean would.
      element("isV2G", Boolean.serializer().nullable.descriptor, isOptional = true)
      element("isInBrandHierarchy", Boolean.serializer().nullable.descriptor, isOptional = true)
    }

  @Suppress("RedundantVisibilityModifier")
  override public fun serialize(encoder: Encoder, value: StationResponse.Evse) {
    val output = encoder.beginStructure(descriptor)
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != 0) output.encodeIntElement(descriptor, 0, value.id)
    // The list comparison is by content. A non-empty connectors list is always written, and an
    // empty one is skipped when defaults are not requested.
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.connectors != emptyList<StationResponse.Evse.Connector>()) output.encodeSerializableElement(descriptor, 1, connectorsSerializer, value.connectors)
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.groupName != "") output.encodeStringElement(descriptor, 2, value.groupName)
    // The default for both booleans is null. So true and false are always written, while null is
    // skipped unless defaults are requested, in which case a null is written.
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.isV2G != null) output.encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.isV2G)
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.isInBrandHierarchy != null) output.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.isInBrandHierarchy)
    output.endStructure(descriptor)
  }

  /**
   * The order must match the descriptor: Int, connector list, String, then two nullable Booleans.
   */
  @Suppress("RedundantVisibilityModifier")
  override public fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(),
      connectorsSerializer, String.serializer(), Boolean.serializer().nullable, Boolean.serializer().nullable)

  @Suppress("RedundantVisibilityModifier")
  override public fun deserialize(decoder: Decoder): StationResponse.Evse {
    val inp = decoder.beginStructure(descriptor)
    // id starts at the primitive default 0, so a missing id needs no fallback. The other fields
    // start null and get their defaults after decoding.
    var input0: Int = 0
    var input1: List<StationResponse.Evse.Connector>? = null
    var input2: String? = null
    var input3: Boolean? = null
    var input4: Boolean? = null
    // The sequential path reads each element exactly once in descriptor order, so it passes null
    // as the previous value.
    if (inp.decodeSequentially()) {
      input0 = inp.decodeIntElement(descriptor, 0)
      input1 = inp.decodeSerializableElement(descriptor, 1, connectorsSerializer, null)
      input2 = inp.decodeStringElement(descriptor, 2)
      input3 = inp.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), null)
      input4 = inp.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), null)
    } else {
      loop@while (true) {
        // Indices may come in any order or be absent. The loop ends on DECODE_DONE, and any index
        // outside 0..4 raises UnknownFieldException.
        when (val index = inp.decodeElementIndex(descriptor)){
          0 -> input0 = inp.decodeIntElement(descriptor, 0)
          // Hands the connectors decoded so far back as previousValue in case the key appears
          // again.
          1 -> input1 = inp.decodeSerializableElement(descriptor, 1, connectorsSerializer, input1)
          2 -> input2 = inp.decodeStringElement(descriptor, 2)
          3 -> input3 = inp.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), input3)
          4 -> input4 = inp.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), input4)
          CompositeDecoder.DECODE_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // Closes the structure opened by beginStructure; it must come after the last element read.
    inp.endStructure(descriptor)
    // Fields that were not present fall back to their defaults
    return StationResponse.Evse(
         input0, input1 ?: emptyList(), input2 ?: "", input3, input4)
  }
}
