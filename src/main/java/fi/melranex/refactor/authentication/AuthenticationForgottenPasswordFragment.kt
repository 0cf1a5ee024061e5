/*
 * Shows the forgotten-password screen. Once the presenter is ready, it binds the screen's own view
 * model into the layout. Each time the screen starts, it opens the keyboard on the email field.
 */
package fi.melranex.refactor.authentication

import androidx.lifecycle.ViewModelProvider
import Bindings.BindingUtil
import app.databinding.ProfileEditBinding5 as NewForgotPasswordScreenBinding
import fi.melranex.R
import app.ui3.BasePresenterFragment
import views.showKeyboard

class AuthenticationForgottenPasswordFragment : BasePresenterFragment<BindingUtil>(R.layout.fragment_authentication_forgotten_password) {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[AuthenticationForgottenPasswordViewModel::class.java]
    }

    override fun onPresenterReady(presenter: BindingUtil) {
        // The cast narrows the generic presenter to this screen's binding; any other binding type
        // throws here.
        presenter as NewForgotPasswordScreenBinding
        presenter.setAuthModel(viewModel)
    }

    override fun onStart() {
        super.onStart()

        with(presenter.requireBinding() as NewForgotPasswordScreenBinding) {
            // When the field already has focus, showKeyboard is skipped.
            if (!emailInput.isFocused) emailInput.showKeyboard()
        }
    }
}
