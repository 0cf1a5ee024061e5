/*
 * Holds resource ids and resolved text for a tariff label and its expanded form, and can only be
 * built where a UiResourcesFactory is in context, since its resourceProvider resolves the string
 * ids.
 */
package tariffs.weakly.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

context(UiResourcesFactory)
data class UiResources(
    @StringRes val labelNameRes: Int,
    val labelName: String = labelNameRes.takeIf { it != 0 }?.let { resourceProvider.getString(it) } ?: "",
    @DrawableRes val labelIconRes: Int,
    @ColorRes val labelColorRes: Int,
    @StringRes val expandedTitleRes: Int = 0,
    val expandedTitle: CharSequence? = expandedTitleRes.takeIf { it != 0 }?.let { resourceProvider.getString(it) } ?: "",
    @StringRes val expandedSubTitleRes: Int = 0,
    val expandedSubTitle: CharSequence? = expandedSubTitleRes.takeIf { it != 0 }?.let { resourceProvider.getString(it) } ?: "",
    @DrawableRes val expandedIconRes: Int = labelIconRes,
    @ColorRes val expandedColorRes: Int = labelColorRes,
    val applyAnimation: Boolean = false
)
