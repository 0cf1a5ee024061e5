package fi.melranex.features.payment.prepaid

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.PrepaidBinding
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.refactor.navigation.CommonDialogFragment
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import app.payment.cards.Loading
import fi.melranex.features.payment.fragment.PaymentAddCardFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openProfileHub
import standin.opened
import standin.runTurningMainLooper
import standin.turnMainLooperUntil

/**
 * Managing the card (job 26): the profile's payment opens the card screen with her card from the backend; confirming its
 * removal removes it there; change card opens the card page.
 */
@RunWith(RobolectricTestRunner::class)
class ManageCardScreenTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun cardIsShownAndRemoved() {
        clients.signedInAuth(clients.store)
        clients.useSignedInClients()
        clients.backend.addCard("ann@example.com", "4242")
        val (main, host) = openProfileHub()
        (host.childFragmentManager.primaryNavigationFragment as ProfileFragment).viewModel.openPaymentLoggedIn()
        var screen: PrepaidOrPostpaidCustomerManageCardFragment? = null
        turnMainLooperUntil { screen = opened(main.supportFragmentManager).filterIsInstance<PrepaidOrPostpaidCustomerManageCardFragment>().firstOrNull(); screen?.view != null }
        val card = binding(screen!!.requireView())!!
        turnMainLooperUntil { card.executePendingBindings(); card.amountView.text.toString() == "XXXX XXXX XXXX 4242" }

        card.includedLayout!!.root.performClick()
        var dialog: CommonDialogFragment? = null
        turnMainLooperUntil { dialog = opened(main.supportFragmentManager).filterIsInstance<CommonDialogFragment>().firstOrNull(); dialog?.view != null }
        dialog!!.binding.positiveButton.performClick()
        turnMainLooperUntil { card.prepaidItem!!.results.value == Loading.instance }
        assertTrue(runTurningMainLooper { ApiV4Impl(clients.authClient(ApiVersion.Version4)) { it.toString() }.getPrepaidCard() }.cards.orEmpty().isEmpty())

        // Change card, with no charge running, opens the provider's card page in the update flow.
        card.typeView.performClick()
        turnMainLooperUntil { opened(main.supportFragmentManager).filterIsInstance<PaymentAddCardFragment>().any { it.view != null } }
    }

    private fun binding(view: View): PrepaidBinding? = DataBindingUtil.getBinding<ViewDataBinding>(view) as? PrepaidBinding
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { binding(group.getChildAt(it)) } }
}
