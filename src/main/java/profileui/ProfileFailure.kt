package profileui

import app.profile.ui.CardsRepository

/**
 * The user data failed to load.
 */
data class ProfileFailure(val content: ProfileContent) : CardsRepository()
