/*
 * Hosts a NavController on a three-destination graph and drives it through NavControllerSource,
 * checking the current destination after each operation. navigate runs its steps in order, so
 * pushes and pops given in one call act on the stack one after the other. closeCurrent pops only
 * when its id is the destination currently shown.
 */
package routing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.nav2.BackUntil
import app.nav2.NavControllerSource
import app.nav2.NavWrapper
import app.nav2.UnspecifiedPop
import nav.PopToStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// The navigation view model hands each step to the screen's NavController through these rules.
@RunWith(RobolectricTestRunner::class)
class NavRoutingTest {
    /**
     * commitNow attaches the host at once, so its navController and graph exist before the test
     * steps.
     */
    private fun hostedGraph(): NavControllerSource {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // Graph 100 starts at destination 1 and has plain fragments 1, 2 and 3.
        host.navController.graph = host.navController.createGraph(100, 1) {
            fragment<Fragment>(1)
            fragment<Fragment>(2)
            fragment<Fragment>(3)
        }
        return object : NavControllerSource {
            override fun invoke(): NavController = host.navController
            /**
             * Defers to currentNavigationId, so both ways of asking for the destination agree.
             */
            override fun destinationId(): Int? = currentNavigationId()
        }
    }

    @Test
    fun operationsMoveForwardAndBackOnTheBackStack() {
        val source = hostedGraph()
        // Two steps in one call: 1 to 2 to 3.
        source.navigate(NavWrapper(ActionOnlyNavDirections(2)), NavWrapper(ActionOnlyNavDirections(3)))
        assertEquals(3, source.currentNavigationId())
        source.execute(UnspecifiedPop.INSTANCE)
        assertEquals(2, source.currentNavigationId())
        // With the stack at 1, 2, 3, popping back until 2 inclusive leaves 1.
        source.navigate(NavWrapper(ActionOnlyNavDirections(3)), BackUntil(2, true))
        assertEquals(1, source.currentNavigationId())
        // 1 to 2 to 3, and then back to the start destination.
        source.navigate(NavWrapper(ActionOnlyNavDirections(2)), NavWrapper(ActionOnlyNavDirections(3)), PopToStart)
        assertEquals(1, source.currentNavigationId())
    }

    @Test
    fun closeCurrentClosesOnlyTheGivenDestination() {
        val source = hostedGraph()
        source.execute(NavWrapper(ActionOnlyNavDirections(2)))
        // Destination 3 is not showing, so nothing pops and 2 stays.
        source.closeCurrent(3)
        assertEquals(2, source.currentNavigationId())
        source.closeCurrent(2)
        assertEquals(1, source.currentNavigationId())
    }
}
