package fi.melranex.features.ixretra

import android.view.View
import app.ui3.BaseBindingFeatureFragment
import Bindings.BindingUtil
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeCallback
import app.databinding.IxreTraBinding4 as FragmentHomeSetupScanCodeBinding
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import app.ui.CodeAcceptedState
import app.ui.DisabledState
import app.ui.RequestErrorState
import scanner.FormatDecoderFactory
import app.listeners2.ToolbarController
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The View to handle the homeSetup QR-code scan.
 * It opens a camera view configured to scan QR codes and opens the home setup
 * once the charge status becomes [DisabledState].
 */
class HomeSetupScanCodeFragment : BaseBindingFeatureFragment<FragmentHomeSetupScanCodeBinding>(R.layout.home_setup_scan_code_fragment, 1) {

    /**
     * NONE skips locking, so first access to these properties must not race across threads.
     */
    val homeSetupViewModel: HomeSetupViewModel by lazy(LazyThreadSafetyMode.NONE) {
        createViewModel()
    }

    /** The scan screen's own (cleared as typing the code pops it), so it answers only the codes that it scanned. */
    val scanCodeViewModel: HomeSetupScanCodeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    val barcodeCallback = BarcodeCallback { barcodeResult ->
        scanCodeViewModel.handleCodeScan(barcodeResult.text)
    }

    override fun onPause() {
        super.onPause()
        (dataBinding as FragmentHomeSetupScanCodeBinding).scannerView.b()
    }

    /**
     * Permission is checked on every resume because it can be revoked while the fragment is
     * paused.
     */
    override fun onResume() {
        super.onResume()
        homeSetupViewModel.checkCameraPermission()
        (dataBinding as FragmentHomeSetupScanCodeBinding).scannerView.c()
    }

    override fun addObservers(handler: FlowsHandler) = with(handler) {
        /** Resume scanning on every scan code event */
        handle(scanCodeViewModel.eventFlow) {
            (dataBinding as FragmentHomeSetupScanCodeBinding).scannerView.c()
        }

        /** Opens the home setup once the status is [DisabledState] */
        handle(homeSetupViewModel.codeFlow) { chargeStatus ->
            when (chargeStatus) {
                is DisabledState -> scanCodeViewModel.openHomeSetup()
                is RequestErrorState -> {
                }
                else -> {
                }
            }
        }

        /** Handle hide/show codeScanner*/
        handle(homeSetupViewModel.statusFlow) { status ->
            if (status) {
                (dataBinding as FragmentHomeSetupScanCodeBinding).scannerView.a(barcodeCallback)
            } else {
                (dataBinding as FragmentHomeSetupScanCodeBinding).scannerView.b()
            }
        }
    }

    /**
     * Back press and the toolbar end action both go to scanCodeViewModel::back.
     */
    override fun onBackPressed(): () -> Unit = scanCodeViewModel::back

    override fun onBindingCreated(viewBinding: FragmentHomeSetupScanCodeBinding) {
        val binding = viewBinding as FragmentHomeSetupScanCodeBinding

        /** Configure the toolbar and let the scan code view model handle its end action */
        ToolbarController.showDefaultSecondaryButton(navigation)
        navigation.updateStartButtonVisibility()
        navigation.hideView()
        navigation.endAction = scanCodeViewModel::back

        /** Bind the view model and reset the charge status */
        binding.viewModel = homeSetupViewModel
        // Touching the lazy property creates the view model here rather than on the first scan or
        // click.
        scanCodeViewModel
        // Replaces any earlier status, such as a DisabledState from a previous scan, so the
        // codeFlow observer does not reopen home setup from it.
        homeSetupViewModel.codeFlow.value = CodeAcceptedState

        /** Scannerview initialization settings*/
        binding.scannerView.viewFinder.visibility = View.GONE
        // Only QR codes are decoded; other barcode formats never reach barcodeCallback.
        binding.scannerView.barcodeView.decoderFactory = FormatDecoderFactory(listOf(BarcodeFormat.QR_CODE))
        binding.scannerView.setStatusText("")

        /** Initialize handlerClick functions */
        // The title opens typing the code by hand; the action button opens the app's settings (its camera permission).
        binding.titleText.setOnClickListener(HomeSetupScanCodeClickListener(this, 0))
        binding.actionButton.setOnClickListener(HomeSetupScanCodeClickListener(this, 1))
    }
}
