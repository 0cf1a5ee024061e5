/*
 * Captures, at construction, a HomeSetupViewModel's loading flow and navigator, and whether the
 * current user is authorised.
 */
package app.ui

import app.coroutines.BaseViewModel
import fi.melranex.features.ixretra.HomeSetupViewModel
import fi.melranex.features.profile.fragment.HomeChargerLocationEditable
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import ralnonor.UserDataResponse

class CurrentLimitState(
  @JvmField val viewModel: HomeSetupViewModel,
  val attachable: NavigationViewModel
) : BaseViewModel(0) {
  val authorised: Boolean

  val flow = viewModel.loading

  @JvmField val fragment: HomeChargerLocationEditable

  init {
    fragment = viewModel.navigator
    // Read once: authorised stays false when no user data is loaded yet or its flag is null or
    // false, even if the data changes later.
    val userData = viewModel.profileRepository.getUserData.value as UserDataResponse?
    authorised = userData != null && userData.authorised == true
  }
}
