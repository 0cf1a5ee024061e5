package profileui

import app.profile.ui.ProfileItemUiModel

/**
 * The rows of the profile screen.
 */
data class ProfileScreenItem(
    val profileAddPayment: ProfileItemUiModel,
    val profileAccount: ProfileItemUiModel,
    val profileSecurity: ProfileItemUiModel,
    val profileNotifications: ProfileItemUiModel,
    val profileHelp: ProfileItemUiModel,
    val profileChat: ProfileItemUiModel
)
