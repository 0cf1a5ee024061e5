/*
 * Tracks whether the camera permission is held in permissionGranted, a state flow a caller may
 * pass in and observe through isPermissionGranted. onCreate keeps it current by rechecking the
 * activity's permissions on every resume. checkCameraPermission instead sets it from request(),
 * which may prompt the user.
 */
package fi.melranex.refactor.ui.attachable

import android.Manifest.permission.CAMERA
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.activityresult.SinglePermissionRequest as PermissionViewModel
import app.activityresult.ComponentActivityBinding as AttachableViewModel
import app.ui.helpers.hasPermissions
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * An attachable for handling Camera permission.
 * */

class CameraPermissionViewModel(
    private val permissionRepository: PermissionViewModel,
    val permissionGranted: MutableStateFlow<Boolean> = MutableStateFlow(false),
) : AttachableViewModel() {
    val isPermissionGranted get() = permissionGranted

    suspend fun checkCameraPermission() = setPermissionGranted(request())

    /**
     * Suspends until the activity's lifecycle is destroyed, so the caller's coroutine stays here;
     * the activity must be a LifecycleOwner.
     */
    suspend fun onCreate() {
        (getActivity() as LifecycleOwner).let {
            it.lifecycle
                .repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    permissionGranted.value = getActivity().hasPermissions(CAMERA)
                }
        }
    }

    private suspend fun setPermissionGranted(enabled: Boolean) {
        permissionGranted.value = enabled
    }

    // Returns false without asking when a rationale should be shown first.
    suspend fun request(): Boolean {
        val context = getActivity() as ComponentActivity
        if (context.shouldShowRequestPermissionRationale(CAMERA)) {
            return false
        }
        if (context.hasPermissions(CAMERA)) {
            return true
        }
        // Only this path prompts the user, and its answer becomes the result.
        return permissionRepository.request(CAMERA)
    }
}
