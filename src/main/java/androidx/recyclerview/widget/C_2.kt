package androidx.recyclerview.widget

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.helpers.setVisibleOrInvisible

/**
 * The scroll listeners that the app adds to its lists, by kind. Kind 1 hides the keyboard once
 * the user drags the list (target: the search screen). Kind 2 shows target, a view over the list,
 * only while the list is scrolled away from its top.
 */
class C_2(private val target: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (kind == 1 && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val keyboard = recyclerView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            keyboard.hideSoftInputFromWindow(recyclerView.windowToken, 0)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (kind == 2) {
            (target as View).setVisibleOrInvisible(recyclerView.canScrollVertically(-1))
        }
    }
}
