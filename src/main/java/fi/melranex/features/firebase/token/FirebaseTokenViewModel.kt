/*
 * Keeps the device's messaging token in step with the user's notification choice. refresh fetches
 * the current token from Firebase and stores it locally. It then asks the server to register the
 * token or drop it, based on the user's notification setting and whether the system lets the app
 * post notifications.
 */
package fi.melranex.features.firebase.token

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import fi.melranex.sharedlogic.feature.firebase.domain.DeleteRemoteFirebaseToken
import fi.melranex.sharedlogic.feature.firebase.domain.GetUserNotificationsStatus
import fi.melranex.sharedlogic.feature.firebase.domain.SaveFirebaseTokenToLocal
import fi.melranex.sharedlogic.feature.firebase.domain.SendFirebaseTokenToRemote
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import app.ui.helpers.DebugLog
import app.coroutines.BaseViewModel

class FirebaseTokenViewModel(
    private val saveToken: SaveFirebaseTokenToLocal,
    private val sendToken: SendFirebaseTokenToRemote,
    private val deleteToken: DeleteRemoteFirebaseToken,
    private val getStatus: GetUserNotificationsStatus,
    private val context: Context,
) : BaseViewModel() {

    companion object {
        private val log = DebugLog("FirebaseNotifications")
    }

    /**
     * Suspends until the Firebase token task finishes; a failed task makes await throw, so refresh
     * stops before anything is saved.
     */
    private suspend fun getToken(): String = FirebaseMessaging.getInstance().token.await()

    suspend fun refresh() {
        val token = getToken()
        saveToken(token)
        log.log("Saved token to local: $token")
        // The token is saved locally on each successful fetch, before this choice; the system
        // check runs only when the user setting is true.
        if (
            getStatus().first() &&
            // Android 13 and newer need the runtime notification permission
            (if (Build.VERSION.SDK_INT < 33) {
                // Below API 33 there is no runtime permission to check, so the app-level
                // notification toggle is read instead.
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            } else {
                ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") ==
                    PackageManager.PERMISSION_GRANTED
            })
        ) {
            log.log("User has notifications enabled. Send token to server...")
            sendToken.invoke()
        } else {
            log.log("User has notifications disabled. Delete remote token...")
            deleteToken.invoke()
        }
    }
}
