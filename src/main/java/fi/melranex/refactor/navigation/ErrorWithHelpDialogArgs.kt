/*
 * Parcelable arguments for an error dialog; only the content is required.
 */
package fi.melranex.refactor.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorWithHelpDialogArgs(
    val title: String?,
    val content: String,
    val negativeButtonTitle: String?,
) : Parcelable
