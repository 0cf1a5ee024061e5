/*
 * Describes a banner by visibility, title and description; the no-argument form gives a hidden,
 * empty banner.
 */
package app.profile.flow

data class NotificationBannerDisplayable(
    val visible: Boolean,
    val title: String,
    val description: String
) {
    constructor() : this(false, "", "")
}
