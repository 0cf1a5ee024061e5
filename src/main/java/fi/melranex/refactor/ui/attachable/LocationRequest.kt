/*
 * Asks for the location permissions in one suspending call and returns whether access was
 * obtained. It returns true at once when outer already holds the permissions. Otherwise it runs
 * the system multi-permission request through PermissionsInvoke. If that result map is empty or
 * any permission is denied, it suspends on a dialog shown through outer's navigator. The negative
 * button resumes with false. The positive button either asks again or opens the app settings and
 * checks the permissions on return.
 */
package fi.melranex.refactor.ui.attachable

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import fi.melranex.refactor.navigation.commonDialog
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class LocationRequest(
    private val outer: LocationPermissionViewModel,
    private val titleRes: Int,
    private val bodyRes: Int,
    private val confirmRes: Int,
    private val cancelRes: Int
) {
    suspend operator fun invoke(): Boolean {
        if (this.outer.hasPermissions()) {
            return true
        } else {
            // coroutineScope gives PermissionsInvoke a scope for its async wait and does not
            // return until the result map has arrived.
            val results = coroutineScope {
                PermissionsInvoke(
                    this@LocationRequest.outer.owner,
                    LocationPermissionViewModel.LOCATION_PERMISSIONS.copyOf()
                ).invoke(this)
            }
            // An empty result map does not count as granted, although all() is true when there are
            // no entries.
            if (results.isNotEmpty() && results.values.all { it }) {
                return true
            } else {
                // The caller stays suspended until a dialog button resumes cont; if the caller is
                // cancelled, cont is no longer active, which the isActive checks guard against.
                return suspendCancellableCoroutine { cont ->
                    outer.launchJob {
                        outer.navigator.showDialog(
                            outer.commonDialog(
                                "GrantLocationAccess",
                                negative = {
                                    if (cont.isActive) {
                                        cont.resume(false)
                                    }
                                },
                                titleRes = this@LocationRequest.titleRes,
                                bodyRes = this@LocationRequest.bodyRes,
                                confirmRes = this@LocationRequest.confirmRes,
                                cancelRes = this@LocationRequest.cancelRes,
                                positive = {
                                    val activity: Activity = this@LocationRequest.outer.contextProvider.awaitActivity()
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                                            activity,
                                            Manifest.permission.ACCESS_FINE_LOCATION
                                        )
                                    ) {
                                        // When Android reports that a rationale should be shown,
                                        // the permission can still be requested in-app, so the
                                        // Boolean from that request is passed straight back.
                                        val had = with(LocationPermissionViewModel) { this@LocationRequest.outer.requestLocationPermissions() }
                                        if (cont.isActive) {
                                            cont.resume(had)
                                        }
                                    } else {
                                        // Send the user to the app settings, then check the permissions again
                                        this@LocationRequest.outer.navigator.openSettingsAwait()
                                        // Once the settings screen is left, the current permission
                                        // state decides the result.
                                        cont.resume(outer.hasPermissions())
                                    }
                                }
                            )
                        )
                    }
                    // This Unit only ends the lambda; the real value comes from cont.resume.
                    Unit
                }
            }
        }
    }
}
