package app.auth.models

import kotlinx.serialization.Serializable

/** Body of the first sign-in step, POST /ev-driver/login/init. */
@Serializable
data class LoginInitRequest(
    val email: String,
    val password: String,
    val passwordConfirmation: String,
)
