package fi.melranex.features.profile.fragment.settings

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import app.activityresult.ComponentActivityBinding
import app.ui.AttachableHolder
import app.listeners2.ToolbarController
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource
import app.ui.helpers.BrandResources
import app.ui.helpers.EventBus
import app.ui3.ActivityResultOwner
import fi.melranex.R
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.ui.base.layoutfeature.LayoutFeature
import fi.melranex.ui.base.layoutfeature.LayoutFeatureListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reporting.RetrofitFactory
import repository.AccountRepository
import java.lang.reflect.Proxy
import standin.throwingReporter
import standin.turnMainLooperUntil

// Job 33: the settings screen lists its rows, and its odometer row opens the odometer settings.
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun odometerRowOpensTheOdometerSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val analytics = AnalyticsTrackerWrapper(object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) {}
        })
        val noAccount = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as AccountRepository
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), analytics, RetrieveResourceStrings(noAccount))
        stopKoin(); startKoin { modules(module {
            single<RetrofitFactory> { throwingReporter }
            single { analytics }
            single { LayoutFeature() }
            factory { ToolbarController() }
            single { EventBus() }
            single { LayoutFeatureListener() }
            single { BrandResources(activity) }
            single<NavControllerSource> { ActivityNavProvider(activity) }
            viewModel { navigation }
            viewModel { AttachableHolder(navigation) }
            scope(named<ActivityResultOwner>()) { }
        }) }
        activity.setContentView(FragmentContainerView(activity).apply { id = 2131362996 })
        val host = CommonNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(2131362996, host).commitNow()
        host.navController.graph = host.navController.createGraph(100, 1) {
            fragment<SettingsFragment>(1)
            fragment<Fragment>(2)
            action(R.id.action_settings_to_odometer) { destinationId = 2 }
        }
        navigation.attach(host)

        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? SettingsFragment)?.view != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as SettingsFragment
        val rows = (screen.requireView() as LinearLayout).getChildAt(1) as LinearLayout
        assertEquals(5, rows.childCount)
        rows.getChildAt(1).performClick()
        turnMainLooperUntil { host.navController.currentDestination?.id == 2 }
    }
}
