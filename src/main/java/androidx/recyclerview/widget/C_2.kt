package androidx.recyclerview.widget

import android.view.View
import app.ui.helpers.setVisibleOrInvisible

/**
 * The scroll listeners that the app adds to its lists, by kind. Kind 2 shows target, a view
 * over the list, only while the list is scrolled away from its top.
 */
class C_2(private val target: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (kind == 2) {
            (target as View).setVisibleOrInvisible(recyclerView.canScrollVertically(-1))
        }
    }
}
