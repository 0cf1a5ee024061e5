/*
 * Navigates to one fixed action destination, with options built by calling e_2.H with an empty
 * block.
 */
package fi.melranex.features.profile.deleteaccount

import com.bumptech.glide.e_2
import androidx.navigation.ActionOnlyNavDirections as ActionDirections

internal suspend fun DeleteAccountViewModel.openPaymentFailedDialog() {
    navigationHandler.navigateWithOptions(
        ActionDirections(2131361887),
        e_2.H { },
    )
}
