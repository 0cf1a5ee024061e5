/*
 * Shows the confirmation after a card is added or updated, choosing its texts by the add-card view
 * model's active flow. It refreshes card info when its view is built and closes through the
 * activity's navigation view model when the icon or title is tapped.
 */
package fi.melranex.features.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.ImageTextsBinding
import fi.melranex.R
import fi.melranex.features.payment.ActiveFlow
import fi.melranex.features.payment.AddCardViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import kotlinx.coroutines.launch
import ui.layout.LayoutFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class CardAddedFragment : LayoutFragment(0) {
    /**
     * It is created on first access without locking, so it must only be read from the main thread,
     * as onCreateView does.
     */
    private val addCardViewModel: AddCardViewModel by lazy(LazyThreadSafetyMode.NONE) { viewModel(AddCardViewModelFactory) }
    private val navigationViewModel: NavigationViewModel by activityViewModel()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Resolves the navigation view model before the view is built
        navigationViewModel
        val binding: ImageTextsBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_card_added, container, false)
        // Only PrepaidUpdateCardFlow, compared with its single instance, gets the payment texts.
        // Every other flow, and null, gets the card-added texts.
        val value = if (addCardViewModel.activeFlow == ActiveFlow.PrepaidUpdateCardFlow) getString(R.string.paymentSucceeded) else getString(R.string.card_added)
        binding.subtitleText.text = value
        val text = if (addCardViewModel.activeFlow == ActiveFlow.PrepaidUpdateCardFlow) getString(R.string.card_update_info) else getString(R.string.card_added_add_more)
        binding.valueText.text = text
        binding.iconImage.setOnClickListener { closeNicely() }
        binding.titleText.setOnClickListener { closeNicely() }
        // This runs on each view creation and does nothing while no flow is active.
        addCardViewModel.updatePaymentMethodsInfo()
        return binding.root
    }

    private fun closeNicely() {
        // It is launched in the fragment's lifecycle scope, so the close is cancelled if the
        // fragment is destroyed first.
        lifecycleScope.launch { navigationViewModel.closeCurrentNow() }
    }
}
