/*
 * Carries the details of a handled HTTP failure as a serializable exception, with 900 as the
 * default for both codes. Only the six constructor properties are serialized. Exception() gets no
 * arguments, so message stays null and apiMessage holds the text.
 */
package fi.melranex.sharedlogic.api.model

import app.constant.AnalyticsEvents
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.GeneratedSerializer
import api.serialization.Validation

@Serializable
data class HandledHttpException(
    val url: String? = null,
    val errorCode: Int = 900,
    val statusCode: Int = 900,
    val apiMessage: String = "",
    val validation: Validation? = null,
    val analyticsEvent: AnalyticsEvents? = null
) : Exception() {
    companion object {
        /** The element serializers by index, as HandledHttpExceptionSerializer reads them. */
        @OptIn(InternalSerializationApi::class)
        val childSerializers: Array<KSerializer<*>> get() = (serializer() as GeneratedSerializer<*>).childSerializers()
    }
}
