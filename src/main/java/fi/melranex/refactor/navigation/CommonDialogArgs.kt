package fi.melranex.refactor.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each text is given either as a literal string or a resource id.
 */
@Parcelize
data class CommonDialogArgs(
    val name: String,
    val title: String?,
    val titleRes: Int?,
    val content: String?,
    val contentRes: Int?,
    val positive: String?,
    val positiveRes: Int?,
    val negative: String?,
    val negativeRes: Int?,
    val positiveColor: Int?,
) : Parcelable
