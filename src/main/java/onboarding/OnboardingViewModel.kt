package onboarding

import app.coroutines.BaseViewModel

/**
 * The onboarding view model that AppModule and ScopedFactory2 register; no screen reads a member of it.
 */
class OnboardingViewModel : BaseViewModel()
