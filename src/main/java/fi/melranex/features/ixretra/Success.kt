/*
 * Navigates to the success fragment when showSuccess is true, and otherwise closes the setup.
 */
package fi.melranex.features.ixretra

import app.ui.args.NavigationCommand

internal suspend fun HomeSetupViewModel.success(showSuccess: Boolean) {
    if (showSuccess) {
        attachable.navigateWithoutArgs(NavigationCommand("from_home_setup_success_fragment"))
    } else {
        close()
    }
}
