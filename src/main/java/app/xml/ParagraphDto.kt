/*
 * Wraps the message text of one paragraph as a serializable "paragraph" element.
 */
package app.xml

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("paragraph")
data class ParagraphDto(val message: String) {

    override fun toString(): String {
        return "EonNotificationParagraphDto(message=$message)"
    }
}
