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
import org.robolectric.annotation.GraphicsMode
import standin.screenshot
import java.io.File
import fi.melranex.R
import org.junit.Assert.assertNotNull

/** A guest's tap on the hub's footer row opens the legend: its symbol rows under their headers, bound from fragment_legend, with no picture under a label. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        screenshot(main, File("target/readable/legend.png"))
        // The Other networks header's icon shows a picture (issue 97.10).
        fun icons(view: View): List<android.widget.ImageView> = (view as? android.widget.ImageView)?.let { listOf(it) }
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { icons(group.getChildAt(it)) } }.orEmpty()
        org.junit.Assert.assertTrue(icons(legend).any { it.isShown && it.height > 0 && it.drawable != null && it.contentDescription == main.getString(R.string.legend_other_networks) })
        // Each symbol has its label.
        listOf(R.string.legend_available, R.string.legend_occupied, R.string.legend_out_of_order, R.string.legend_reserved)
            .forEach { assertNotNull(standin.shownText(legend, main.getString(it))) }
        // No picture is stretched under its labels: each row's background is plain.
        fun pictured(view: View): Boolean = view.background is android.graphics.drawable.BitmapDrawable ||
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).any { pictured(group.getChildAt(it)) } } == true
        org.junit.Assert.assertFalse(pictured(legend))
    }

    private fun shown(view: View, text: String): Boolean = view.isShown && when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shown(view.getChildAt(it), text) }
        else -> false
    }
}
