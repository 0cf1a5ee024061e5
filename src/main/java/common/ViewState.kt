package common

import android.view.View
import app.ui.helpers.setVisibleOrGone as showOrHide
import java.util.Locale

/** VISIBLE when [visible], else GONE. */
fun View.setVisibleOrGone(visible: Boolean) = showOrHide(visible)

/** Whether the view is shown; null for no view. */
fun View?.isVisibleOrNull(): Boolean? = this?.let { it.visibility == View.VISIBLE }

/** A toolbar title: its first letter upper-case, as the views' capitalizeText. */
fun formatTitle(title: String): String = title.replaceFirstChar { it.titlecase(Locale.getDefault()) }
