/*
 * Shows the seller notification dialog, binding the view model to its layout and recording one
 * more showing each time the layout is ready.
 */
package fi.melranex.features.sellernotifications

import binding.LayoutBinding
import app.databinding.ZalbeTixBinding
import fi.melranex.R
import app.ui3.ControlledFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ZalbeTixDialogFragment :
    ControlledFragment<LayoutBinding>(R.layout.dialog_seller_notification) {
    /**
     * Created on first use without locking, which relies on it being read only from the main
     * thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        viewModelSupplier.getViewModel<ZalbeTixViewModel>()
    }

    override fun onPresenterReady(binding: LayoutBinding) {
        val presenter = binding as ZalbeTixBinding
        presenter.setNotification(viewModel)
        // Runs in the view model's scope, so the decrement is not tied to the fragment's view.
        viewModel.launch { viewModel.updateShownBody() }
    }
}
