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
import kotlinx.coroutines.flow.map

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
    /** Whether the password step's confirm is on (a password is entered): its binding reads it as error. */
    @JvmField val error: StateFlow<Boolean> = toState(false, scope(), passwordFlow.map { it.isNotEmpty() }, sharingStarted())
}

/** The new-email step's name for the flow that it shares with the pager's screen. */
typealias EditEmailNewEmailViewModel = EditEmailViewModel
