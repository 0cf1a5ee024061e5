package fi.melranex.features.profile.account

import analytics.AnalyticsTrackerWrapper
import app.coroutines.BaseViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel

/**
 * The view model that ScopedFactory2 builds at index 6; no screen reads a member of it.
 */
class FidelityCountryPlaceholder(
    private val analytics: AnalyticsTrackerWrapper,
    private val navigation: NavigationViewModel
) : BaseViewModel()
