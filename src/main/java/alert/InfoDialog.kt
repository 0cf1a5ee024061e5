package alert

import app.coroutines.BaseViewModel
import dialog.DialogFactory

/** The loading dialog titled [message], which the loading dialogs' dismiss (SolidLoadingClicks.dismiss) closes. */
fun infoDialog(viewModel: BaseViewModel, message: String) = DialogFactory.create(viewModel, message)
