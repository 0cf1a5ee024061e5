/*
 * Lists the actions the positive button can trigger: either nothing, or opening a given URL.
 */
package fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
public sealed interface ZalbeTixButtonAction : Parcelable {
  /**
   * Nothing is the default action in ZalbeTix.
   */
  @Parcelize
  @Serializable
  public data object Nothing : ZalbeTixButtonAction

  @Parcelize
  @Serializable
  public data class OpenUrl(
    val url: String,
  ) : ZalbeTixButtonAction
}
