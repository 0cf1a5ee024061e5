/*
 * Navigates to the invoices destination by action ID; it is the positive action of the
 * cancel-contract invoice dialog.
 */
package fi.melranex.features.profile.account

import com.bumptech.glide.e_2
import fi.melranex.R
import androidx.navigation.ActionOnlyNavDirections as ActionDirections

internal suspend fun AccountManagementViewModel.invoiceListDialogAction() =
    dialogs.navigateWithDirection(
        ActionDirections(R.id.action_invoices),
        e_2.H { }
    )
