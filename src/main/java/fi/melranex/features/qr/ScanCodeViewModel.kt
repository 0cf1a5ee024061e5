/*
 * Turns scanned text into an EVSE lookup and publishes its progress on stateFlow as idle, loading,
 * success or error for the fragment to observe. uiState is the permission manager's flow, passed
 * through unchanged. The remaining methods each launch a job that hands off to navigation or
 * permission handling.
 */
package fi.melranex.features.qr

import app.coroutines.BaseViewModel
import app.evse.flow.ActionScanCodeFragmentToScannedEvseResultFragment
import evse.EvseError
import evse.EvseIdle
import evse.EvseLoading
import app.evse.flow.EvseResult
import app.evse.flow.Success
import fi.melranex.refactor.ui.attachable.CameraPermissionViewModel
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import fi.melranex.sharedlogic.feature.station.EvseRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.serial.StationEvsesRequestBody

class ScanCodeViewModel(
	private val evseRepository: EvseRepository,
	private val nav: NavigationViewModel,
	private val permissionManager: CameraPermissionViewModel,
) : BaseViewModel() {

	val stateFlow = MutableStateFlow<EvseResult>(EvseIdle)
	val uiState: StateFlow<Boolean> = permissionManager.isPermissionGranted

	fun barcodeResult(scannedText: String?) {
		launchJob {
			// Null text ends the job normally, so the state is left as it was and no error is
			// shown.
			if (scannedText == null) {
				return@launchJob
			}
			// The id is the last path segment of a URL, unless it is given as the "evseid" query parameter
			val url = scannedText.toHttpUrlOrNull()
			val lastPathSegment = url?.pathSegments?.lastOrNull()
			var evseIdFromQrCode: String = scannedText
			// Example: a URL whose path ends in ABC123 gives ABC123, unless it carries evseid=X1,
			// which gives X1; text that does not parse as an http or https URL, such as ABC123, is
			// used whole.
			if (url != null && lastPathSegment != null) {
				evseIdFromQrCode = url.queryParameter("evseid") ?: lastPathSegment
			}

			stateFlow.value = EvseLoading

			val evse = evseRepository.stationRepository.remoteApis.api
				.submitEvseById(StationEvsesRequestBody(evseIdFromQrCode))
			// Success carries the response and the id used, which openScannedEvseResult passes on
			// as navigation arguments.
			stateFlow.value = Success(evse, evseIdFromQrCode)
		}.invokeOnCompletion { cause ->
			if (cause != null) {
				stateFlow.value = EvseError
			}
		}
	}

	fun openScannedEvseResult(success: Success) {
		launchJob {
			// Resetting to idle before navigating keeps a later collector of stateFlow from seeing
			// the same success and opening the result again.
			stateFlow.value = EvseIdle
			nav.pushDirection(
				ActionScanCodeFragmentToScannedEvseResultFragment(
					stationDto = success.stationAsJson,
					evseId = success.evseId,
				),
			)
		}
	}

	fun openSettings() {
		launchJob {
			nav.openAppSettings()
		}
	}

	fun checkCameraPermission() {
		launchJob {
			permissionManager.checkCameraPermission()
		}
	}

	fun close() {
		launchJob {
			nav.close(2131363304, false)
		}
	}
}
