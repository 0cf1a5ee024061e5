/*
 * Loads the profile screen state in two writes: it first sets a default item, then reads the first
 * user value and publishes either a success or a failure.
 */
package fi.melranex.refactor.profile

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import profileui.ProfileContent
import app.profile.ui.ProfileDefaultItem
import profileui.ProfileFailure
import app.profile.ui.ProfileItemUiModel
import profileui.ProfileScreenItem
import profileui.ProfileSuccess

private suspend fun fetchProfileData(viewModel: ProfileScreenViewModel) {
    viewModel.profileState.value = ProfileDefaultItem.INSTANCE
    // runCatching turns any exception from observeUser or first(), including a flow that completes
    // with no value, into a failed Result.
    val data = runCatching { viewModel.retrieveUser.observeUser().first() }
    // The six sections are all empty models and do not depend on the user value, so only the
    // success flag of data changes the result.
    val sections = ProfileContent(
        ProfileScreenItem(

            profileAddPayment = ProfileItemUiModel(),
            profileAccount = ProfileItemUiModel(),
            profileSecurity = ProfileItemUiModel(),
            profileNotifications = ProfileItemUiModel(),
            profileHelp = ProfileItemUiModel(),
            profileChat = ProfileItemUiModel()
        )
    )

    // For example, if observeUser throws, the state becomes ProfileFailure, and it wraps the same
    // sections that a success would.
    viewModel.profileState.value =
        if (data.isSuccess) ProfileSuccess(sections) else ProfileFailure(sections)
}

/** The coroutine body that ProfileScreenViewModel launches, under the name it builds it by. */
internal class `ProfileScreenViewModel$fetchProfileData$1`(private val viewModel: ProfileScreenViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = fetchProfileData(viewModel)
}
