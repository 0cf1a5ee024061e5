/*
 * Request body for starting a payment; every field is nullable and defaults to null.
 */
package app.payments.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.PaymentInitializeRequestBody")
data class PaymentInitializeRequestBody(
    val deviceId: String? = null,
    val lang: String? = null,
    val stationId: Int? = null
) {
    /**
     * Positional shortcut taking the station before the device; lang is always set to null.
     */
    constructor(stationId: Int?, deviceId: String?) : this(stationId = stationId, deviceId = deviceId, lang = null)
}
