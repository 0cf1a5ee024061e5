package fi.melranex.features.ixretra

import app.ui.CodeInputHandler
import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog

/** The current limit's help; [force] shows it whenever asked. */
@Suppress("UNUSED_PARAMETER")
fun CodeInputHandler.onShowTitleHelpClicked(force: Boolean) {
    launchJob {
        attachable.navigateWithoutArgs(commonDialog(name = "CurrentLimitInfo", titleResId = R.string.current_limit_state,
            messageResId = R.string.current_limit_info))
    }
}
