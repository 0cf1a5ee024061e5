/*
 * Hosts the create-password step. When the presenter is ready, it binds the layout to
 * RegistrationCreatePasswordViewModel and tells the host that the current step is Password. Each
 * uiState emission then recolors the password field's bottom line.
 */
package fi.melranex.refactor.registration.createpassword

import app.navigation.NavAnimations
import app.registration.ui.CreatePasswordUiModel
import binding.ViewBinding
import app.databinding.CreatePasswordBinding
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import fi.melranex.refactor.registration.RegistrationUiContract
import app.ui3.BasePresenterFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistrationCreatePasswordFragment : BasePresenterFragment<ViewBinding>(R.layout.fragment_registration_create_password) {

    private val viewModel by viewModel<RegistrationCreatePasswordViewModel>()

    /**
     * uiState is collected through FlowsHandler, which calls updateUi with each new model.
     */
    override fun configure(flows: FlowsHandler) {
        flows.launchDefault(
            viewModel.uiState,
            ::updateUi
        )
    }

    private fun updateUi(model: CreatePasswordUiModel) {
        presenter.binding.apply {
            (this as CreatePasswordBinding).passwordField.apply {
                setLineColor(model.bottomLineColor)
                // The reset is skipped while the field has focus, so it applies only when the user
                // is not editing it.
                if (!isFocused) NavAnimations.resetView(this)
            }
        }
    }

    override fun onPresenterReady(binding: ViewBinding) {
        (binding as CreatePasswordBinding).apply {
            setViewModel(this@RegistrationCreatePasswordFragment.viewModel)
        }
        // This runs on every onPresenterReady call, so the host step is set back to Password
        // whenever this presenter is rebuilt.
        viewModel.host.updateStep(RegistrationUiContract.RegistrationStep.Password)
    }
}
