/*
 * Shows the basic dialog layout with CommonDialogViewModel as the binding's navigator and the
 * positive button tinted from its color resource; every dismissal is forwarded to the view model,
 * which emits a dismiss event.
 */
package fi.melranex.refactor.navigation

import android.content.DialogInterface
import app.databinding.NavigationBinding2
import app.ui.helpers.setTextColorFromRes
import app.ui3.ControlledFragment
import fi.melranex.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommonDialogFragment : ControlledFragment<NavigationBinding2>(R.layout.dialog_basic) {

    private val viewModel by viewModel<CommonDialogViewModel>()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        viewModel.onDismiss()
    }

    override fun onPresenterReady(presenter: NavigationBinding2) {
        presenter.setNavigator(viewModel)

        presenter.positiveButton.setTextColorFromRes(viewModel.colorRes)
    }
}
