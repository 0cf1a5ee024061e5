/*
 * Checks ReservationTimerView's countdown text, its width once expanded, and its warning line near
 * expiry, reading the private text layouts by reflection. Each test builds the view with a pool
 * name, an end time and a 3600-second total. timeText then sets the remaining seconds and returns
 * the text the timeText layout holds. The later tests reuse timeText to put the view into a given
 * state before measuring, animating or reading the info line.
 */
package fi.melranex.refactor.ui.widget.view

import android.os.Looper
import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import app.timer.ui.CenteredTextLayout
import app.timer.ui.ExpandedState
import app.timer.ui.NormalTextLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.screenshot
import java.io.File
import java.time.Duration

// The reservation countdown (job 16): its time text and the panel that opens to show the reservation.
@RunWith(RobolectricTestRunner::class)
class ReservationTimerViewTest {

    private val view = ReservationTimerView(ApplicationProvider.getApplicationContext()).apply {
        setPoolName("Pool")
        setReservationUntilTimeFormatted("10:15")
        setTotalTimeSeconds(3600)
    }

    private fun timeText(seconds: Long): String {
        view.setRemainingTimeSeconds(seconds)
        // Reads the private field by name, so renaming timeText in the view breaks this helper.
        val field = ReservationTimerView::class.java.getDeclaredField("timeText").apply { isAccessible = true }
        return (field.get(view) as CenteredTextLayout).text
    }

    @Test
    fun countdownShowsSecondsNearTheEndMinutesUnderAnHourAndRoundedHoursAbove() {
        // 65 seconds shows minutes and seconds. 2999 seconds shows "49 min", because 49.98 minutes
        // is cut down to 49. 91 minutes shows "2 h" but 90 minutes shows "1 h", so exactly one and
        // a half hours rounds down.
        assertEquals("01:05", timeText(65))
        assertEquals("00:00", timeText(0))
        assertEquals("49 min", timeText(2999))
        assertEquals("2 h", timeText(91 * 60L))
        assertEquals("1 h", timeText(90 * 60L))
    }

    @Test
    fun expandingOpensThePanelBesideTheRing() {
        timeText(2999)
        val spec = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST)
        view.measure(spec, spec)
        view.measure(spec, spec) // only the first pass measures the text while collapsed
        val collapsed = view.measuredWidth

        view.animateToMode(ExpandedState.INSTANCE)
        // Half a second of main-looper time lets the expand animation advance before the view is
        // measured again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.measure(spec, spec)

        assertTrue("${view.measuredWidth} > $collapsed", view.measuredWidth > collapsed)
    }

    // Issue 102 find 20: the first drop under the warning time shows the about-to-expire line.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theInfoLineWarnsWhenTheReservationIsAboutToExpire() {
        // dangerWarningShown is static, so its value is shared by every view. Clearing it keeps an
        // earlier test from affecting whether the warning shows here.
        ReservationTimerView.dangerWarningShown = null
        // The remaining time is set to 2999 seconds first and then drops to 1799. The test expects
        // the warning line after this drop.
        timeText(2999)
        timeText(1799)
        val field = ReservationTimerView::class.java.getDeclaredField("infoText").apply { isAccessible = true }
        assertEquals("Your reservation is about to expire", (field.get(view) as NormalTextLayout).text)
        val spec = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST)
        view.measure(spec, spec)
        view.animateToMode(ExpandedState.INSTANCE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.measure(spec, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // Lays out the expanded view and writes it, warning included, to a PNG under
        // target/readable. Nothing is asserted on the image.
        screenshot(view, File("target/readable/reservation-timer-about-to-expire.png"))
    }
}
