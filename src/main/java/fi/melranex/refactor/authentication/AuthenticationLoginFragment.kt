package fi.melranex.refactor.authentication

import androidx.lifecycle.ViewModelProvider
import Bindings.BindingUtil
import app.databinding.AuthScreenBinding
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import app.ui3.BasePresenterFragment
import app.flow.core.FlowUtils
import views.scrollOnFocus
import views.showKeyboard

class AuthenticationLoginFragment : BasePresenterFragment(R.layout.auth_screen) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[AuthenticationLoginViewModel::class.java]
    }

    override fun onPresenterReady(presenter: BindingUtil) {
        presenter as AuthScreenBinding
        presenter.setAuthViewModel(viewModel)

        presenter.emailLayout.setEndIconOnClickListener {
            // clears email field
            presenter.edtEmail.setText("")
            // focuses email field
            presenter.edtEmail.showKeyboard()
        }

        // Both fields are tied to scrollView on focus.
        presenter.edtEmail.scrollOnFocus(presenter.scrollView)

        presenter.edtPassword.scrollOnFocus(presenter.scrollView)
    }

    override fun addObservers(appContext: FlowsHandler) {
        appContext.launchDefault({
            // When charging login is disabled, the email field gets focus and the keyboard.
            if (!it) {
                (presenter.requireBinding() as AuthScreenBinding).edtEmail.showKeyboard()
            }
        }, FlowUtils.observeFlow(viewModel.chargingLoginEnabled))
        appContext.launchDefault({
            // A non-blank error message moves the keyboard to the password field so the user can
            // retype it; an empty message does nothing.
            if (it.isNotBlank()) {
                (presenter.requireBinding() as AuthScreenBinding).edtPassword.showKeyboard()
            }
        }, viewModel.errorMessage)
    }
}
