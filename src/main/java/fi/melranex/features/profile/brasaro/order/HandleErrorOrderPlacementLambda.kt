/*
 * Shows a dialog named OrderFailed through the view model's navigator, carrying the message given
 * at construction along with fixed string resources. Pressing its positive button runs the inner
 * lambda, which emits OrderDone.
 */
package fi.melranex.features.profile.brasaro.order

import fi.melranex.refactor.navigation.commonDialog
import kotlinx.coroutines.CoroutineScope

internal class HandleErrorOrderPlacementLambda(
    private val viewModel: BrasaRoOrderNewViewModel,
    private val message: String,
) {
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigator.navigate(
            viewModel.commonDialog(
                name = "OrderFailed",
                titleResId = 2132017190,
                text = message,
                textResId = 2132017191,
                buttonResId = 2132017594,
                secondaryButtonResId = 2132017707,
                onPositiveClick = HandleErrorOrderPlacementInnerLambda(viewModel)::invoke,
            ),
        )
    }
}
