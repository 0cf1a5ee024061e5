/*
 * Shows information about managing prepaid cards. It inflates its layout and prepares the
 * navigator's buttons when the view is created. It also fills the title and subtitle from the
 * manage-card view model's state whenever a non-null value arrives.
 */
package fi.melranex.features.payment.prepaid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.payment.cards.ManageCardViewModel
import app.ui.helpers.observeViewLifecycle
import databinding.PrepaidCustomerManageCardsInfoFragmentBinding
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import flows.notNullValues
import ui.layout.LayoutFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrepaidCustomerManageCardsInfoFragment : LayoutFragment(1) {

    /**
     * Tied to the view lifecycle, so it is null whenever no view exists, which is why the
     * collector uses a null-safe access.
     */
    private var binding: PrepaidCustomerManageCardsInfoFragmentBinding? by observeViewLifecycle()

    private val viewModel: ManageCardViewModel by viewModel()

    override fun configure(handler: FlowsHandler) {
        // Null states are filtered out, and an emission that arrives without a binding is skipped
        // rather than queued.
        handler.launchDefault({
            binding?.let { binding ->
                binding.subtitleText.text = getString(R.string.payment_otp_register_card_description_with_link_amount)
                // A missing amount is formatted as an empty string.
                binding.titleText.text = getString(R.string.payment_otp_register_card_welcome_message,
                        it.belowAmount ?: "", it.amount ?: "")
            }
        }, notNullValues(viewModel.state))
    }

    override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup?): View {
        // The navigator is set up before the layout is inflated.
        navigator.hideView()
        navigator.updateStartButtonVisibility()
        navigator.showDefaultSecondaryButton()

        val binding = PrepaidCustomerManageCardsInfoFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        // Initialises the lazy view model
        viewModel
        // Lets data binding expressions follow the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
