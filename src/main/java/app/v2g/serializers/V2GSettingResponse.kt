package app.v2g.serializers

import kotlinx.serialization.Serializable

/** The V2G settings of GET and PATCH /customers/settings/v2g. */
@Serializable
data class V2GSettingResponse(val chargeLevel: Double = 0.0, val stopTime: Double = 0.0)

/** Body of PATCH /station/start that turns V2G on or off for a charge. */
@Serializable
data class V2GToggleRequest(val v2g: Boolean = false, val chargeId: Int = 0)
