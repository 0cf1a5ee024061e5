package fi.melranex.features.profile.legal

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.LegalPermissionBinding
import app.databinding.PrivacyAndAboutBinding
import fi.melranex.R
import fi.melranex.features.profile.main.ProfileFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.herApi
import standin.signInFromStart
import standin.tapHubRow
import standin.turnMainLooperUntil

/** Job 35, from the app's start: the hub's privacy row, privacy and legal's consents row, and her analytics and marketing consents changed there are saved on her account. */
@RunWith(RobolectricTestRunner::class)
class PrivacyAndLegalTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theConsentsChangedInPrivacyAndLegalAreSaved() {
        // Signed in through the login form, she opens her Profile tab's privacy row.
        val (main, host) = signInFromStart(clients)
        main.requireViewById<View>(R.id.profileFragment).performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        tapHubRow(host) { it.rowLayout }
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? PrivacyAndLegalFragment)?.view != null }
        val privacy = bindingIn(host.childFragmentManager.primaryNavigationFragment!!.requireView(), PrivacyAndAboutBinding::class.java)!!
        privacy.executePendingBindings()
        standin.assertReadable(main, "privacy-and-legal")
        privacy.primaryButton.row.performClick()

        var consents: LegalPermissionBinding? = null
        turnMainLooperUntil {
            consents = host.childFragmentManager.primaryNavigationFragment?.view?.let { bindingIn(it, LegalPermissionBinding::class.java) }
            consents != null
        }
        turnMainLooperUntil { consents!!.executePendingBindings(); consents!!.firstLink.root.isShown && consents!!.firstLink.enabled != null }
        // Each box with its title and description.
        standin.assertReadable(main, "privacy-consents", consents!!.firstLink.root, consents!!.secondLink.root, consents!!.titleText,
            consents!!.bodyText, consents!!.dateText, consents!!.versionText)
        val api = clients.herApi()
        val ticked = consents!!.firstLink.enabled != true
        consents!!.firstLink.root.performClick()
        turnMainLooperUntil { runBlocking { api.getUserData().marketingConsent?.analyticsEnabled } == ticked }
        // Her marketing consent ticked there is saved.
        turnMainLooperUntil { consents!!.executePendingBindings(); consents!!.secondLink.enabled == false }
        consents!!.secondLink.root.performClick()
        turnMainLooperUntil { runBlocking { api.getUserData().marketingConsent?.enabled } == true }
    }

    private fun <T : ViewDataBinding> bindingIn(view: View, type: Class<T>): T? =
        DataBindingUtil.getBinding<ViewDataBinding>(view)?.takeIf { type.isInstance(it) }?.let(type::cast)
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { bindingIn(group.getChildAt(it), type) } }
}
