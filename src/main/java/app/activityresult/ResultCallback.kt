package app.activityresult

import androidx.activity.result.ActivityResultCallback

// kind 0 forwards a single permission result, any other kind a map of permission results.
class ResultCallback(
    val owner: HostBinding<*>,
    val kind: Int,
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (kind) {
            // kind must match the owner's class, or the cast throws; tryEmit returns without
            // waiting for collectors.
            0 -> (owner as SinglePermissionRequest).resultFlow.tryEmit(result as Boolean)
            else -> (owner as MultiplePermissionsRequest).resultFlow.tryEmit(result as Map<String, Boolean>)
        }
    }
}
