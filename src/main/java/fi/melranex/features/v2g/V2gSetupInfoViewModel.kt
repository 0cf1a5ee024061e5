package fi.melranex.features.v2g

import app.coroutines.BaseViewModel
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.refactor.ui.attachable.NavigationViewModel

/** The V2G info screen's model: the learn-more link and the "info shown" flag that the screen writes. */
class V2gSetupInfoViewModel(
    val userPreferences: UserPreferencesFlows,
    val navigation: NavigationViewModel,
) : BaseViewModel(0)
