package fi.melranex.customview

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// The home charger's code field (job 19): its cursor blinks while focused, and stops once its screen closes.
@RunWith(RobolectricTestRunner::class)
class MaskedCodeEditTextTest {

    @Test
    fun theCursorStopsBlinkingWhenTheScreenClosesWithTheFieldFocused() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val field = MaskedCodeEditText(screen.get())
        screen.get().setContentView(field)
        field.requestFocus()
        val cursor = MaskedCodeEditText::class.java.getDeclaredField("cursorVisible").apply { isAccessible = true }
        fun blinksIn600Ms(): Boolean {
            val before = cursor.get(field)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            return cursor.get(field) != before
        }
        assertEquals(true, blinksIn600Ms())
        screen.pause().stop().destroy()
        assertEquals(false, blinksIn600Ms())
    }
}
