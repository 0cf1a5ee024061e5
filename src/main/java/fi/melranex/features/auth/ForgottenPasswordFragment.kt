package fi.melranex.features.auth

import fi.melranex.R
import Y.n_2
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.navArgs
import app.databinding.AuthScrollBinding
import fi.melranex.core.data.FlowsHandler
import forgotten.ForgottenPasswordFragmentArgs
import forgotten.InvalidEmail
import app.ui3.BaseBindingFeatureFragment
import app.ui.helpers.KeyboardUtils
import helpers.KeyboardVisibilityListener
import app.listeners2.ToolbarController

internal class ForgottenPasswordFragment : BaseBindingFeatureFragment(R.layout.auth_scroll, 1), KeyboardVisibilityListener {

    /**
     * Built on first access without synchronization, so it must only be read from the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { viewModelBuilder<ForgottenPasswordViewModel>().build() }
    private val navArgs: ForgottenPasswordFragmentArgs by navArgs()

    override fun onBindingReady(binding: n_2) {
        (binding as AuthScrollBinding).setViewModel(viewModel)
        navigation.hideView()
        ToolbarController.showDefaultSecondaryButton(navigation)
        navigation.updateStartButtonVisibility()
        // A blank email argument leaves the field's current value untouched.
        navArgs.email?.let { email ->
            if (email.isNotBlank()) {
                viewModel.messageState.value = email
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Added on every resume and removed on every pause, so only one listener is attached while
        // the screen is visible.
        KeyboardUtils.addLayoutListener(binding.scrollView, this)
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.removeLayoutListener(binding.scrollView)
    }

    override fun addObservers(flows: FlowsHandler) {
        with(flows) {
            // Only InvalidEmail gets a reaction here: it shows an error on the input header. All
            // other events are ignored.
            launchDefault({ event ->
                when (event) {
                    is InvalidEmail -> binding.header.setError(getString(R.string.au_react_invalid_email))
                    else -> Unit
                }
            }, viewModel.events3)
        }
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        // When the keyboard hides, focus returns to the email input and the soft keyboard is asked
        // to reappear.
        if (!visible) {
            // scroll down
            binding.scrollView.k(View.FOCUS_DOWN)
            binding.header.inputView.requestFocus()
            val inputView = binding.header.inputView
            val inputMethodManager =
                inputView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
