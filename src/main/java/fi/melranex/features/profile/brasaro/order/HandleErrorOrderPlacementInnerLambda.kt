/*
 * Emits OrderDone on the view model's order events once they have a subscriber;
 * HandleErrorOrderPlacementLambda uses it as the positive-click handler.
 */
package fi.melranex.features.profile.brasaro.order

import fi.melranex.core.util.emitWhenSubscribed
import tagorder.OrderDone

internal class HandleErrorOrderPlacementInnerLambda(private val viewModel: BrasaRoOrderNewViewModel) {
    suspend fun invoke() {
        viewModel.orderEvents.emitWhenSubscribed(OrderDone)
    }
}
