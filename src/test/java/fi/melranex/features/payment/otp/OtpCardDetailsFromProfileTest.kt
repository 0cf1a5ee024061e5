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

/** Job 12 from the profile hub: a guest's tap on the payment-method row opens the guest's card details, whose help button opens the OTP info sheet, and its button closes it; its remove, confirmed, removes the device's card. */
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
        // Her card's number and expiry, and the remove control that reads what it does.
        standin.assertReadable(main, "otp-card-details", binding.resendText, binding.subtitleText, binding.timerText)
        assertEquals("XXXX XXXX XXXX 4242", binding.resendText.text.toString())
        assertEquals(main.getString(R.string.controlsActivity_otpRemoveCard), binding.timerText.text.toString())

        binding.helpButton.performClick()
        var sheet: OtpPaymentInfoBottomSheet? = null
        turnMainLooperUntil { sheet = host.childFragmentManager.fragments.filterIsInstance<OtpPaymentInfoBottomSheet>().firstOrNull(); sheet?.isResumed == true }
        sheet!!.binding.userDefineForLater4thiiii.performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is OtpCardDetailsFragment && !sheet!!.isAdded }

        // Remove asks first; its confirm removes the device's card on the stand-in.
        binding.timerText.performClick()
        var dialog: CommonDialogFragment? = null
        turnMainLooperUntil { dialog = opened(main.supportFragmentManager).filterIsInstance<CommonDialogFragment>().firstOrNull(); dialog?.view != null }
        dialog!!.binding.positiveButton.performClick()
        val api = ApiV4Impl(clients.client(ApiVersion.Version4, null)) { it.toString() }
        turnMainLooperUntil { runTurningMainLooper { api.getCpoSupportedPayments(1011, deviceId) }.cards.isNullOrEmpty() }
    }
}
