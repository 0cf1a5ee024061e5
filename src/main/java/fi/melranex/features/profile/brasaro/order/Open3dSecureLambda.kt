/*
 * Navigates through the view model's navigator to the 3-D Secure fragment, passing the URL fixed
 * at construction as its argument.
 */
package fi.melranex.features.profile.brasaro.order

import kotlinx.coroutines.CoroutineScope
import app.navigation2.ActionChargerTagNewOrderTo3dSecureFragment

internal class Open3dSecureLambda(
    private val viewModel: BrasaRoOrderNewViewModel,
    private val secureUrl: String,
) {
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigator.navigate(
            ActionChargerTagNewOrderTo3dSecureFragment(secureUrl),
        )
    }
}
