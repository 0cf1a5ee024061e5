package fi.melranex.logic.charging

import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateSetter(
    private val behavior: BottomSheetBehavior<*>
) {

    /**
     * Forwards each behaviorState value unchanged.
     */
    suspend operator fun invoke(state: Int) {
        behavior.state = state
    }

}
