/*
 * Handles clicks on the charger edit screen, with one listener per control and its position
 * choosing the action: positions 0 to 4 call fragment or view-model actions, and any other
 * position opens an authorisation dialog.
 */
package fi.melranex.features.profile.fragment

import android.view.View
import app.ui.AuthorisationDialog

class HomeEditChargerClickListener(val fragment: HomeEditChargerFragment, val position: Int) : View.OnClickListener {

        override fun onClick(v: View?) {
            when (position) {
                0 -> fragment.supportLinkSpan.value.openHomeEditChooseLocation()
                1 -> fragment.supportLinkSpan.value.homeEditChargerViewModel.openHomeSetupFleetReimbursement()
                2 -> fragment.viewModel.close()
                3 -> fragment.viewModel.showRemoveStation()
                4 -> fragment.viewModel.submitChargerDetails()
                else -> {
                    val dialog = AuthorisationDialog(fragment.requireContext())
                    // The dialog is stored on the fragment before it is shown, and its continue
                    // and cancel callbacks differ only in action code 0 or 1.
                    fragment.confirmationDialog = dialog
                    dialog.onContinue = HomeEditChargerAction(fragment, 0)
                    dialog.onCancel = HomeEditChargerAction(fragment, 1)
                    dialog.show()
                }
            }
        }
    }
