/*
 * Shows the old-password step of the change-password flow. When the presenter is ready, it binds
 * the view model to the layout and marks the shared step state as AddOldPassword. It then opens
 * the keyboard on the password field unless that field already has focus.
 */
package fi.melranex.refactor.profile.changepassword.oldpassword

import chargehistory.ViewModelInitializer
import app.databinding.OldPasswordBinding
import app.navigation.NavAnimations
import app.ui3.BasePresenterFragment
import fi.melranex.R
import fi.melranex.refactor.profile.changepassword.ChangePasswordUiContract.ChangePasswordStep

class AddOldPasswordFragment : BasePresenterFragment<OldPasswordBinding>(R.layout.fragment_add_old_password) {
    /**
     * Built on first use without locking, so it must only be read from one thread.
     */
    private val viewModel: AddOldPasswordViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelInitializer.initialize<AddOldPasswordViewModel>(this)
    }

    override fun onPresenterReady(binding: OldPasswordBinding) {
        binding.oldPassword = viewModel
        viewModel.uiState.step.value = ChangePasswordStep.AddOldPassword
        val passwordField = presenter.binding.passwordField
        if (!passwordField.isFocused) {
            NavAnimations.showKeyboard(passwordField)
        }
    }
}
