package alert

import app.coroutines.BaseViewModel
import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog

/** An information dialog: [message] with an OK button. */
fun infoDialog(viewModel: BaseViewModel, message: String) =
    viewModel.commonDialog("InfoDialog", message = message, positiveRes = R.string.ok)
