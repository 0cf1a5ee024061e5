/*
 * Holds the parcelable settings for a loading dialog, with each text given either as a string or
 * as a resource id.
 */
package fi.melranex.ui.common.dialog

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class SolidLoadingArgs(
		val title: String?,
		@StringRes val titleRes: Int?,
		val subtitle: String?,
		@StringRes val subtitleRes: Int?,
		val delayShowSubtitle: Long,
		@ColorRes val backgroundColorRes: Int?,
		@DrawableRes val imageRes: Int?,
		val manualClose: Boolean
                           ) : Parcelable
