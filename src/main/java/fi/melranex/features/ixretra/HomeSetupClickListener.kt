/*
 * Handles clicks on the charger personalisation screen, with the action code choosing the path.
 * Code 0 submits the charger details in a view-model job. Any other code shows an authorisation
 * dialog whose continue and cancel buttons run HomeSetupPagerDismissAction with codes 0 and 1.
 */
package fi.melranex.features.ixretra

import app.ui.AuthorisationDialog
import app.ui.PersonalizeChargerFragment

import android.view.View

class HomeSetupClickListener(
    private val fragment: PersonalizeChargerFragment,
    private val clickAction: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> fragment.args.value.viewModel.let { it.launchJob { it.submitChargerDetails() } }
            else -> {
                val dialog = AuthorisationDialog(fragment.requireContext())
                // The dialog is stored on the fragment before it is shown.
                fragment.confirmDialog = dialog

                dialog.onContinue = HomeSetupPagerDismissAction(fragment, 0)
                dialog.onCancel = HomeSetupPagerDismissAction(fragment, 1)

                dialog.show()
            }
        }
    }
}
