package app.account.ui

import analytics.AnalyticsTrackerWrapper
import app.coroutines.BaseViewModel
import app.ui.helpers.BrandResources
import fi.melranex.features.profile.account.EditAccountViewModel
import fi.melranex.features.profile.account.EditEmailScreens
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import fi.melranex.sharedlogic.feature.account.domain.RequestUpdateEmail
import fi.melranex.ui.common.dialog.SolidLoadingClicks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The change-email flow: the new address, the password that confirms it, and the step on show
 * (changeEmail, close and onComplete are its actions).
 */
class EditEmailViewModel(
    val requestUpdateEmail: RequestUpdateEmail,
    val analytics: AnalyticsTrackerWrapper,
    val navigationViewModel: NavigationViewModel,
    val dialogs: SolidLoadingClicks,
    val brandResources: BrandResources,
    val accountViewModel: EditAccountViewModel,
    val helpAction: SupportViewModel,
) : BaseViewModel() {
    val emailFlow = MutableStateFlow("")
    val passwordFlow = MutableStateFlow("")
    val passwordError = MutableStateFlow(false)
    val inProgress = MutableStateFlow(false)
    val screen = MutableStateFlow(EditEmailScreens.NewEmail)
    val screens: StateFlow<EditEmailScreens> get() = screen

    /** The fields under the names the bindings read. */
    @JvmField val email = emailFlow
    @JvmField val loading = inProgress
    @JvmField val error = passwordError
}
