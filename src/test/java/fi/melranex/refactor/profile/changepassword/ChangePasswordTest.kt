package fi.melranex.refactor.profile.changepassword

import analytics.AnalyticsTracker
import analytics.AnalyticsTrackerWrapper
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import app.activityresult.ComponentActivityBinding
import app.config2.AppConfig
import app.nav2.ActivityNavProvider
import app.nav2.NavControllerSource
import app.ui.helpers.BrandResources
import app.util2.PasswordStrengthChecker
import app.util2.SpanHighlighter
import fi.melranex.R
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.refactor.profile.changepassword.newpassword.AddNewPasswordViewModel
import fi.melranex.refactor.profile.changepassword.oldpassword.AddOldPasswordViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.attachable.UrlViewModel
import fi.melranex.sharedlogic.feature.account.domain.RequestChangePassword
import fi.melranex.sharedlogic.feature.account.domain.RequestVerifyPassword
import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser
import fi.melranex.ui.common.dialog.SolidLoadingClicks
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
import org.robolectric.Shadows.shadowOf
import reporting.RetrofitFactory
import settings.model.SettingsState
import standin.StandInClients
import standin.turnMainLooperUntil
import standin.throwingReporter

// Job 31: the old password is checked (a wrong one shows the error), the new-password step gets
// the old one as its argument, and confirming there changes the password on the backend.
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    private val clients = StandInClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun oldPasswordIsCheckedAndTheNewOneIsSaved() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppConfig.appContext = context
        val store = clients.store
        val auth = clients.signedInAuth(store)
        val account = clients.accounts()
        val verify = RequestVerifyPassword(account, auth)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FragmentContainerView(activity).apply { id = 2131362996 })
        val host = CommonNavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(2131362996, host).commitNow()
        host.navController.graph = host.navController.createGraph(100, 1) {
            fragment<Fragment>(1) { action(R.id.to_add_new_password) { destinationId = 2 } }
            fragment<Fragment>(2)
            fragment<Fragment>(3)
            action(R.id.action_global_solidLoadingDialog) { destinationId = 3 }
        }
        stopKoin(); startKoin { modules(module { single<RetrofitFactory> { throwingReporter }; single<NavControllerSource> { ActivityNavProvider(activity) } }) }
        val analytics = AnalyticsTrackerWrapper(object : AnalyticsTracker {
            override fun logEvent(name: String, params: Map<String, Any?>) {}
        })
        val navigation = NavigationViewModel(UrlViewModel(), ComponentActivityBinding(), analytics, RetrieveResourceStrings(account))
        navigation.attach(host)
        val resources = BrandResources(context)
        val container = ChangePasswordContainerViewModel(navigation)

        val old = AddOldPasswordViewModel(container, verify, resources, navigation)
        old.password.value = "wrong-pass"
        old.confirmPassword()
        turnMainLooperUntil { old.errorMessage.value.isNotEmpty() }
        assertEquals(context.getString(R.string.old_password_verification_failed), old.errorMessage.value)
        old.password.value = "secret-123"
        turnMainLooperUntil { old.errorMessage.value.isEmpty() }
        old.confirmPassword()
        turnMainLooperUntil { host.navController.currentDestination?.id == 2 }
        val oldPassword = host.navController.currentBackStackEntry?.arguments?.getString("oldPassword")
        assertEquals("secret-123", oldPassword)

        val settings = SettingsState(resources, PasswordStrengthChecker(context), SpanHighlighter(context))
        val new = AddNewPasswordViewModel(container, settings, RequestChangePassword(account, auth, RetrieveUser(account)), analytics,
            SavedStateHandle(mapOf("oldPassword" to oldPassword)), navigation, SolidLoadingClicks(), resources)
        shadowOf(Looper.getMainLooper()).idle()
        new.password.value = "better-456"
        new.confirmPassword()
        turnMainLooperUntil { container.stepState.value == ChangePasswordUiContract.ChangePasswordStep.Complete && !new.isBusy.value }
        turnMainLooperUntil { runCatching { runBlocking { verify.verifyPassword("better-456") } }.isSuccess }
    }
}
