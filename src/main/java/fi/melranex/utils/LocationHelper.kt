/*
 * Keeps the fused location provider sending high-accuracy fixes and records whether the user
 * turned down the location settings prompt. When a settings check fails with a resolvable
 * exception, handleSettingsFailure reads the stored rejection flag and, unless it is set, opens
 * the resolution dialog with request code 5. The result comes back through onActivityResult, which
 * either starts updates or stores a rejection. onFineLocationGranted clears the flag and starts
 * updates. The same callback object is passed to both start and stop, so stopping detaches what
 * starting registered.
 */
package fi.melranex.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import android.os.Looper
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationRequest as Priority
import app.di.lambdas.CoroutineLauncher
import flows.createFlowsHandler
import extensions.launch
import fi.melranex.data.local.UserPreferencesFlows
import fi.melranex.data.store.disk.SharedPreferencesStore
import kotlinx.coroutines.flow.first

class LocationHelper(val localSource: UserPreferencesFlows) : CoroutineLauncher by createFlowsHandler() {
    /**
     * Asks for a fix about every 5000 ms, but accepts one as often as every 1000 ms when fixes are
     * available sooner.
     */
    val locationRequest = LocationRequest.create().apply {
        setInterval(5000L)
        setFastestInterval(1000L)
        setPriority(Priority.PRIORITY_HIGH_ACCURACY)
    }

    /**
     * Kept as one instance because removeLocationUpdates looks up the registration by this
     * callback object.
     */
    val locationCallback = LocationHelperCallback(this)

    /** [Companion.handleSettingsFailure] for this helper. */
    fun handleSettingsFailure(activity: Activity, exception: Exception) =
        Companion.handleSettingsFailure(this, activity, exception)

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int) {
        when (requestCode) {
            // Request code of the location settings resolution
            5 -> {
                if (resultCode == Activity.RESULT_OK) {
                    startLocationUpdates(activity)
                } else {
                    // Any result other than RESULT_OK, such as a cancelled dialog, sets the
                    // rejection flag. The write casts the store to SharedPreferencesStore.
                    launch { (localSource.store as SharedPreferencesStore).put("userRejectedFineLocation", true) }
                }
            }
        }
    }

    /**
     * The caller must already hold location permission, because the lint check is suppressed here.
     * Fixes are delivered on the main looper.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates(activity: Activity) {
        LocationServices.getFusedLocationProviderClient(activity)
            .requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    fun stopLocationUpdates(activity: Activity) {
        LocationServices.getFusedLocationProviderClient(activity).removeLocationUpdates(locationCallback)
    }

    companion object {
        fun handleSettingsFailure(helper: LocationHelper, activity: Activity, exception: Exception) {
            helper.launch {
                // Takes only the flag's current value. Exceptions that are not
                // ResolvableApiException fall through the when and are ignored.
                val userAlreadyRejected = helper.localSource.userRejectedFineLocation.first()
                when (exception) {
                    is ResolvableApiException ->
                        if (!userAlreadyRejected) {
                            try {
                                // Show the resolution dialog; the result arrives in onActivityResult().
                                val resolution = exception.status.resolution
                                if (resolution != null) {
                                    activity.startIntentSenderForResult(
                                        resolution.intentSender,
                                        5,
                                        null,
                                        0,
                                        0,
                                        0
                                    )
                                }
                            } catch (sendEx: IntentSender.SendIntentException) {
                                // Ignore the error.
                                sendEx.printStackTrace()
                            }
                        }
                }
            }
        }

        fun onFineLocationGranted(helper: LocationHelper, activity: Activity) {
            // The flag reset runs in a launched coroutine, so updates can start before the write
            // finishes.
            helper.launch { (helper.localSource.store as SharedPreferencesStore).put("userRejectedFineLocation", false) }
            helper.startLocationUpdates(activity)
        }
    }
}
