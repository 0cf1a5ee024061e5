package fi.melranex.ui.common.dialog

import app.coroutines.launchTask

/** The dialog is gone, closed or dismissed by the user: those who wait for its dismissal are told. */
fun SolidLoadingViewModel.onDismiss() {
    launchTask { emitDismiss() }
}
