/*
 * Parcelable arguments for the common dialog; each text comes as a string or a resource id.
 */
package fi.melranex.refactor.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Equality over all fields identifies the dialog when its events are matched to callbacks.
 */
@Parcelize
data class CommonDialogArgs(
    val name: String,
    @JvmField val title: String?,
    @JvmField val titleRes: Int?,
    @JvmField val content: String?,
    @JvmField val contentRes: Int?,
    @JvmField val positive: String?,
    @JvmField val positiveRes: Int?,
    @JvmField val negative: String?,
    @JvmField val negativeRes: Int?,
    @JvmField val positiveColor: Int?,
) : Parcelable
