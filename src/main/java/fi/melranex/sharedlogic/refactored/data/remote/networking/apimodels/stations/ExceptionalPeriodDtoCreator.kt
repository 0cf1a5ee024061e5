/*
 * Rebuilds StationDetailsDto.OpeningHoursDto.ExceptionalPeriodDto values from an Android Parcel,
 * and allocates arrays of them for the Parcelable mechanism.
 */
package fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stations

import android.os.Parcel
import android.os.Parcelable

class ExceptionalPeriodDtoCreator : Parcelable.Creator<StationDetailsDto.OpeningHoursDto.ExceptionalPeriodDto> {
  /**
   * Reads two strings in sequence and passes them as the constructor's two arguments; a null read
   * fails at !! with a NullPointerException.
   */
  @Suppress("RedundantVisibilityModifier")
  override public fun createFromParcel(parcel: Parcel): StationDetailsDto.OpeningHoursDto.ExceptionalPeriodDto = StationDetailsDto.OpeningHoursDto.ExceptionalPeriodDto(parcel.readString()!!, parcel.readString()!!)

  @Suppress("RedundantVisibilityModifier")
  override public fun newArray(size: Int): Array<StationDetailsDto.OpeningHoursDto.ExceptionalPeriodDto?> = arrayOfNulls(size)
}
