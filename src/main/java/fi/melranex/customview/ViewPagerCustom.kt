/*
 * Extends ViewPager so its touch interception check runs inside a try block; every other behaviour
 * comes unchanged from ViewPager.
 */
package fi.melranex.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ViewPagerCustom(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        var result = false
        try {
            result = super.onInterceptTouchEvent(event)
        } catch (exception: Exception) {
            // Errors while intercepting are ignored; the event is not intercepted
        }
        return result
    }
}
