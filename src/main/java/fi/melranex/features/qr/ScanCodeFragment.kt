/*
 * Shows a camera barcode view that decodes QR codes and hands each decoded text to
 * ScanCodeViewModel, then drives the screen from two of its flows. The permission flow gates the
 * camera: true resumes it and arms a decode, false pauses it. The result flow moves the screen
 * through idle, loading (camera paused, animation running), error (decode rearmed, snackbar shown)
 * and success, which goes back to the view model for navigation.
 */
package fi.melranex.features.qr

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import app.databinding.QrScannerBinding
import evse.EvseError
import evse.EvseIdle
import evse.EvseLoading
import app.evse.flow.Success
import app.ui.helpers.setAnimationActive
import app.ui.helpers.setVisibleOrInvisible
import fi.melranex.core.data.FlowsHandler
import app.ui3.BaseBindingFeatureFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import scanner.ActionBarcodeResult
import scanner.BarcodeListener
import scanner.FormatDecoderFactory

class ScanCodeFragment :
	BaseBindingFeatureFragment<QrScannerBinding>(2131558578, 0),
	BarcodeListener {

	val viewModel: ScanCodeViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

	fun resumeScanning() {
		// Returns at once while the permission flow is false, so this path does not start the
		// camera without permission.
		if (!viewModel.uiState.value) {
			return
		}
		setScanningState(false)
		bindingHolder.requireBinding().barcodeView.resume()
		// Arms a single decode with this fragment as the listener; it is armed again here and in
		// the error branch, but not on idle.
		bindingHolder.requireBinding().barcodeView.decodeSingle(this)
	}

	override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
		// Do nothing
	}

	override fun barcodeResult(result: ActionBarcodeResult) {
		// Only the text is forwarded; the view model parses it and publishes the outcome on
		// stateFlow, which the second observer below handles.
		viewModel.barcodeResult(result.text)
	}

	override fun onPause() {
		super.onPause()
		bindingHolder.requireBinding().barcodeView.pause()
	}

	override fun onResume() {
		super.onResume()
		// Permission is rechecked on each resume; if the check changes the permission flow, the
		// first observer below resumes or pauses the camera.
		viewModel.checkCameraPermission()
		resumeScanning()
	}

	override fun addObservers(flows: FlowsHandler) {
		flows.observe({ enabled: Boolean ->
			if (enabled) {
				resumeScanning()
			} else {
				bindingHolder.requireBinding().barcodeView.pause()
			}
		}, viewModel.uiState)

		flows.observe({ scanResult ->
			when (scanResult) {
				is EvseIdle -> {
					// Idle resumes the preview without arming a decode.
					bindingHolder.requireBinding().barcodeView.resume()
					setScanningState(false)
				}

				is EvseLoading -> {
					// Pausing keeps the camera from scanning again while the lookup runs.
					bindingHolder.requireBinding().barcodeView.pause()
					setScanningState(true)
				}

				is EvseError -> {
					// An error arms a new decode so the user can scan again straight away.
					bindingHolder.requireBinding().barcodeView.resume()
					bindingHolder.requireBinding().barcodeView.decodeSingle(this@ScanCodeFragment)
					setScanningState(false)

					val snack = Snackbar.make(
						bindingHolder.requireBinding().root,
						2132018598,
						Snackbar.LENGTH_LONG,
					)
					// The message may take up to three lines and gets its own colour; the cast
					// expects the snackbar's first child to be its content layout.
					val snackView = snack.view as ViewGroup
					(snackView.findViewById<View>(R.id.snackbar_text) as? TextView)?.maxLines = 3
					val textColor = ContextCompat.getColor(
						bindingHolder.requireBinding().root.context,
						2131101017,
					)
					(snackView.getChildAt(0) as SnackbarContentLayout).messageView.setTextColor(textColor)
					snack.show()
				}

				is Success -> {
					viewModel.openScannedEvseResult(scanResult)
				}
			}
		}, viewModel.stateFlow)
	}

	override fun onBindingCreated(binding: QrScannerBinding) {
		binding.viewModel = viewModel

		val barcodeFormats = arrayListOf(BarcodeFormat.QR_CODE)
		binding.barcodeView.apply {
			// Restricts decoding to QR codes only.
			barcodeView?.decoderFactory = FormatDecoderFactory(barcodeFormats)
			setStatusText("")
			statusView?.textAlignment = View.TEXT_ALIGNMENT_CENTER
		}
	}

	/**
	 * true shows the torch icon and runs the animation and hides the logo; false does the reverse.
	 */
	fun setScanningState(scanning: Boolean) {
		bindingHolder.requireBinding().logoImage.setVisibleOrInvisible(!scanning)
		bindingHolder.requireBinding().torchIcon.setVisibleOrInvisible(scanning)
		bindingHolder.requireBinding().videoAnimation.setAnimationActive(scanning)
	}
}
