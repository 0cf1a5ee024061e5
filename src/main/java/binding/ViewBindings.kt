package binding

import android.view.View
import app.ui.helpers.ActionCallback
import app.ui.helpers.setTopMarginDp
import app.ui.helpers.setVisibleOrGone

/** Binding adapters that the Kotlin bindings call; each hands on to the view extension of the same name. */
object ViewBindings {
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean?) = view.setVisibleOrGone(visible)

    @JvmStatic
    fun setTopMarginDp(view: View, dp: Float) = view.setTopMarginDp(dp)

    @JvmStatic
    fun setClickListener(view: View, callback: ActionCallback?) =
        view.setOnClickListener(callback?.let { View.OnClickListener { _ -> it.invoke() } })

    /** Whether the view is shown now, the state that a visibility transition compares against. */
    @JvmStatic
    fun getTargetVisibility(view: View): Boolean = view.visibility == View.VISIBLE
}
