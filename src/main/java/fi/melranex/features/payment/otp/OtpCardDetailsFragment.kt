/*
 * Shows the OTP card details screen. It inflates its own data-bound layout and passes 0 to
 * LayoutFragment, binds the Koin view model with the view lifecycle as owner, and makes the back
 * button hide the keyboard.
 */
package fi.melranex.features.payment.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.helpers.KeyboardUtils
import app.ui.helpers.observeViewLifecycle
import fi.melranex.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.databinding.PaymentOtpBinding as OtpCardDetailsFragmentBinding
import ui.layout.LayoutFragment

internal class OtpCardDetailsFragment : LayoutFragment(0) {
    /**
     * Looked up from Koin on first access, with no synchronization, so it must only be used from
     * one thread.
     */
    private val viewModel: OtpCardDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<OtpCardDetailsViewModel>()
    }
    private var binding: OtpCardDetailsFragmentBinding by observeViewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        markReady()
        // Uses the fragment's layoutInflater, not the inflater parameter, with no parent and
        // without attaching, so the framework attaches the returned root.
        val binding = DataBindingUtil.inflate<OtpCardDetailsFragmentBinding>(
            layoutInflater,
            R.layout.otp_card_details_fragment,
            null,
            false,
        )
        this.binding = binding
        binding.setViewModel(viewModel)
        // Lets bound observable values update only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        // This listener only hides the keyboard and does no navigation.
        binding.backButton.setOnClickListener { KeyboardUtils.hideKeyboard(it) }
        return binding.root
    }
}
