/*
 * Navigates without arguments through action directions built from a fixed resource id; the
 * coroutine scope passed to invoke is never used.
 */
package fi.melranex.refactor.registration.basicdetail

import kotlinx.coroutines.CoroutineScope
import androidx.navigation.ActionOnlyNavDirections as DialogIconResource

internal class SelectCountryCodeAction(
    private val viewModel: RegistrationBasicDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.navigationViewModel.navigateWithoutArgs(DialogIconResource(2131361900))
    }
}
