package app.v2g.serializers

import kotlinx.serialization.Serializable

/** The V2G settings of GET and PATCH /customers/settings/v2g. */
@Serializable(with = V2GSettingResponseSerializer::class)
data class V2GSettingResponse(val chargeLevel: Double = 0.0, val stopTime: Double = 0.0) {
    // A field that was not read keeps its default, so the mask adds nothing.
    internal constructor(seen: Int, chargeLevel: Double, stopTime: Double) : this(chargeLevel, stopTime)
}

/** Body of PATCH /station/start that turns V2G on or off for a charge. */
@Serializable(with = ToggleV2GRequestBodySerializer::class)
data class V2GToggleRequest(val chargeId: Int = 0, val v2g: Boolean = false) {
    internal constructor(seen: Int, chargeId: Int, v2g: Boolean) : this(chargeId, v2g)
}
