package fi.melranex.features.payment.otp

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.PaymentOtpBinding
import fi.melranex.R
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.refactor.navigation.CommonDialogFragment
import fi.melranex.sharedlogic.ApiVersion
import fi.melranex.sharedlogic.feature.payment.domain.RetrieveDeviceId
import fi.melranex.sharedlogic.refactored.data.remote.networking.ApiV4Impl
import fi.melranex.ui.main.MainActivity
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.runFromStart
import standin.opened
import standin.runTurningMainLooper
import standin.tapHubRow
import standin.turnMainLooperUntil

/** Job 12 from the profile hub: a guest's tap on the payment-method row opens the guest's card details, whose help button opens the OTP info sheet, which says what it is about, and its button closes it, and whose back leaves it; its remove, confirmed, removes the device's card. */
@RunWith(RobolectricTestRunner::class)
class OtpCardDetailsFromProfileTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theHubsPaymentMethodRowOpensTheCardDetailsAndItsInfoSheet() {
        // From the app's start, signed out, she opens the Profile tab.
        val main = runFromStart() as MainActivity
        main.requireViewById<View>(R.id.profileFragment).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        // The device holds a card (the test's own call, as after a paid card page), which the page fetches as it opens.
        val deviceIds = GlobalContext.get().get<RetrieveDeviceId>()
        val deviceId = runTurningMainLooper { deviceIds.refresh(); deviceIds.getDeviceIdFlow().first() }
        clients.backend.addOtpCard(deviceId, "4242")
        tapHubRow(host) { it.contentLayout }
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is OtpCardDetailsFragment }
        val details = host.childFragmentManager.primaryNavigationFragment!!
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(details.requireView()) as PaymentOtpBinding
        turnMainLooperUntil { binding.executePendingBindings(); binding.helpButton.hasOnClickListeners() && binding.resendText.text.isNotEmpty() }
        // Her card's number and expiry, the remove control that reads what it does, and back and help, which show their pictures and say what they do.
        standin.assertReadable(main, "otp-card-details", binding.resendText, binding.subtitleText, binding.timerText, binding.backButton, binding.helpButton)
        assertEquals("XXXX XXXX XXXX 4242", binding.resendText.text.toString())
        assertEquals(main.getString(R.string.controlsActivity_otpRemoveCard), binding.timerText.text.toString())
        assertEquals(main.getString(R.string.back), binding.backButton.contentDescription)
        assertEquals(main.getString(R.string.otp_card_details_help_button), binding.helpButton.contentDescription)

        // Help, tapped where it shows, opens the OTP info sheet; its button closes it.
        standin.tapAsShown(binding.helpButton)
        var sheet: OtpPaymentInfoBottomSheet? = null
        turnMainLooperUntil { sheet = host.childFragmentManager.fragments.filterIsInstance<OtpPaymentInfoBottomSheet>().firstOrNull(); sheet?.isResumed == true }
        // The sheet says what it is about: its title, then its message, then Close, each shown with its text in the sheet's window.
        turnMainLooperUntil { !sheet!!.requireDialog().window!!.decorView.isLayoutRequested }
        val title = standin.shownText(sheet!!.binding.root, main.getString(R.string.otp_payment_info_title))!!
        val message = standin.shownText(sheet!!.binding.root, main.getString(R.string.otp_payment_info_message))!!
        standin.assertReadable(main, "otp-payment-info", title, message, sheet!!.binding.userDefineForLater4thiiii)
        standin.screenshot(main, sheet!!.requireDialog(), java.io.File("target/readable/otp-payment-info.png"))
        listOf(title, message, sheet!!.binding.userDefineForLater4thiiii).map { android.graphics.Rect().also(it::getGlobalVisibleRect) }
            .zipWithNext { above, below -> org.junit.Assert.assertTrue("$above lies over $below", above.bottom <= below.top) }
        sheet!!.binding.userDefineForLater4thiiii.performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is OtpCardDetailsFragment && !sheet!!.isAdded }

        // Back, tapped where it shows, leaves for the hub, whose row opens the page again.
        standin.tapAsShown(binding.backButton)
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        tapHubRow(host) { it.contentLayout }
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? OtpCardDetailsFragment)?.view != null }
        val again = DataBindingUtil.getBinding<ViewDataBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView()) as PaymentOtpBinding
        turnMainLooperUntil { again.executePendingBindings(); again.resendText.text.isNotEmpty() }

        // Remove asks first; its confirm removes the device's card on the stand-in.
        again.timerText.performClick()
        var dialog: CommonDialogFragment? = null
        turnMainLooperUntil { dialog = opened(main.supportFragmentManager).filterIsInstance<CommonDialogFragment>().firstOrNull(); dialog?.view != null }
        dialog!!.binding.positiveButton.performClick()
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, null)) { it.toString() }
        turnMainLooperUntil { runTurningMainLooper { api.getCpoSupportedPayments(1011, deviceId) }.cards.isNullOrEmpty() }
    }
}
