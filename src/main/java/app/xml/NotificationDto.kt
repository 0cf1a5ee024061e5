/*
 * Models a "popUp" notification with a title, status, paragraphs and one button. Input without a
 * displayFrequency decodes to DisplayFrequencyDto(), which means Int.MAX_VALUE times per "day".
 */
package app.xml

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement

@Serializable
@SerialName("popUp")
data class NotificationDto(
    @XmlElement(true)
    val title: String,
    @XmlElement(true)
    val status: Int,
    @XmlElement(true)
    val displayFrequency: DisplayFrequencyDto = DisplayFrequencyDto(),
    val paragraphs: List<ParagraphDto>,
    @XmlElement(true)
    val button: ButtonDto,
) {

    override fun toString(): String {
        return "EonNotificationDto(title=$title, status=$status, displayFrequency=$displayFrequency, paragraphs=$paragraphs, button=$button)"
    }
}
