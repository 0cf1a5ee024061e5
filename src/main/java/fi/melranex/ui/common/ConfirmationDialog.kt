package fi.melranex.ui.common

import app.coroutines.BaseViewModel
import app.ui.args.DialogRequest
import app.ui.helpers.BrandResources
import fi.melranex.R
import org.koin.core.component.get

/** Asks the user to confirm [message]: OK runs [positive], Cancel runs [negative]. */
fun confirmationDialog(
    viewModel: BaseViewModel,
    message: String,
    positive: suspend () -> Unit,
    negative: suspend () -> Unit,
): DialogRequest = with(viewModel.get<BrandResources>()) {
    viewModel.generalDialog(
        message, null, getResourceString(R.string.error_buttons_ok), positive,
        getResourceString(R.string.error_buttons_cancel), negative
    )
}
