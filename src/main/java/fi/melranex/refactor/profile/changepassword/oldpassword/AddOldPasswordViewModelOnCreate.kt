package fi.melranex.refactor.profile.changepassword.oldpassword

import kotlin.coroutines.Continuation

internal suspend fun AddOldPasswordViewModel.onOldPasswordChanged(password: String) {
    // Any edit clears the error and the post-failure block, allowing another confirm.
    errorMessage.value = ""
    isChecking.value = false
}

/** The collector that AddOldPasswordViewModel.onCreate launches on the password, under the name it builds it by. */
internal class `AddOldPasswordViewModel$onCreate$1`(private val viewModel: AddOldPasswordViewModel, completion: Continuation<*>?) :
    suspend (String) -> Unit {
    override suspend fun invoke(password: String) = viewModel.onOldPasswordChanged(password)
}
