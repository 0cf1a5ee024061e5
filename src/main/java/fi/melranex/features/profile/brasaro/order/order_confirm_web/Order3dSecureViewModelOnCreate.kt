/*
 * Closes the view model's dialog whenever it is invoked with a web order state, whatever that
 * state is.
 */
package fi.melranex.features.profile.brasaro.order.order_confirm_web

import orderweb.OrderWebState

internal class Order3dSecureViewModelOnCreate(private val viewModel: Order3dSecureViewModel) :
    suspend (OrderWebState) -> Unit {

    override suspend fun invoke(value: OrderWebState) {
        viewModel.dialog.close()
    }
}
