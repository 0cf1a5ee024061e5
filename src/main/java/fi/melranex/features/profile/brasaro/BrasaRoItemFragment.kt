/*
 * Shows and edits one charging tag through a view model scoped to the activity, so its selected
 * card outlives this fragment and is shared with the other screens of that activity. configure
 * keeps the summary text in step with that card, and every inner view model event removes the
 * card.
 */
package fi.melranex.features.profile.brasaro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.brasaro.BrasaRoViewState as BrasaRoInnerViewModel
import app.ui.helpers.KeyboardUtils
import app.ui.helpers.observeViewLifecycle
import app.ui.helpers.setStyledText
import clicklistener.ClickDispatcher
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import app.databinding.BrasaRoBinding
import extensions.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.layout.LayoutFragment

class BrasaRoItemFragment : LayoutFragment(0) {
    /**
     * Nullable, so the flow collectors in configure, which can run while no view exists, reach the
     * views only through binding?.
     */
    private var binding: BrasaRoBinding? by observeViewLifecycle()

    private val viewModel: BrasaRoViewModel by activityViewModel()
    /**
     * Koin returns a Lazy here, so the view model is created on the first read of value, and
     * callers must go through value.
     */
    @JvmField
    val innerViewModel = viewModel<BrasaRoInnerViewModel>()

    companion object {
        // Saves the entered tag id and then closes the inner view.
        @JvmStatic
        fun onViewCreated(fragment: BrasaRoItemFragment, binding: BrasaRoBinding) = with(fragment) {
            viewModel.launch {
                // Null editor text becomes an empty string, so updateCard never gets null; close
                // runs only after updateCard returns.
                viewModel.updateCard(binding.tagsList.inputField.text?.toString() ?: "")
                innerViewModel.value.close()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: BrasaRoBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_charging_tags_item, container, false)
        this.binding = binding
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            chargingTag = viewModel
            subtitleView.setOnClickListener(BrasaRoItemClickListener(this@BrasaRoItemFragment, 0))
            titleView.setOnClickListener(BrasaRoItemClickListener(this@BrasaRoItemFragment, 1))
            actionButton.setOnClickListener(ClickDispatcher(2, this@BrasaRoItemFragment, this))
            iconView.setOnClickListener(BrasaRoItemClickListener(this@BrasaRoItemFragment, 2))
            rootLayout.setOnClickListener(BrasaRoClickListener(this, 3))
        }

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // The view still exists during onStop, so requireView does not throw here.
        KeyboardUtils.hideKeyboard(requireView())
    }

    override fun configure(flows: FlowsHandler) {
        flows.launchDefault(viewModel.selectedCard) { card ->
            (card?.plugAndChargeInfo)?.let {
                binding?.run { setStyledText(summaryView, it.fullText, *it.styleArgs.orEmpty()) }
            }
        }

        flows.launchDefault(innerViewModel.value.eventFlow) {
            // The emitted value is ignored, so every event removes the current card.
            viewModel.removeCard()
        }
    }
}
