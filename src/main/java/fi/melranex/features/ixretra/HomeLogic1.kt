/*
 * Boolean handler: on false it refreshes home charger notifications and swallows any failure; true
 * does nothing.
 */
package fi.melranex.features.ixretra

internal class HomeLogic1(
    private val outer: HomeLogic,
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(value: Boolean) {
        if (value) {
        } else {
            runCatching { this.outer.refreshHomeChargerNotifications() }
        }
    }
}
