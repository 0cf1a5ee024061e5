/*
 * Holds one notification's content, display limits and spam-check timing. It can be passed between
 * Android components as a Parcelable and encoded with kotlinx serialization.
 */
package fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty instance has no title, a zero show limit and a button
 * that does nothing.
 */
@Parcelize
@Serializable
public data class ZalbeTix(
  val title: String = "",
  val goodStatus: Boolean = false,
  val showLimit: Int = 0,
  val remainingShows: Int = 0,
  val lastSpamCheckReset: Long = 0L,
  val spamCheckPeriod: Long = 0L,
  val bodyLines: List<String> = emptyList(),
  val positiveButtonTitle: String = "",
  val positiveButtonAction: ZalbeTixButtonAction = ZalbeTixButtonAction.Nothing,
): Parcelable
