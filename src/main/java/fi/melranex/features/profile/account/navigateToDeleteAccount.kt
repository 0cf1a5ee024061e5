/*
 * Navigates to the cancel destination; checkCancelContract reaches it when in-app cancellation
 * needs no credit-worthiness check.
 */
package fi.melranex.features.profile.account

import com.bumptech.glide.e_2
import fi.melranex.R
import androidx.navigation.ActionOnlyNavDirections as ActionDirections

internal suspend fun AccountManagementViewModel.navigateToDeleteAccount() =
    dialogs.navigateWithDirection(
        ActionDirections(R.id.cancelDestination),
        e_2.H { }
    )
