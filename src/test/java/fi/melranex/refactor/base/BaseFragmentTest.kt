/*
 * Checks that a BaseFragment subclass gets configure before addObservers, with the same
 * FlowsHandler in both, and that a flow collected through launchDefault reports its current value
 * and then each later one. TitleFragment records every call and value in calls, and keeps each
 * handler it is given, so the test can compare them.
 */
package fi.melranex.refactor.base

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import fi.melranex.core.data.FlowsHandler
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Every screen sets its views up in configure and subscribes to its view model in addObservers.
@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {
    class TitleFragment : BaseFragment() {
        /**
         * The starting value "first" must appear right after "configure", so collection has to
         * deliver the current value as soon as it starts.
         */
        val title = MutableStateFlow("first")
        val calls = mutableListOf<String>()
        var configured: FlowsHandler? = null
        var observed: FlowsHandler? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            View(inflater.context)

        override fun configure(flowsHandler: FlowsHandler) {
            configured = flowsHandler
            calls += "configure"
        }

        override fun addObservers(flowsHandler: FlowsHandler) {
            observed = flowsHandler
            // Each value the flow emits is appended to calls, after the "configure" entry written
            // earlier.
            flowsHandler.launchDefault(title) { calls += it }
        }
    }

    @Test
    fun observersStartAfterConfigureWithTheSameHandlerAndFollowTheFlow() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TitleFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling runs the collection started during view creation, so "first" is recorded before
        // the value changes.
        shadowOf(Looper.getMainLooper()).idle()
        fragment.title.value = "second"
        // A StateFlow keeps only its latest value, so the collector needs a turn of the looper to
        // record "second".
        shadowOf(Looper.getMainLooper()).idle()

        // Sameness, not equality: both hooks must receive the very same handler instance.
        assertSame(fragment.configured, fragment.observed)
        assertEquals(listOf("configure", "first", "second"), fragment.calls)
    }
}
