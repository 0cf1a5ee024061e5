/*
 * Models one station entry: kotlinx.serialization decodes it, mapping the JSON key "id" to
 * stationId, together with its nested Evse and Connector entries, and all three levels also
 * support Android Parcelable. Each writeToParcel writes its fields in a fixed order, and the
 * matching CREATOR must read them back in exactly that order. Lists are written as a count
 * followed by each element's own writeToParcel. Nullable Booleans are written as a presence int
 * followed, when present, by the value.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StationResponse(
  @SerialName("id") val stationId: Int = 0,
  val latitude: Double = 0.0,
  val longitude: Double = 0.0,
  val name: String? = null,
  val city: String = "",
  val address: String? = "",
  val provider: String = "",
  val icon: Int = 0,
  val evses: List<Evse> = emptyList(),
  val isRemoved: Boolean? = null,
  val isPrivate: Boolean? = null,
  val isV2G: Boolean? = null,
  val eichrechtType: String? = null,
  val isInBrandHierarchy: Boolean = false,
  val isHomeStation: Boolean? = null
) : Parcelable {
  /**
   * Evse is (de)serialized by StationResponseEvseSerializer, which mirrors these defaults for
   * missing keys: id 0, no connectors, empty groupName and null booleans.
   */
  @Serializable(with = StationResponseEvseSerializer::class)
  data class Evse(
    val id: Int = 0,
    val connectors: List<Connector> = emptyList(),
    val groupName: String = "",
    val isV2G: Boolean? = null,
    val isInBrandHierarchy: Boolean? = null
  ) : Parcelable {
    @Serializable
    data class Connector(
      val type: String = "",
      val maxKw: Double = 0.0,
      val currentType: String? = ""
    ) : Parcelable {
      /**
       * Writes type, maxKw and then currentType; currentType may be null, which writeString
       * accepts.
       */
      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeDouble(maxKw)
        parcel.writeString(currentType)
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Connector> =
          ConnectorCreator()
      }
    }

    /**
     * The order is id, connector count, connectors, groupName, then the two flagged booleans.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(id)
      // The count comes first so the reader knows how many connector blocks follow. For example,
      // two connectors write the int 2 and then two type, maxKw, currentType blocks.
      parcel.writeInt(connectors.size)
      for (connector in connectors) {
        connector.writeToParcel(parcel, flags)
      }
      parcel.writeString(groupName)
      // Nullable booleans: presence flag, then the value
      if (isV2G == null) {
        parcel.writeInt(0)
      } else {
        // Example: isV2G = false writes 1 then 0, while null writes only 0. The record length
        // therefore varies, and a reader must check the flag before reading a value.
        parcel.writeInt(1)
        parcel.writeInt(if (isV2G) 1 else 0)
      }
      if (isInBrandHierarchy == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeInt(if (isInBrandHierarchy) 1 else 0)
      }
    }

    /**
     * Returns 0 because no field here is a file descriptor.
     */
    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Evse> =
        EvseCreator()
    }
  }

  /**
   * The order is id, coordinates, the four strings, icon, evses, isRemoved, isPrivate, isV2G,
   * eichrechtType, isInBrandHierarchy and isHomeStation; StationResponseCreator reads them in this
   * sequence.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(stationId)
    parcel.writeDouble(latitude)
    parcel.writeDouble(longitude)
    parcel.writeString(name)
    parcel.writeString(city)
    parcel.writeString(address)
    parcel.writeString(provider)
    parcel.writeInt(icon)
    parcel.writeInt(evses.size)
    for (evse in evses) {
      evse.writeToParcel(parcel, flags)
    }
    // Nullable booleans: presence flag, then the value
    if (isRemoved == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isRemoved) 1 else 0)
    }
    if (isPrivate == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isPrivate) 1 else 0)
    }
    if (isV2G == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isV2G) 1 else 0)
    }
    // eichrechtType is nullable and is written as a plain string with no presence flag, because
    // writeString carries null itself.
    parcel.writeString(eichrechtType)
    // isInBrandHierarchy is non-null, so it takes a single int with no presence flag, unlike the
    // nullable booleans around it.
    parcel.writeInt(if (isInBrandHierarchy) 1 else 0)
    if (isHomeStation == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (isHomeStation) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StationResponse> =
      StationResponseCreator()
  }
}
