/*
 * Opens the main host fragment with the EditAccount direction through the view model's navigator,
 * as a suspend function of a CoroutineScope that does not use the scope.
 */
package fi.melranex.features.profile.brasaro.order

import fi.melranex.ui.main.MainHostDirections
import kotlinx.coroutines.CoroutineScope
import app.navigation2.ActionChargerTagNewOrderToMainHostFragment

internal class OpenEditAddressLambda(private val viewModel: BrasaRoOrderNewViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigator.navigate(
            ActionChargerTagNewOrderToMainHostFragment(MainHostDirections.EditAccount),
        )
    }
}
