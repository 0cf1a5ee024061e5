package fi.melranex.refactor.profile.changepassword

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun close(viewModel: ChangePasswordContainerViewModel) {
    // Delegates to the shared navigation view model.
    viewModel.navigationViewModel.closeCurrentNow()
}

/** The coroutine body that ChangePasswordContainerViewModel.close launches, under the name it builds it by. */
internal class `ChangePasswordContainerViewModel$close$1`(private val viewModel: ChangePasswordContainerViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = close(viewModel)
}
