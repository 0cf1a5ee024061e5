package fi.melranex.features.unreachable

import app.coroutines.BaseViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.refactor.ui.support.SupportViewModel
import viewmodel.launch

/** The unreachable-URL screen: closing ends its activity (GeneralErrorActivity, no nav graph hosts it), and its contact link opens the seller's help page. */
class UnreachableUrlViewModel(
    private val navigationViewModel: NavigationViewModel,
    private val supportViewModel: SupportViewModel,
) : BaseViewModel(0) {

    fun close() {
        launch { navigationViewModel.pushPermissionModel.awaitAttached().finish() }
    }

    fun openContact() = supportViewModel.getHelp()
}
