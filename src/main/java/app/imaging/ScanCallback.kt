/*
 * Receives barcode results for one of two scanning screens, chosen by kind. Kind 0 stops the
 * scanner, cancels the listener's timer if active, and posts a kind 1 MultiTaskRunnable to the
 * listener's handler, passing itself so the runnable can reach the listener through owner. Other
 * kinds ignore results with empty text; otherwise they pause the barcode view, cancel a shutdown
 * timer and hand the text to the view model. Result points are ignored.
 */
package app.imaging

import com.google.zxing.ResultPoint
import fi.melranex.features.ixretra.HomeSetupScanCodeFragment
import app.barcode.MultiTaskRunnable
import app.databinding.IxreTraBinding4

class ScanCallback(
    val owner: Any,
    val kind: Int,
) : CommonDialogHandler {

    override fun onBarcodeResult(barcode: BarcodeResult) {
        when (kind) {
            0 -> {
                val listener = owner as ListenerCallback
                listener.scanner.stop()
                val timer = listener.timer
                // The check and the cancel happen under the timer's lock, so no other code
                // synchronized on the same timer can run between them.
                synchronized(timer) {
                    if(timer.active) {
                        timer.cancel()
                    }
                }
                listener.handler.post(MultiTaskRunnable(1, this, barcode))
            }

            else -> {
                val barcodeResult = barcode.result
                // Null or empty text leaves the scanner running and the view model untouched.
                if(!barcodeResult.text.isNullOrEmpty()) {
                    owner as HomeSetupScanCodeFragment
                    var binding = (owner.presenter.binding as IxreTraBinding4)
                    binding.barcodeView.pause()
                    val timer = ShutdownTimer(owner.requireActivity())
                    synchronized(timer) {
                        if(timer.active) {
                            timer.cancel()
                        }
                    }
                    owner.homeSetupViewModel.onCodeScanned(barcodeResult.text)
                }
            }
        }
    }

    override fun onResultPoints(resultPoints: List<ResultPoint>) {
    }
}
