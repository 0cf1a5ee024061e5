package app.ui.helpers

import android.view.View

/** The visibility adapter under the name the Kotlin bindings call. */
object ListFindAdapters {
    fun setVisibleOrGone(view: View, visible: Boolean?) = view.setVisibleOrGone(visible)
}
