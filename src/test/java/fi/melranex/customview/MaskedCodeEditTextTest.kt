/*
 * Hosts a MaskedCodeEditText as the whole content of a bare activity and checks it from outside.
 * One test watches its private cursorVisible flag while main-looper time advances. The other, with
 * native graphics for real pixel colours, checks what it draws.
 */
package fi.melranex.customview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup.LayoutParams
import androidx.core.content.ContextCompat
import fi.melranex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

// The home charger's code field (job 19): its cursor blinks while focused, and stops once its screen closes; a refused
// code underlines its boxes in the error colour.
@RunWith(RobolectricTestRunner::class)
class MaskedCodeEditTextTest {

    @Test
    fun theCursorStopsBlinkingWhenTheScreenClosesWithTheFieldFocused() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val field = MaskedCodeEditText(screen.get())
        screen.get().setContentView(field)
        field.requestFocus()
        // The flag is read by reflection, so renaming cursorVisible breaks this test at run time,
        // not at compile time.
        val cursor = MaskedCodeEditText::class.java.getDeclaredField("cursorVisible").apply { isAccessible = true }
        fun blinksIn600Ms(): Boolean {
            val before = cursor.get(field)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            // Only the flag's value at the end is compared, so the check sees an odd number of
            // toggles within the 600 ms.
            return cursor.get(field) != before
        }
        assertEquals(true, blinksIn600Ms())
        // Once the activity is destroyed with the field still focused, the main looper must hold
        // no blink that toggles the flag.
        screen.pause().stop().destroy()
        assertEquals(false, blinksIn600Ms())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anErrorSetAfterTheFirstLayoutUnderlinesTheWholeField() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val field = MaskedCodeEditText(screen.get()).apply { setText("UNKNOWNCODE1") }
        screen.get().setContentView(field, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Idling runs the pending layout pass, so the width and height are set before setError and
        // before the bitmap is sized from them.
        shadowOf(Looper.getMainLooper()).idle()
        field.setError(true)
        standin.screenshot(screen.get(), java.io.File("target/readable/code-field-error.png"))
        val drawn = Bitmap.createBitmap(field.width, field.height, Bitmap.Config.ARGB_8888).also { field.draw(Canvas(it)) }
        val red = ContextCompat.getColor(field.context, R.color.error)
        // A column counts as underlined if any pixel in it matches the error colour exactly; the
        // assert allows one column fewer than the width less the end padding.
        val underlined = (0 until field.width).filter { x -> (0 until field.height).any { y -> drawn.getPixel(x, y) == red } }
        // The underline runs from the field's left edge to its right padding.
        assertTrue("underlined columns: ${underlined.size} of ${field.width}", underlined.size >= field.width - field.paddingEnd - 1)
    }
}
