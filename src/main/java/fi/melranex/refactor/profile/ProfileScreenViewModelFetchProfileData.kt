package fi.melranex.refactor.profile

import kotlinx.coroutines.flow.first
import profileui.ProfileContent
import app.profile.ui.ProfileDefaultItem
import profileui.ProfileFailure
import app.profile.ui.ProfileItemUiModel
import profileui.ProfileScreenItem
import profileui.ProfileSuccess

private suspend fun fetchProfileData(viewModel: ProfileScreenViewModel) {
    // Reset first so observers see the default state while the fetch suspends.
    viewModel.state.value = ProfileDefaultItem
    // Captures any failure from getData or first(), including an empty flow.
    val data = runCatching { viewModel.repository.getData().first() }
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

    // Only success or failure of the fetch picks the state; both carry identical sections.
    viewModel.state.value =
        if (data.isSuccess) ProfileSuccess(sections) else ProfileFailure(sections)
}
