/*
 * Holds the text and resource IDs for an operative-status label and its expanded view, made
 * Parcelable so it can be placed in Android bundles and intents.
 */
package fi.melranex.features.alravia.stationdetails.model

import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize

@Parcelize
data class OperativeStatusDisplayable(
    val labelName: String,
    @DrawableRes val labelIconRes: Int,
    @ColorRes val labelColorRes: Int,
    @DrawableRes val expandedIconRes: Int,
    @ColorRes val expandedColorRes: Int,
    val expandedTitle: CharSequence?,
    val expandedSubTitle: CharSequence?,
    val applyAnimation: Boolean,
) : Parcelable
