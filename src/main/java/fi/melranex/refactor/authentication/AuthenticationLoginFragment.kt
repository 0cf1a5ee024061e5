/*
 * Shows the login screen. It binds the login view model into the layout and wires the email clear
 * icon. It also sets scroll-on-focus for both inputs. It then observes view model flows to move
 * the keyboard between fields.
 */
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

class AuthenticationLoginFragment : BasePresenterFragment<BindingUtil>(R.layout.fragment_authentication_login) {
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
            presenter.emailInput.setText("")
            // focuses email field
            presenter.emailInput.showKeyboard()
        }

        // Each input scrolls the shared scroll view when it gains focus.
        presenter.emailInput.scrollOnFocus(presenter.scrollView)

        presenter.passwordInput.scrollOnFocus(presenter.scrollView)
    }

    override fun addObservers(appContext: FlowsHandler) {
        // When chargingLoginEnabled emits false, the email field gets the keyboard.
        appContext.launchDefault({
            if (!it) {
                (presenter.requireBinding() as AuthScreenBinding).emailInput.showKeyboard()
            }
        }, FlowUtils.distinctValues(viewModel.chargingLoginEnabled))
        // A non-blank error message moves the keyboard to the password field; blank values are
        // treated as no error.
        appContext.launchDefault({
            if (it.isNotBlank()) {
                (presenter.requireBinding() as AuthScreenBinding).passwordInput.showKeyboard()
            }
        }, viewModel.errorMessage)
    }
}
