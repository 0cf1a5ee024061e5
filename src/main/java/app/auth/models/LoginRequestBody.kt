package app.auth.models

/** Sign-in body with email, brand and password, written by LoginRequestBodySerializer. */
data class LoginRequestBody(
    val email: String,
    val brand: String,
    val password: String,
)
