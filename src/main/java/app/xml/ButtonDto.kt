/*
 * Models a serialized "button" with a label and a target url, which is written and read under the
 * name "href".
 */
package app.xml

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement

@Serializable
@SerialName("button")
data class ButtonDto(
    val label: String,
    @SerialName("href")
    val url: String,
) {

    override fun toString(): String {
        return "EonNotificationButtonDto(label=$label, url=$url)"
    }
}
