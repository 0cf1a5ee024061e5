package fi.melranex.refactor

/** The mode of MainScreenActivity's bottom sheet; the MoveOptions modes are those in which the sheet moves. */
sealed interface BottomSheetMode {
    enum class MoveOptions : BottomSheetMode {
        Partially;

        companion object {
            val All: List<MoveOptions> get() = entries
        }
    }
}
