/*
 * Turns a charge status into navigation: a disabled status leads to the home setup success screen,
 * a request error opens a server problem dialog, and the code-accepted and activated statuses
 * change nothing.
 */
package fi.melranex.features.ixretra

import com.bumptech.glide.e_2
import fi.melranex.R
import fi.melranex.ui.common.generalDialogWithOptions
import app.ui.ActionToHomeSetupSuccess
import app.ui.ActivatedState
import app.ui.ChargeStatus
import app.ui.CodeAcceptedState
import app.ui.DisabledState
import app.ui.RequestErrorState
import app.nav2.NavWrapper

suspend fun HomeSetupInnerViewModel.handleChargeStatus(status: ChargeStatus) {
    when (status) {
        is DisabledState -> {
            // A missing user or flag counts as not a fleet driver, so activity is false.
            val activity = viewModel.profileRepository.user.value?.isFleetDriver ?: false
            // Launching single-top keeps repeated disabled statuses from stacking copies of the
            // success screen.
            attachable.navigateAll(NavWrapper(ActionToHomeSetupSuccess(activity), e_2.H {
                launchSingleTop = true
            }))
        }
        CodeAcceptedState -> {
        }
        is RequestErrorState -> {
            // There is no negative button, and the OK button calls support's getHelp.
            attachable.navigateWithoutArgs(generalDialogWithOptions(
                host.getString(R.string.pc_add_charger_to_the_station_connecting_to_server_problem_text),
                host.getString(R.string.pc_add_charger_to_the_station_problem_title),
                host.getString(R.string.common_ok),
                negative = null,
                positive = {
                    viewModel.support.getHelp()
                }
            ))
        }
        ActivatedState -> {
        }
    }
}
