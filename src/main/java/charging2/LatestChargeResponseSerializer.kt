/*
 * Converts GetLatestChargeResponse to and from a kotlinx.serialization format through a 33-element
 * descriptor, whose element order fixes the index each property uses in serialize,
 * childSerializers and deserialize. Encoding writes a property only when the encoder asks for
 * defaults or the value differs from its default. Decoding rebuilds the object from whatever
 * elements arrive and leaves absent ones at their starting values. The four list-typed properties
 * get their serializers from the child serializer array reported by
 * GetLatestChargeResponse.serializer(), so each of the three methods fetches that array before
 * use. All three must agree on positions 0 to 32.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package charging2

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LatestChargeResponseSerializer : GeneratedSerializer<GetLatestChargeResponse> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.charging.GetLatestChargeResponse", this, 33).apply {
        // Each element is added with isOptional set to true, so a decoder does not reject input
        // that lacks it. Indices follow call order, from id at 0 to melranexImpactEnabled at 32.
        addElement("id", true)
        addElement("stationId", true)
        addElement("evseId", true)
        addElement("connectorId", true)
        addElement("durationSeconds", true)
        addElement("wattHour", true)
        addElement("freeMinutes", true)
        addElement("priceCents", true)
        addElement("currency", true)
        addElement("inProgress", true)
        addElement("stopTime", true)
        addElement("startTime", true)
        addElement("stationName", true)
        addElement("city", true)
        addElement("balance", true)
        addElement("pricingDetails", true)
        addElement("station", true)
        addElement("charged", true)
        addElement("discharged", true)
        addElement("netCharged", true)
        addElement("remainingTime", true)
        addElement("stateOfCharge", true)
        addElement("notes", true)
        addElement("v2gHourlyEntries", true)
        addElement("v2gHistoryEntries", true)
        addElement("isV2GCharge", true)
        addElement("v2gSetting", true)
        addElement("eichrechtType", true)
        addElement("eichrechtLink", true)
        addElement("billingMinutes", true)
        addElement("provider", true)
        addElement("cdrReceivedAt", true)
        // This is the only index above 31, which is why deserialize tracks it in a second Int
        // mask.
        addElement("melranexImpactEnabled", true)
      }

  /**
   * Writes the elements in index order between beginStructure and endStructure. Each element is
   * guarded by the same test: shouldEncodeElementDefault reports whether the format wants values
   * that equal their defaults, and the second operand checks whether the value differs from the
   * default used in deserialize.
   */
  override fun serialize(encoder: Encoder, value: GetLatestChargeResponse) {
    val composite = encoder.beginStructure(descriptor)
    @Suppress("UNCHECKED_CAST")
    val serializers = (GetLatestChargeResponse.serializer() as GeneratedSerializer<*>).childSerializers() as Array<KSerializer<Any>>
    // With defaults off, id = 0 is left out of the output and id = 7 is written; on decoding, a
    // missing id comes back as 0.
    if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != 0)
        composite.encodeIntElement(descriptor, 0, value.id)
    if (composite.shouldEncodeElementDefault(descriptor, 1) || value.stationId != 0)
        composite.encodeIntElement(descriptor, 1, value.stationId)
    if (composite.shouldEncodeElementDefault(descriptor, 2) || value.evseId != 0)
        composite.encodeIntElement(descriptor, 2, value.evseId)
    if (composite.shouldEncodeElementDefault(descriptor, 3) || value.connectorId != 0)
        composite.encodeIntElement(descriptor, 3, value.connectorId)
    if (composite.shouldEncodeElementDefault(descriptor, 4) || value.durationSeconds != 0)
        composite.encodeIntElement(descriptor, 4, value.durationSeconds)
    // Double.compareTo is used instead of !=, so -0.0 (compareTo gives -1) and NaN (gives 1) count
    // as non-default and are written, while 0.0 is skipped.
    if (composite.shouldEncodeElementDefault(descriptor, 5) || value.wattHour.compareTo(0.0) != 0)
        composite.encodeDoubleElement(descriptor, 5, value.wattHour)
    // Nullable properties are skipped only when null; if the format asks for defaults, an explicit
    // null is written instead.
    if (composite.shouldEncodeElementDefault(descriptor, 6) || value.freeMinutes != null)
        composite.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.freeMinutes)
    if (composite.shouldEncodeElementDefault(descriptor, 7) || value.priceCents.compareTo(0.0) != 0)
        composite.encodeDoubleElement(descriptor, 7, value.priceCents)
    if (composite.shouldEncodeElementDefault(descriptor, 8) || value.currency != null)
        composite.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.currency)
    // Only true is written unless defaults are requested, because false is what deserialize starts
    // with.
    if (composite.shouldEncodeElementDefault(descriptor, 9) || value.inProgress)
        composite.encodeBooleanElement(descriptor, 9, value.inProgress)
    if (composite.shouldEncodeElementDefault(descriptor, 10) || value.stopTime != null)
        composite.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.stopTime)
    if (composite.shouldEncodeElementDefault(descriptor, 11) || value.startTime != null)
        composite.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.startTime)
    if (composite.shouldEncodeElementDefault(descriptor, 12) || value.stationName != null)
        composite.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.stationName)
    if (composite.shouldEncodeElementDefault(descriptor, 13) || value.city != null)
        composite.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.city)
    if (composite.shouldEncodeElementDefault(descriptor, 14) || value.balance != null)
        composite.encodeNullableSerializableElement(descriptor, 14, Double.serializer(), value.balance)
    if (composite.shouldEncodeElementDefault(descriptor, 15) || value.pricingDetails != null)
        // The list is encoded with the borrowed serializer at the matching position, so the index
        // in serializers and the descriptor index must stay equal.
        composite.encodeNullableSerializableElement(descriptor, 15, serializers[15], value.pricingDetails)
    if (composite.shouldEncodeElementDefault(descriptor, 16) || value.station != null)
        composite.encodeNullableSerializableElement(descriptor, 16, StationResponse.serializer(), value.station)
    if (composite.shouldEncodeElementDefault(descriptor, 17) || value.charged != null)
        composite.encodeNullableSerializableElement(descriptor, 17, Double.serializer(), value.charged)
    if (composite.shouldEncodeElementDefault(descriptor, 18) || value.discharged != null)
        composite.encodeNullableSerializableElement(descriptor, 18, Double.serializer(), value.discharged)
    if (composite.shouldEncodeElementDefault(descriptor, 19) || value.netCharged != null)
        composite.encodeNullableSerializableElement(descriptor, 19, Double.serializer(), value.netCharged)
    if (composite.shouldEncodeElementDefault(descriptor, 20) || value.remainingTime != null)
        composite.encodeNullableSerializableElement(descriptor, 20, Int.serializer(), value.remainingTime)
    if (composite.shouldEncodeElementDefault(descriptor, 21) || value.stateOfCharge != null)
        composite.encodeNullableSerializableElement(descriptor, 21, Int.serializer(), value.stateOfCharge)
    if (composite.shouldEncodeElementDefault(descriptor, 22) || value.notes != null)
        composite.encodeNullableSerializableElement(descriptor, 22, serializers[22], value.notes)
    if (composite.shouldEncodeElementDefault(descriptor, 23) || value.v2gHourlyEntries != null)
        composite.encodeNullableSerializableElement(descriptor, 23, serializers[23], value.v2gHourlyEntries)
    if (composite.shouldEncodeElementDefault(descriptor, 24) || value.v2gHistoryEntries != null)
        composite.encodeNullableSerializableElement(descriptor, 24, serializers[24], value.v2gHistoryEntries)
    if (composite.shouldEncodeElementDefault(descriptor, 25) || value.isV2GCharge != null)
        composite.encodeNullableSerializableElement(descriptor, 25, Boolean.serializer(), value.isV2GCharge)
    if (composite.shouldEncodeElementDefault(descriptor, 26) || value.v2gSetting != null)
        composite.encodeNullableSerializableElement(descriptor, 26, V2GSetting.serializer(), value.v2gSetting)
    if (composite.shouldEncodeElementDefault(descriptor, 27) || value.eichrechtType != null)
        composite.encodeNullableSerializableElement(descriptor, 27, String.serializer(), value.eichrechtType)
    if (composite.shouldEncodeElementDefault(descriptor, 28) || value.eichrechtLink != null)
        composite.encodeNullableSerializableElement(descriptor, 28, String.serializer(), value.eichrechtLink)
    if (composite.shouldEncodeElementDefault(descriptor, 29) || value.billingMinutes != null)
        composite.encodeNullableSerializableElement(descriptor, 29, Int.serializer(), value.billingMinutes)
    if (composite.shouldEncodeElementDefault(descriptor, 30) || value.provider != null)
        composite.encodeNullableSerializableElement(descriptor, 30, String.serializer(), value.provider)
    if (composite.shouldEncodeElementDefault(descriptor, 31) || value.cdrReceivedAt != null)
        composite.encodeNullableSerializableElement(descriptor, 31, String.serializer(), value.cdrReceivedAt)
    // For this Boolean? the test is != false, not != null, so a null value passes it and is
    // written as null; only an explicit false is skipped when defaults are off.
    if (composite.shouldEncodeElementDefault(descriptor, 32) || value.melranexImpactEnabled != false)
        composite.encodeNullableSerializableElement(descriptor, 32, Boolean.serializer(), value.melranexImpactEnabled)
    // Closes the structure opened at the start; a format writes its closing token here, so it must
    // follow the last element.
    composite.endStructure(descriptor)
  }

  /**
   * Returns one serializer per descriptor index, in the same order as the addElement calls.
   * Non-nullable primitives appear for id through wattHour, priceCents and inProgress, and
   * nullable wrappers appear for the rest.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    @Suppress("UNCHECKED_CAST")
    val serializers = (GetLatestChargeResponse.serializer() as GeneratedSerializer<*>).childSerializers() as Array<KSerializer<Any>>
    val intSerializer = Int.serializer()
    val doubleSerializer = Double.serializer()
    val booleanSerializer = Boolean.serializer()
    val stringSerializer = String.serializer()
    // Positions 15, 22, 23 and 24 reuse the borrowed list serializers wrapped as nullable; moving
    // an entry here without moving the matching addElement would pair an element with the wrong
    // type.
    return arrayOf(intSerializer, intSerializer, intSerializer, intSerializer, intSerializer, doubleSerializer, intSerializer.nullable, doubleSerializer, stringSerializer.nullable, booleanSerializer, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, doubleSerializer.nullable, serializers[15].nullable, StationResponse.serializer().nullable, doubleSerializer.nullable, doubleSerializer.nullable, doubleSerializer.nullable, intSerializer.nullable, intSerializer.nullable, serializers[22].nullable, serializers[23].nullable, serializers[24].nullable, booleanSerializer.nullable, V2GSetting.serializer().nullable, stringSerializer.nullable, stringSerializer.nullable, intSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, booleanSerializer.nullable)
  }

  /**
   * Opens the structure, fills one local per element either by fixed order or by index lookup,
   * closes the structure, and then passes every local to the GetLatestChargeResponse constructor.
   * Elements that never arrive keep the values they are initialised with below.
   */
  override fun deserialize(decoder: Decoder): GetLatestChargeResponse {
    val composite = decoder.beginStructure(descriptor)
    @Suppress("UNCHECKED_CAST")
    val serializers = (GetLatestChargeResponse.serializer() as GeneratedSerializer<*>).childSerializers() as Array<KSerializer<Any>>
    // Keeps the index loop running until the decoder reports DECODE_DONE.
    var flag = true
    // Bit masks of the elements that were present: seen0 for elements 0-31, seen1 for element 32
    var seen0 = 0
    var seen1 = 0
    // These starting values act as defaults: 0, 0.0 and false for the non-nullable primitives and
    // null for the rest, matching what serialize treats as skippable.
    var id = 0
    var stationId = 0
    var evseId = 0
    var connectorId = 0
    var durationSeconds = 0
    var wattHour = 0.0
    var freeMinutes: Int? = null
    var priceCents = 0.0
    var currency: String? = null
    var inProgress = false
    var stopTime: String? = null
    var startTime: String? = null
    var stationName: String? = null
    var city: String? = null
    var balance: Double? = null
    // The borrowed serializers are typed as Any, so the list locals are held as ArrayList<*>? and
    // narrowed to their element types only in the constructor call.
    var pricingDetails: ArrayList<*>? = null
    var station: StationResponse? = null
    var charged: Double? = null
    var discharged: Double? = null
    var netCharged: Double? = null
    var remainingTime: Int? = null
    var stateOfCharge: Int? = null
    var notes: ArrayList<*>? = null
    var v2gHourlyEntries: ArrayList<*>? = null
    var v2gHistoryEntries: ArrayList<*>? = null
    var isV2GCharge: Boolean? = null
    var v2gSetting: V2GSetting? = null
    var eichrechtType: String? = null
    var eichrechtLink: String? = null
    var billingMinutes: Int? = null
    var provider: String? = null
    var cdrReceivedAt: String? = null
    var melranexImpactEnabled: Boolean? = null
    // When the format promises every element in descriptor order, each one is read by its fixed
    // index with no presence check, and null is passed as the previous value.
    if (composite.decodeSequentially()) {
      id = composite.decodeIntElement(descriptor, 0)
      stationId = composite.decodeIntElement(descriptor, 1)
      evseId = composite.decodeIntElement(descriptor, 2)
      connectorId = composite.decodeIntElement(descriptor, 3)
      durationSeconds = composite.decodeIntElement(descriptor, 4)
      wattHour = composite.decodeDoubleElement(descriptor, 5)
      freeMinutes = composite.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), null)
      priceCents = composite.decodeDoubleElement(descriptor, 7)
      currency = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
      inProgress = composite.decodeBooleanElement(descriptor, 9)
      stopTime = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), null)
      startTime = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), null)
      stationName = composite.decodeNullableSerializableElement(descriptor, 12, String.serializer(), null)
      city = composite.decodeNullableSerializableElement(descriptor, 13, String.serializer(), null)
      balance = composite.decodeNullableSerializableElement(descriptor, 14, Double.serializer(), null)
      pricingDetails = composite.decodeNullableSerializableElement(descriptor, 15, serializers[15], null) as ArrayList<*>?
      station = composite.decodeNullableSerializableElement(descriptor, 16, StationResponse.serializer(), null)
      charged = composite.decodeNullableSerializableElement(descriptor, 17, Double.serializer(), null)
      discharged = composite.decodeNullableSerializableElement(descriptor, 18, Double.serializer(), null)
      netCharged = composite.decodeNullableSerializableElement(descriptor, 19, Double.serializer(), null)
      remainingTime = composite.decodeNullableSerializableElement(descriptor, 20, Int.serializer(), null)
      stateOfCharge = composite.decodeNullableSerializableElement(descriptor, 21, Int.serializer(), null)
      notes = composite.decodeNullableSerializableElement(descriptor, 22, serializers[22], null) as ArrayList<*>?
      v2gHourlyEntries = composite.decodeNullableSerializableElement(descriptor, 23, serializers[23], null) as ArrayList<*>?
      v2gHistoryEntries = composite.decodeNullableSerializableElement(descriptor, 24, serializers[24], null) as ArrayList<*>?
      isV2GCharge = composite.decodeNullableSerializableElement(descriptor, 25, Boolean.serializer(), null)
      v2gSetting = composite.decodeNullableSerializableElement(descriptor, 26, V2GSetting.serializer(), null)
      eichrechtType = composite.decodeNullableSerializableElement(descriptor, 27, String.serializer(), null)
      eichrechtLink = composite.decodeNullableSerializableElement(descriptor, 28, String.serializer(), null)
      billingMinutes = composite.decodeNullableSerializableElement(descriptor, 29, Int.serializer(), null)
      provider = composite.decodeNullableSerializableElement(descriptor, 30, String.serializer(), null)
      cdrReceivedAt = composite.decodeNullableSerializableElement(descriptor, 31, String.serializer(), null)
      melranexImpactEnabled = composite.decodeNullableSerializableElement(descriptor, 32, Boolean.serializer(), null)
      // -1 has all 32 bits set in two's complement, marking elements 0 to 31 as present after a
      // sequential read.
      seen0 = -1
      seen1 = 1
    }
    else {
      // Each pass asks the decoder which element comes next, so keys may appear in any order and
      // any may be missing.
      while (flag) {
        when (val index = composite.decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> {
                flag = false
            }

            0 -> {
                // Element i sets bit 1 shl i of seen0; for example, stationId at index 1 ORs in
                // 0x2 and evseId at 2 ORs in 0x4.
                id = composite.decodeIntElement(descriptor, 0).also { seen0 = seen0 or 0x00000001 }
            }

            1 -> {
                stationId = composite.decodeIntElement(descriptor, 1).also { seen0 = seen0 or 0x00000002 }
            }

            2 -> {
                evseId = composite.decodeIntElement(descriptor, 2).also { seen0 = seen0 or 0x00000004 }
            }

            3 -> {
                connectorId = composite.decodeIntElement(descriptor, 3).also { seen0 = seen0 or 0x00000008 }
            }

            4 -> {
                durationSeconds = composite.decodeIntElement(descriptor, 4).also { seen0 = seen0 or 0x00000010 }
            }

            5 -> {
                wattHour = composite.decodeDoubleElement(descriptor, 5).also { seen0 = seen0 or 0x00000020 }
            }

            6 -> {
                // The value decoded so far is passed as the previous value; the library may use it
                // when the same key appears more than once.
                freeMinutes = composite.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), freeMinutes).also { seen0 = seen0 or 0x00000040 }
            }

            7 -> {
                priceCents = composite.decodeDoubleElement(descriptor, 7).also { seen0 = seen0 or 0x00000080 }
            }

            8 -> {
                currency = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), currency).also { seen0 = seen0 or 0x00000100 }
            }

            9 -> {
                inProgress = composite.decodeBooleanElement(descriptor, 9).also { seen0 = seen0 or 0x00000200 }
            }

            10 -> {
                stopTime = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), stopTime).also { seen0 = seen0 or 0x00000400 }
            }

            11 -> {
                startTime = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), startTime).also { seen0 = seen0 or 0x00000800 }
            }

            12 -> {
                stationName = composite.decodeNullableSerializableElement(descriptor, 12, String.serializer(), stationName).also { seen0 = seen0 or 0x00001000 }
            }

            13 -> {
                city = composite.decodeNullableSerializableElement(descriptor, 13, String.serializer(), city).also { seen0 = seen0 or 0x00002000 }
            }

            14 -> {
                balance = composite.decodeNullableSerializableElement(descriptor, 14, Double.serializer(), balance).also { seen0 = seen0 or 0x00004000 }
            }

            15 -> {
                // The decoded Any? is cast back to ArrayList<*>? before being stored; the same
                // pattern repeats for notes and both v2g lists.
                pricingDetails = (composite.decodeNullableSerializableElement(descriptor, 15, serializers[15], pricingDetails) as ArrayList<*>?).also { seen0 = seen0 or 0x00008000 }
            }

            16 -> {
                station = composite.decodeNullableSerializableElement(descriptor, 16, StationResponse.serializer(), station).also { seen0 = seen0 or 0x00010000 }
            }

            17 -> {
                charged = composite.decodeNullableSerializableElement(descriptor, 17, Double.serializer(), charged).also { seen0 = seen0 or 0x00020000 }
            }

            18 -> {
                discharged = composite.decodeNullableSerializableElement(descriptor, 18, Double.serializer(), discharged).also { seen0 = seen0 or 0x00040000 }
            }

            19 -> {
                netCharged = composite.decodeNullableSerializableElement(descriptor, 19, Double.serializer(), netCharged).also { seen0 = seen0 or 0x00080000 }
            }

            20 -> {
                remainingTime = composite.decodeNullableSerializableElement(descriptor, 20, Int.serializer(), remainingTime).also { seen0 = seen0 or 0x00100000 }
            }

            21 -> {
                stateOfCharge = composite.decodeNullableSerializableElement(descriptor, 21, Int.serializer(), stateOfCharge).also { seen0 = seen0 or 0x00200000 }
            }

            22 -> {
                notes = (composite.decodeNullableSerializableElement(descriptor, 22, serializers[22], notes) as ArrayList<*>?).also { seen0 = seen0 or 0x00400000 }
            }

            23 -> {
                v2gHourlyEntries = (composite.decodeNullableSerializableElement(descriptor, 23, serializers[23], v2gHourlyEntries) as ArrayList<*>?).also { seen0 = seen0 or 0x00800000 }
            }

            24 -> {
                v2gHistoryEntries = (composite.decodeNullableSerializableElement(descriptor, 24, serializers[24], v2gHistoryEntries) as ArrayList<*>?).also { seen0 = seen0 or 0x01000000 }
            }

            25 -> {
                isV2GCharge = composite.decodeNullableSerializableElement(descriptor, 25, Boolean.serializer(), isV2GCharge).also { seen0 = seen0 or 0x02000000 }
            }

            26 -> {
                v2gSetting = composite.decodeNullableSerializableElement(descriptor, 26, V2GSetting.serializer(), v2gSetting).also { seen0 = seen0 or 0x04000000 }
            }

            27 -> {
                eichrechtType = composite.decodeNullableSerializableElement(descriptor, 27, String.serializer(), eichrechtType).also { seen0 = seen0 or 0x08000000 }
            }

            28 -> {
                eichrechtLink = composite.decodeNullableSerializableElement(descriptor, 28, String.serializer(), eichrechtLink).also { seen0 = seen0 or 0x10000000 }
            }

            29 -> {
                billingMinutes = composite.decodeNullableSerializableElement(descriptor, 29, Int.serializer(), billingMinutes).also { seen0 = seen0 or 0x20000000 }
            }

            30 -> {
                provider = composite.decodeNullableSerializableElement(descriptor, 30, String.serializer(), provider).also { seen0 = seen0 or 0x40000000 }
            }

            31 -> {
                // Integer.MIN_VALUE is the Int with only bit 31 set, which is the bit for index
                // 31.
                cdrReceivedAt = composite.decodeNullableSerializableElement(descriptor, 31, String.serializer(), cdrReceivedAt).also { seen0 = seen0 or Integer.MIN_VALUE }
            }

            32 -> {
                // Element 32 has no room in seen0, so its presence is bit 0 of seen1, set directly
                // to 1; the return checks this bit to choose between the decoded value and false.
                melranexImpactEnabled = composite.decodeNullableSerializableElement(descriptor, 32, Boolean.serializer(), melranexImpactEnabled).also { seen1 = 1 }
            }

            else -> {
                // Any index outside 0 to 32 that is not DECODE_DONE aborts decoding with an
                // exception.
                throw UnknownFieldException(index)
            }
        }
      }
    }
    // Must come after the last element so that the format can consume the structure's closing
    // token before the object is built.
    composite.endStructure(descriptor)
    // An absent melranexImpactEnabled keeps the class default, false.
    return GetLatestChargeResponse(id, stationId, evseId, connectorId, durationSeconds, wattHour, freeMinutes, priceCents, currency, inProgress, stopTime, startTime, stationName, city, balance, pricingDetails as ArrayList<PricingDetails>?, station, charged, discharged, netCharged, remainingTime, stateOfCharge, notes as ArrayList<Note>?, v2gHourlyEntries as ArrayList<V2GHourlyEntry>?, v2gHistoryEntries as ArrayList<V2GHourlyEntry>?, isV2GCharge, v2gSetting, eichrechtType, eichrechtLink, billingMinutes, provider, cdrReceivedAt, if (seen1 and 1 != 0) melranexImpactEnabled else false)
  }
}
