package fi.melranex.features.alravia

/**
 * The map's two info-dialog flags as the map screen's collectors set them: the impact info
 * ([dcOnlyFlag]) and the CO2 cashback info ([superchargerFlag]); each hands its value on.
 */
class InfoDialogFlags(impact: (Boolean) -> Unit, cashback: (Boolean) -> Unit) {
    val dcOnlyFlag = Flag(impact)
    val superchargerFlag = Flag(cashback)

    class Flag(private val onSet: (Boolean) -> Unit) {
        fun set(value: Boolean) = onSet(value)
    }
}
