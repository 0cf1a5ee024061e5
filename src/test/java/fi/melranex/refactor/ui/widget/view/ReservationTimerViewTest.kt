package fi.melranex.refactor.ui.widget.view

import android.os.Looper
import android.view.View.MeasureSpec
import androidx.test.core.app.ApplicationProvider
import app.timer.ui.CenteredTextLayout
import app.timer.ui.ExpandedState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        val field = ReservationTimerView::class.java.getDeclaredField("timeText").apply { isAccessible = true }
        return (field.get(view) as CenteredTextLayout).text
    }

    @Test
    fun countdownShowsSecondsNearTheEndMinutesUnderAnHourAndRoundedHoursAbove() {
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.measure(spec, spec)

        assertTrue("${view.measuredWidth} > $collapsed", view.measuredWidth > collapsed)
    }
}
