package fi.melranex.refactor.ui.attachable

import android.Manifest
import androidx.annotation.StringRes
import fi.melranex.R
import kotlinx.coroutines.coroutineScope
import app.ui.helpers.hasPermissions
import app.activityresult.ComponentActivityBinding
import app.coroutines.BaseViewModel
import app.activityresult.MultiplePermissionsRequest

/**
 * ViewModel that provides the ability to request location permissions from
 * the Android system.
 *
 * [requestLocationPermissions] is a convenience method for requesting
 * permissions with the standard set of strings.
 */
class LocationPermissionViewModel(
    internal val owner: MultiplePermissionsRequest,
    internal val navigator: NavigationViewModel,
    internal val contextProvider: ComponentActivityBinding,
) : BaseViewModel(0) {

    /**
     * Checks against both entries of LOCATION_PERMISSIONS.
     */
    suspend fun hasPermissions(): Boolean {
        val context = contextProvider.activity()

        return context.hasPermissions(*LOCATION_PERMISSIONS)
    }

    /**
     * All four arguments must be string resource ids; the prompt's dialog resolves them to text.
     */
    suspend fun request(
        @StringRes title: Int,
        @StringRes body: Int,
        @StringRes yes: Int,
        @StringRes cancel: Int,
    ) =
        coroutineScope {
            LocationRequest(this@LocationPermissionViewModel, title, body, yes, cancel)()
        }

    companion object {
        /**
         * Fine and coarse location are checked and requested as one set.
         */
        internal val LOCATION_PERMISSIONS = arrayOf(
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
