/*
 * Hosts the add-new-password screen. Once the presenter is ready, it binds the view model to the
 * layout, tells the shared container which step is showing, and focuses the password field.
 */
package fi.melranex.refactor.profile.changepassword.newpassword

import chargehistory.ViewModelInitializer
import app.databinding.NewPasswordBinding
import app.navigation.NavAnimations
import app.ui3.BasePresenterFragment
import fi.melranex.R
import fi.melranex.refactor.profile.changepassword.ChangePasswordUiContract
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class AddNewPasswordFragment : BasePresenterFragment<NewPasswordBinding>(
    layoutId = R.layout.fragment_add_new_password
) {
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first read must come from a single thread.
     */
    val viewModel: AddNewPasswordViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelInitializer.initialize<AddNewPasswordViewModel>(this)
    }

    override fun onPresenterReady(binding: NewPasswordBinding) {
        binding.viewModel = viewModel
        viewModel.containerViewModel.step.value = ChangePasswordUiContract.ChangePasswordStep.AddNewPassword
        // Focus is requested only when the field does not already have it.
        if (!binding.passwordField.isFocused) NavAnimations.focusView(binding.passwordField)
    }
}
