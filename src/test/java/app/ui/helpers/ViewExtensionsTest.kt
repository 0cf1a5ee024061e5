/*
 * Checks setVisibleOrGone and setVisibleOrInvisible on a plain View: false hides the view, true
 * shows it, and null leaves the visibility as it was.
 */
package app.ui.helpers

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Every screen's bindings show and hide their views through these helpers.
@RunWith(RobolectricTestRunner::class)
class ViewExtensionsTest {
    private val view = View(ApplicationProvider.getApplicationContext())

    @Test
    fun visibilityFollowsTheFlagAndNullKeepsTheLastState() {
        view.setVisibleOrGone(false)
        assertEquals(View.GONE, view.visibility)
        // Null changes nothing, so the view stays GONE from the previous call.
        view.setVisibleOrGone(null)
        assertEquals(View.GONE, view.visibility)
        view.setVisibleOrGone(true)
        assertEquals(View.VISIBLE, view.visibility)
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        view.setVisibleOrInvisible(false)
        assertEquals(View.INVISIBLE, view.visibility)
    }
}
