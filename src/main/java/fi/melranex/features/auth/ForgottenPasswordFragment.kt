/*
 * Shows the password-reset form bound to ForgottenPasswordViewModel. It prefills the email from
 * navigation arguments and turns the view model's InvalidEmail event into an error on the input.
 * When the keyboard appears, it scrolls the form to the bottom and focuses the email field. The
 * keyboard listener is added in onResume and removed in onPause, so callbacks arrive only while
 * the screen is resumed.
 */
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
import app.ui.helpers.KeyboardVisibilityListener
import app.listeners2.ToolbarController
import org.koin.androidx.viewmodel.ext.android.getViewModel

internal class ForgottenPasswordFragment : BaseBindingFeatureFragment<AuthScrollBinding>(R.layout.forgotten_password_fragment, 1), KeyboardVisibilityListener {

    /**
     * The view model is resolved through Koin on first access and then reused; the lazy has no
     * locking.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ForgottenPasswordViewModel>() }
    private val navArgs: ForgottenPasswordFragmentArgs by navArgs()

    override fun onBindingCreated(binding: AuthScrollBinding) {
        (binding as AuthScrollBinding).setViewModel(viewModel)
        navigation.hideView()
        ToolbarController.showDefaultSecondaryButton(navigation)
        navigation.updateStartButtonVisibility()
        // A non-blank argument is written to messageState, the same flow sendEmail reads when not
        // signed in. A null or blank argument leaves the field empty.
        navArgs.email?.let { email ->
            if (email.isNotBlank()) {
                viewModel.messageState.value = email
            }
        }
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.addLayoutListener(binding.scrollView, this)
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener here pairs with adding it in onResume, so a listener is never
        // added twice.
        KeyboardUtils.removeLayoutListener(binding.scrollView)
    }

    override fun addObservers(flows: FlowsHandler) {
        with(flows) {
            // Only InvalidEmail changes this screen; every other event from events3 is ignored
            // here.
            launchDefault({ event ->
                when (event) {
                    is InvalidEmail -> binding.header.inputLayout.setError(getString(R.string.au_react_invalid_email))
                    else -> Unit
                }
            }, viewModel.events3)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // When the keyboard shows, the view scrolls down and focus goes to the email input with the
        // soft keyboard kept open.
        if (visible) {
            // scroll down
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
            binding.header.inputField.requestFocus()
            val inputView = binding.header.inputField
            val inputMethodManager =
                inputView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT asks for the keyboard without forcing it to stay open.
            inputMethodManager.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
