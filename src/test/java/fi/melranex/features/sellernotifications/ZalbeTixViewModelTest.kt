package fi.melranex.features.sellernotifications

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import app.activityresult.ComponentActivityBinding
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource
import app.model.holder.ModelHolder
import fi.melranex.R
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.sellernotifications.data.ZalbeTixRepositoryImpl
import fi.melranex.sharedlogic.feature.sellernotifications.domain.RetrieveZalbeTix
import fi.melranex.sharedlogic.feature.sellernotifications.networking.api.EonNotificationsApiImpl
import kotlinx.datetime.Clock
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import reporting.RetrofitFactory
import sellernotifications.ApiServiceHolder
import settings.NotificationSettings
import standin.StandInClients
import standin.throwingReporter
import standin.turnMainLooperUntil

/** The seller popup: a notification on the stand-in's seller server opens the popup, and closing it goes back. */
@RunWith(RobolectricTestRunner::class)
class ZalbeTixViewModelTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun aSellerNotificationOpensThePopupAndCloseLeavesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        stopKoin(); startKoin { modules(module {
            single<RetrofitFactory> { throwingReporter }
            single<NavControllerSource> { ActivityNavProvider(activity) }
        }) }
        clients.signedInApi()
        activity.setContentView(FragmentContainerView(activity).apply { id = 2131362996 })
        val host = CommonNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(2131362996, host).commitNow()
        host.navController.graph = host.navController.createGraph(100, 2) {
            fragment<Fragment>(2)
            fragment<Fragment>(R.id.seller_notification_dialog)
        }
        val tracker = AnalyticsTrackerWrapper(object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) = Unit
        })
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), tracker,
            RetrieveResourceStrings(clients.accounts())).also { it.attach(host) }
        val api = EonNotificationsApiImpl(clients.client(ApiVersion.Version4, null), Clock.System, "en")
        val retriever = RetrieveZalbeTix(ZalbeTixRepositoryImpl(ApiServiceHolder(clients.store), ModelHolder(api),
            object : NotificationSettings {}, Clock.System))
        val viewModel = ZalbeTixViewModel(retriever, retriever, navigation)

        viewModel.checkNotifications()
        turnMainLooperUntil { host.navController.currentDestination?.id == R.id.seller_notification_dialog }
        viewModel.close()
        turnMainLooperUntil { host.navController.currentDestination?.id == 2 }
    }
}
