package fi.melranex.features.profile.brasaro.order.order_confirm_web

internal class Order3dSecureViewModelOnCreate(private val viewModel: Order3dSecureViewModel) :
    suspend (Order3dSecureState) -> Unit {

    /**
     * Any state closes the dialog; the value itself is not read.
     */
    override suspend fun invoke(value: Order3dSecureState) {
        viewModel.dialog.close()
    }
}
