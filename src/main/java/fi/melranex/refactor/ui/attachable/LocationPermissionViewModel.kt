package fi.melranex.refactor.ui.attachable

import android.Manifest
import androidx.annotation.StringRes
import attach.AttachTarget
import fi.melranex.R
import kotlinx.coroutines.coroutineScope
import util.hasPermissions
import app.ui3.ActivityResultOwner
import app.activityresult.HostBinding
import app.activityresult.MultiplePermissionsRequest

/**
 * ViewModel that provides the ability to request location permissions from
 * the Android system.
 *
 * [requestLocationPermissions] is a convenience method for requesting
 * permissions with the standard set of strings.
 */
class LocationPermissionViewModel(
    private val owner: MultiplePermissionsRequest,
    private val navigator: NavigationViewModel,
    private val contextProvider: ActivityResultOwner,
) : HostBinding<Unit>() {
    /**
     * Nothing to bind for this model.
     */
    override fun attach(target: AttachTarget) =

        Unit


    /**
     * Checks against both entries of LOCATION_PERMISSIONS.
     */
    suspend fun hasPermissions(): Boolean {
        val context = contextProvider.activity()

        return context.hasPermissions(*LOCATION_PERMISSIONS)
    }

    /**
     * All four arguments must be string resource ids; they are resolved to text before the prompt
     * is shown.
     */
    suspend fun request(
        @StringRes title: Int,
        @StringRes body: Int,
        @StringRes yes: Int,
        @StringRes cancel: Int,
    ) =
        coroutineScope {
            requestPermissionsWithText(
                owner = owner,
                navigator = navigator,
                title = getString(title),
                body = getString(body),
                confirmButton = getString(yes),
                cancelButton = getString(cancel),
            )
        }

    companion object {
        /**
         * Fine and coarse location are checked and requested as one set.
         */
        private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )

        /**
         * Uses the location title and body with the generic OK and Cancel buttons.
         */
        suspend fun LocationPermissionViewModel.requestLocationPermissions() =
            request(
                title = R.string.LOCATION_PERMISSION_TITLE,
                body = R.string.LOCATION_PERMISSION_BODY,
                yes = R.string.General_Ok,
                cancel = R.string.ChoiceDialog_Cancel,
            )
    }
}
