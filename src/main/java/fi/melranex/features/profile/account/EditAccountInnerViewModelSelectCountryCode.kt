package fi.melranex.features.profile.account

import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import kotlinx.coroutines.launch

fun EditAccountInnerViewModel.selectCountryCode() {
    launch {
        // Opens the country code dialog with no arguments.
        attachable.navigateWithoutArgs(DialogIconResource(2131361890))
    }
}
