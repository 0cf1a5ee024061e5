/*
 * A validation error body in which each key maps to its list of messages.
 */
package api.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing errors field decodes as an empty map.
 */
@Serializable
@SerialName("fi.melranex.sharedlogic.api.model.HandledHttpException.Validation")
data class Validation(
    val errors: Map<String, List<String>> = mapOf()
)

/**
 * The generated serializer, exposed as a top-level value.
 */
val ValidationSerializer: KSerializer<Validation> = Validation.serializer()
