package fi.melranex.features.profile.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openProfileHub
import standin.tapHubRow
import standin.turnMainLooperUntil

/** A guest's tap on the hub's footer row opens the legend: its symbol rows under their headers, bound from fragment_legend. */
@RunWith(RobolectricTestRunner::class)
class ProfileLegendTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theHubOpensTheLegend() {
        val (main, host) = openProfileHub()
        tapHubRow(host) { it.footerLayout }
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileLegendFragment }
        val legend = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        turnMainLooperUntil { shown(legend, main.getString(2132017717)) }
    }

    private fun shown(view: View, text: String): Boolean = view.isShown && when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shown(view.getChildAt(it), text) }
        else -> false
    }
}
