package app.profile.flow

/** List checks of the charger rows and the home-charger editor. */
object ListChecker {
    /** True when the list holds at least one item. */
    @JvmStatic
    fun hasItems(list: Collection<*>) = list.isNotEmpty()

    /** True when the charger reports at least one feature (plug and charge). */
    @JvmStatic
    fun hasFeatures(list: Collection<*>) = hasItems(list)
}
