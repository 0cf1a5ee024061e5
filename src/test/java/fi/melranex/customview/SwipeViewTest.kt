package fi.melranex.customview

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Starting a charge by swiping (charge_start): only a release near the track's end starts it.
@RunWith(RobolectricTestRunner::class)
class SwipeViewTest {

    @Test
    fun releaseNearTheEndStartsTheCharge() {
        val view = SwipeView(ApplicationProvider.getApplicationContext())
        view.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 500, 48)
        var started = 0
        view.onActiveListener = { started++ }

        view.onTouchEvent(release(200f))
        assertEquals(0, started)
        view.onTouchEvent(release(490f))
        assertEquals(1, started)
    }

    // Placed 100 px in from the screen's edge, a release short of the track's end starts nothing: the finger is read where it is on the track.
    @Test
    fun releaseShortOfTheEndOfAnIndentedTrackStartsNothing() {
        val screen = android.widget.FrameLayout(ApplicationProvider.getApplicationContext())
        val view = SwipeView(screen.context)
        screen.addView(view, android.widget.FrameLayout.LayoutParams(500, 48).apply { leftMargin = 100 })
        screen.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY))
        screen.layout(0, 0, 600, 48)
        var started = 0
        view.onActiveListener = { started++ }

        for (x in listOf(500f, 590f)) {
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10f, 0))
            screen.dispatchTouchEvent(release(x))
        }
        assertEquals(1, started)
    }

    private fun release(x: Float): MotionEvent =
        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 10f, 0)
}
