/*
 * Shows a form for entering a tag number and passing it to the shared tags model. createEmptyView
 * sets up the toolbar, inflates the form, attaches this fragment to the model, forces upper-case
 * input and sends the field's text when the command bar acts. The fragment is its own global
 * layout listener: onResume registers it and toggles the keyboard, and onPause removes it and
 * hides the keyboard. On each layout pass it can set the subtitle's start margin. The state flow
 * clears the hint while loading, sets a different hint on ERROR, and on SUCCESS hides the keyboard
 * and opens the list.
 */
package fi.melranex.features.profile.brasaro

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import app.brasaro.BrasaRoState as BrasaRoAddRegisterViewModel
import app.brasaro.FormTextWatcher
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import app.databinding.ClearableCommandBarBinding
import app.ui.helpers.KeyboardUtils
import app.ui.helpers.observeViewLifecycle
import ui.layout.LayoutFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.ChargingTagsUiState

/**
 * Fragment for registering a new RFID charging tag.
 */
open class BrasaRoAddRegisterFragment(mode: Int = 1) :
    LayoutFragment(mode),
    ViewTreeObserver.OnGlobalLayoutListener {

    private var binding: ClearableCommandBarBinding? by observeViewLifecycle()
    /**
     * Its inner viewModel property is the model used for both attach and addRfid.
     */
    val viewModel by viewModel<BrasaRoAddRegisterViewModel>()

    /**
     * Marked final, so subclasses of this open class keep this setup.
     */
    final override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup?): View {
        toolbar.setMessageWithDefaults(getString(2132018412))
        toolbar.showDefaultSecondaryButton()
        toolbar.hideView()
        toolbar.updateStartButtonVisibility()
        val binding: ClearableCommandBarBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_charging_tags_add_register, container, false)
        this.binding = binding
        // The field's label: what it takes (2132017213, the error text, takes its place on a refusal).
        binding.inputModel.setHint(getString(R.string.tag_number_label))
        // The tags' shared model acts through the screen that built it, which may be gone (the empty list): it acts through this one.
        viewModel.viewModel.attachable.attach(this)
        // The += operator adds AllCaps to any filters the layout already set instead of replacing
        // them.
        binding.inputModel.inputField.apply {
            // Force upper-case text in the RFID input field
            filters += InputFilter.AllCaps()
            addTextChangedListener(FormTextWatcher(binding, this@BrasaRoAddRegisterFragment, 0))
        }

        binding.commandBarModel.setOnActionListener {
            // Uses the binding captured here, not the property, so the submit path needs no null
            // check.
            submit(binding)
        }
        return binding.root
    }

    final override fun onResume() {
        super.onResume()
        KeyboardUtils.toggleKeyboard(requireContext())
        // Registration here is matched by removal in onPause, so the listener is held only while
        // the fragment is resumed.
        this.binding?.root?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    final override fun onPause() {
        binding?.root?.let { root ->
            root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            KeyboardUtils.hideKeyboard(root, null)
        }
        // The listener is removed and the keyboard hidden before super.onPause runs.
        super.onPause()
    }

    // Indents the error view by the width of the neighbouring view once it has been laid out
    final override fun onGlobalLayout() {
        val binding = binding ?: return
        with(binding.inputModel) {
            val params = subtitleText.layoutParams
            // This acts only while the margin is zero. Setting layoutParams requests a new layout,
            // and the next pass then sees the new margin and stops. For example, a 48 px icon
            // gives marginStart 48 once. If the icon still has width 0, the margin stays 0 and the
            // check runs again on the next pass. With non-margin params, the as? cast gives null
            // and nothing changes.
            if (params !is ViewGroup.MarginLayoutParams || params.marginStart == 0) {
                val width = trailingIconView.width
                subtitleText.layoutParams = (subtitleText.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    marginStart = width
                }
            }
        }
    }

    final override fun addObservers(handler: FlowsHandler) {
        handler.launchDefault({ state: ChargingTagsUiState ->
            when (state) {
                ChargingTagsUiState.LOADING -> {
                    // Loading clears the hint, so no message is shown while the request is
                    // pending.
                    binding?.inputModel?.setHint(null)
                }

                ChargingTagsUiState.SUCCESS -> {
                    // The keyboard is hidden before leaving for the list, while the root view
                    // still exists.
                    binding?.root?.let { KeyboardUtils.hideKeyboard(it, null) }
                    viewModel.openBrasaRoList()
                }

                ChargingTagsUiState.ERROR -> {
                    binding?.inputModel?.setHint(getString(2132017213))
                }

                // IDLE leaves the current hint as it is.
                ChargingTagsUiState.IDLE -> Unit
            }
        }, viewModel.stateFlow)
    }

    private fun submit(binding: ClearableCommandBarBinding) {
        // A null text becomes "", so addRfid always gets a non-null string. The text is not
        // trimmed or checked here.
        val rfid = binding.inputModel.inputField.text?.toString() ?: ""
        viewModel.viewModel.addRfid(rfid)
    }
}
