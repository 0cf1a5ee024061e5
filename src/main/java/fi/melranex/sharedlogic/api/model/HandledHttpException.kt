package fi.melranex.sharedlogic.api.model

import app.constant.AnalyticsEvents
import kotlinx.serialization.Serializable
import api.serialization.Validation

/**
 * Both codes become 900 when they are not given.
 */
@Serializable
data class HandledHttpException(
    val url: String? = null,
    val errorCode: Int = 900,
    val statusCode: Int = 900,
    val apiMessage: String = "",
    val validation: Validation? = null,
    val analyticsEvent: AnalyticsEvents? = null
) : Exception()
