package store

import app.auth.models.PasswordResetRequestBody
import network.client.ApiV4
import java.util.Locale

/** Asks the backend to mail a password-reset link, in the device's language. */
class ChargeStationStore(val api: ApiV4) {
    suspend fun sendResetPassword(email: String) {
        api.newPasswordReset(PasswordResetRequestBody(email, Locale.getDefault().toLanguageTag().take(2)))
    }
}
