/*
 * Handles values from a Boolean stream by putting the shared container back on the AddNewPassword
 * step. The emitted value itself is not read, so true and false have the same effect.
 */
package fi.melranex.refactor.profile.changepassword.newpassword

import kotlin.coroutines.Continuation

import fi.melranex.refactor.profile.changepassword.ChangePasswordUiContract

class AddNewPasswordOnCreateStep(private val viewModel: AddNewPasswordViewModel) {

    suspend operator fun invoke(value: Boolean) {
        viewModel.containerViewModel.step.value = ChangePasswordUiContract.ChangePasswordStep.AddNewPassword
    }
}

/** The collector that AddNewPasswordViewModel.onCreate launches, under the name it builds it by. */
internal class `AddNewPasswordViewModel$onCreate$2`(viewModel: AddNewPasswordViewModel, completion: Continuation<*>?) :
    suspend (Boolean) -> Unit {
    /**
     * One step handler is created per wrapper instance and reused for every emitted value.
     */
    private val collector = AddNewPasswordOnCreateStep(viewModel)
    override suspend fun invoke(value: Boolean) = collector(value)
}
