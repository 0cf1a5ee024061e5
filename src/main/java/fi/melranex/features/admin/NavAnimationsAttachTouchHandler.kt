package fi.melranex.features.admin

import adapters.BinderAdapter
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.navigation.NavAnimations

/**
 * The list's tap handler that the admin screen attaches: a tap on a row hands that row's cell to [onCell], and the
 * tap goes no further (the row's own view gets a cancel), so one tap acts once.
 */
@Suppress("UNCHECKED_CAST")
fun <T> NavAnimations.attachTouchHandler(list: RecyclerView, onCell: (T) -> Unit) {
    val taps = GestureDetector(list.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent) = true
    })
    list.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (!taps.onTouchEvent(e) || e.actionMasked != MotionEvent.ACTION_UP) return false
            val position = rv.findChildViewUnder(e.x, e.y)?.let(rv::getChildAdapterPosition) ?: RecyclerView.NO_POSITION
            if (position == RecyclerView.NO_POSITION) return false
            onCell((rv.adapter as BinderAdapter).currentList[position] as T)
            return true
        }
    })
}
