package app.constant

/** The charging socket types of the map filter; [toString] is the key of UserSettings.filterSocketTypes. */
enum class SocketTypes(private val label: String) {
    CHADEMO("CHAdeMO"), CCS("CCS"), TYPE_1("Type 1"), MENNEKES("Mennekes"), SCHUKO("Schuko"), TYPE_J("Type J");

    override fun toString() = label
}
