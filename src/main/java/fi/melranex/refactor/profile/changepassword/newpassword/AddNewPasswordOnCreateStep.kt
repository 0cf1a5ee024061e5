package fi.melranex.refactor.profile.changepassword.newpassword

import fi.melranex.refactor.profile.changepassword.ChangePasswordUiContract

class AddNewPasswordOnCreateStep(private val viewModel: AddNewPasswordViewModel) {

    /**
     * Always sets the step to AddNewPassword, whatever value is passed.
     */
    suspend operator fun invoke(value: Boolean) {
        viewModel.containerViewModel.step.value = ChangePasswordUiContract.ChangePasswordStep.AddNewPassword
    }
}
