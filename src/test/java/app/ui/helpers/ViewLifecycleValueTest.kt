/*
 * Adds a fragment to a real activity, sets a property delegated to observeViewLifecycle, then
 * detaches the fragment to destroy its view and expects the property to read null.
 */
package app.ui.helpers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// Screens keep their binding in a property that must not outlive the fragment's view.
@RunWith(RobolectricTestRunner::class)
class ViewLifecycleValueTest {
    class LabelFragment : Fragment() {
        var label: String? by observeViewLifecycle()

        /**
         * Returning a view gives the fragment a view lifecycle, which the delegate watches.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            View(inflater.context)
    }

    @Test
    fun theValueIsDroppedWhenTheViewIsDestroyed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = LabelFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.label = "shown"
        assertEquals("shown", fragment.label)

        // Detaching destroys the fragment's view but keeps the fragment itself, so the null comes
        // from the end of the view, not of the fragment.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        assertNull(fragment.label)
    }
}
