package fi.melranex.features.ixretra

/** The pages of the home charger setup, in the order that back steps through them; position is the pager's page. */
enum class HomeSetupScreens(@JvmField val position: Int) {
    ProInstalled(0),
    EnterCode(1),
    ChooseLocation(2),
    PersonalizeCharger(3),
    Loading(4);

    val page get() = position
}
