package fi.melranex.features.profile.legal

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.LegalPermissionBinding
import app.databinding.PrivacyAndAboutBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import standin.annApi
import standin.openHubFromStart
import standin.tapHubRow
import standin.turnMainLooperUntil

/** Job 35, from the app's start: the hub's privacy row, privacy and legal's consents row, and her analytics and marketing consents changed there are saved on her account. */
@RunWith(RobolectricTestRunner::class)
class PrivacyAndLegalTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theConsentsChangedInPrivacyAndLegalAreSaved() {
        lateinit var api: ApiV4Impl
        val (_, host) = openHubFromStart(clients) { api = annApi(clients) }
        tapHubRow(host) { it.rowLayout }
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? PrivacyAndLegalFragment)?.view != null }
        val privacy = bindingIn(host.childFragmentManager.primaryNavigationFragment!!.requireView(), PrivacyAndAboutBinding::class.java)!!
        privacy.primaryButton.row.performClick()

        var consents: LegalPermissionBinding? = null
        turnMainLooperUntil {
            consents = host.childFragmentManager.primaryNavigationFragment?.view?.let { bindingIn(it, LegalPermissionBinding::class.java) }
            consents != null
        }
        turnMainLooperUntil { consents!!.executePendingBindings(); consents!!.firstLink.root.isShown && consents!!.firstLink.enabled != null }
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
