package standin

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavGraphBuilder
import androidx.navigation.createGraph
import fi.melranex.refactor.navigation.CommonNavHostFragment
import org.robolectric.Robolectric

/**
 * Test helper: an activity whose content is the app's nav host container (first_fragment, 2131362996) holding a
 * CommonNavHostFragment, whose graph (id 100, start 1) [graph] builds. The host's activity is `host.requireActivity()`.
 */
fun hostedNavHost(graph: NavGraphBuilder.() -> Unit): CommonNavHostFragment {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.setContentView(FragmentContainerView(activity).apply { id = 2131362996 })
    val host = CommonNavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(2131362996, host).commitNow()
    host.navController.graph = host.navController.createGraph(100, 1, graph)
    return host
}
