package fi.melranex.features.ixretra

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The setup step's view model, shared by the steps of one setup through its store. */
inline fun <reified T : ViewModel> Fragment.createViewModel(): T = getViewModel(ownerProducer = ::setupStore)

/**
 * The store that the steps of one home setup share: its navigation host's, which lives as long as that setup, so the
 * next setup starts afresh (the activity's outside a setup).
 */
fun Fragment.setupStore(): ViewModelStoreOwner =
    generateSequence(this) { it.parentFragment }.firstOrNull { it.parentFragment is HomeSetupHostFragment } ?: requireActivity()

/** The camera view's members under the short names the scan screen calls. */
internal fun DecoratedBarcodeView.a(callback: BarcodeCallback) = decodeContinuous(callback)

internal fun DecoratedBarcodeView.b() = pause()

internal fun DecoratedBarcodeView.c() = resume()

/** Whether the camera may be used; the scanner runs only while it may. */
@Suppress("UNCHECKED_CAST")
val HomeSetupViewModel.statusFlow: StateFlow<Boolean> get() = cameraPermissionGranted as StateFlow<Boolean>

/** A scanned code is checked as a typed one. */
fun HomeSetupScanCodeViewModel.handleCodeScan(code: String?) = viewModel.submitCode(code)

/** Signalled when scanning should go on (an error dialog was dismissed). */
val HomeSetupScanCodeViewModel.eventFlow get() = events

fun HomeSetupScanCodeViewModel.back() {
    launchJob { BackAction(this@back)() }
}

fun HomeSetupScanCodeViewModel.openHomeSetup() {
    launchJob { OpenHomeSetupAction(this@openHomeSetup)() }
}
