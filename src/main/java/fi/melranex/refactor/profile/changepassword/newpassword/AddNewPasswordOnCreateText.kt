/*
 * Handles each emitted password text by clearing passwordError, so an error flag turns off as soon
 * as the text changes. The text itself is not inspected.
 */
package fi.melranex.refactor.profile.changepassword.newpassword

import kotlin.coroutines.Continuation

class AddNewPasswordOnCreateText(private val viewModel: AddNewPasswordViewModel) {

    suspend operator fun invoke(
        password: String
    ) {
        viewModel.passwordError.value = false
    }
}

/** The collector that AddNewPasswordViewModel.onCreate launches, under the name it builds it by. */
internal class `AddNewPasswordViewModel$onCreate$1`(viewModel: AddNewPasswordViewModel, completion: Continuation<*>?) :
    suspend (String) -> Unit {
    private val collector = AddNewPasswordOnCreateText(viewModel)
    /**
     * Delegates each emitted string to the single handler built above.
     */
    override suspend fun invoke(value: String) = collector(value)
}
