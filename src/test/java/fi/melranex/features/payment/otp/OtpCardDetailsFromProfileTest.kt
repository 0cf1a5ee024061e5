package fi.melranex.features.payment.otp

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.PaymentOtpBinding
import fi.melranex.R
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInClients
import standin.turnMainLooperUntil

/** Job 12 from the profile hub: the payment-method row opens the guest's card details, whose help button opens the OTP info sheet, and its button closes it. */
@RunWith(RobolectricTestRunner::class)
class OtpCardDetailsFromProfileTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theHubsPaymentMethodRowOpensTheCardDetailsAndItsInfoSheet() {
        LauncherActivity.startRequested = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.requireViewById<View>(R.id.profileFragment).performClick()
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
        (host.childFragmentManager.primaryNavigationFragment as ProfileFragment).viewModel.openPaymentMethod()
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
