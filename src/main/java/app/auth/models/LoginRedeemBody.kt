package app.auth.models

import kotlinx.serialization.Serializable

/** Body of the second sign-in step, POST /ev-driver/login/redeem: the chosen account's seller. */
@Serializable(with = LoginRedeemBodySerializer::class)
data class LoginRedeemBody(val empSellerId: Int)
