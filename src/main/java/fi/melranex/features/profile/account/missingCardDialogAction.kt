/*
 * Navigates to the card-check destination; it is the positive action of the missing-payment
 * cancel-contract dialog.
 */
package fi.melranex.features.profile.account

import com.bumptech.glide.e_2
import fi.melranex.R
import androidx.navigation.ActionOnlyNavDirections as ActionDirections

internal suspend fun AccountManagementViewModel.missingCardDialogAction() =
    dialogs.navigateWithDirection(
        ActionDirections(R.id.cardCheckDestination),
        e_2.H { }
    )
