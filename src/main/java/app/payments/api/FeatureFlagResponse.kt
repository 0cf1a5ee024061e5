/*
 * Holds one feature flag's name and enabled state, both nullable, with defaults of an empty string
 * and false. Instances are compared and hashed by both fields, and a null field hashes as 0
 * through Kotlin's nullable hashCode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.payments.api

import kotlinx.serialization.Serializable

@Serializable
class FeatureFlagResponse constructor(
    val name: String? = "",
    val enabled: Boolean? = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureFlagResponse) return false
        if (this.name != other.name) return false
        if (this.enabled != other.enabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.name.hashCode()
        result = 31 * result + this.enabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "FeatureFlagResponse(" + "name=" + this.name + ", enabled=" + this.enabled + ")"
    }

    companion object
}
