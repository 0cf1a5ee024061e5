package fi.melranex.features.payment.otp

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.PaymentOtpBinding
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.openProfileHub
import standin.tapHubRow
import standin.turnMainLooperUntil

/** Job 12 from the profile hub: a guest's tap on the payment-method row opens the guest's card details, whose help button opens the OTP info sheet, and its button closes it. */
@RunWith(RobolectricTestRunner::class)
class OtpCardDetailsFromProfileTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theHubsPaymentMethodRowOpensTheCardDetailsAndItsInfoSheet() {
        val (main, host) = openProfileHub()
        tapHubRow(host) { it.contentLayout }
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is OtpCardDetailsFragment }
        val details = host.childFragmentManager.primaryNavigationFragment!!
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(details.requireView()) as PaymentOtpBinding
        turnMainLooperUntil { binding.executePendingBindings(); binding.helpButton.hasOnClickListeners() }

        binding.helpButton.performClick()
        var sheet: OtpPaymentInfoBottomSheet? = null
        turnMainLooperUntil { sheet = host.childFragmentManager.fragments.filterIsInstance<OtpPaymentInfoBottomSheet>().firstOrNull(); sheet?.isResumed == true }
        sheet!!.binding.userDefineForLater4thiiii.performClick()
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is OtpCardDetailsFragment && !sheet!!.isAdded }
    }
}
