/*
 * Checks NavigationViewModel against the NavController of a real CommonNavHostFragment hosted in a
 * Robolectric activity. The host gets a graph with three destinations, and the view model is
 * attached to it. Navigating to 2 and then 3 builds the back stack 1, 2, 3. Closing the current
 * screen and going back then walk it down to the start destination.
 */
package fi.melranex.refactor.ui.attachable

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import app.activityresult.ComponentActivityBinding
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import repository.AccountRepository

// The screens' navigation view model reaches the activity's NavController through the
// NavControllerSource that Koin provides for it (ActivityNavProvider).
@RunWith(RobolectricTestRunner::class)
class NavigationViewModelTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun navigatesClosesAndGoesBackOnTheActivitysNavController() = runBlocking {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The container view and the fragment transaction use the same id, so the host fragment is
        // placed in the view that was set as content.
        activity.setContentView(FragmentContainerView(activity).apply { id = 2131362996 })
        val host = CommonNavHostFragment()
        // commitNow adds the host at once, so its navController already exists when the graph is
        // set on the next line.
        activity.supportFragmentManager.beginTransaction().add(2131362996, host).commitNow()
        // Graph 100 starts at destination 1 and declares no actions. The ids in the
        // ActionOnlyNavDirections below therefore resolve to the destinations 2 and 3 themselves.
        host.navController.graph = host.navController.createGraph(100, 1) {
            fragment<Fragment>(1)
            fragment<Fragment>(2)
            fragment<Fragment>(3)
        }
        // The Koin definition is a lambda, so ActivityNavProvider(activity) is only created when
        // something first asks Koin for a NavControllerSource.
        stopKoin(); startKoin { modules(module { single<NavControllerSource> { ActivityNavProvider(activity) } }) }
        // Every call on this proxy throws UnsupportedOperationException. The test therefore fails
        // if navigation ever reaches the account repository through RetrieveResourceStrings.
        val noAccount = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as AccountRepository
        val tracker = object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) {}
        }
        val viewModel = NavigationViewModel(
            UrlViewModel(), ComponentActivityBinding(), AnalyticsTrackerWrapper(tracker), RetrieveResourceStrings(noAccount),
        )
        viewModel.attach(host)

        viewModel.navigate(ActionOnlyNavDirections(2))
        viewModel.navigateWithoutArgs(ActionOnlyNavDirections(3))
        // The back stack is now 1, 2, 3.
        assertEquals(3, viewModel.currentNavigationId())
        // closeCurrent returns true when it pops, which leaves 2 on top. navigateBack then pops
        // once more, down to the start destination 1.
        assertEquals(true, viewModel.closeCurrent())
        assertEquals(2, viewModel.currentNavigationId())
        viewModel.navigateBack()
        assertEquals(1, viewModel.currentNavigationId())
    }
}
