package profileui

import app.profile.ui.CardsRepository

/**
 * The user data loaded.
 */
data class ProfileSuccess(val content: ProfileContent) : CardsRepository()
