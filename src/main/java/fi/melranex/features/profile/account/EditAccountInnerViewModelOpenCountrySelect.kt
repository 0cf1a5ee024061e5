package fi.melranex.features.profile.account

import androidx.navigation.ActionOnlyNavDirections as DialogIconResource
import kotlinx.coroutines.launch

fun EditAccountInnerViewModel.openCountrySelect() {
    launch {
        // Opens the country selection dialog with no arguments.
        attachable.navigateWithoutArgs(DialogIconResource(2131361891))
    }
}
