package fi.melranex.logic.charging

import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateSetter(
    private val behavior: BottomSheetBehavior<*>
) {

    /**
     * Forwards each behaviorState value but the transient dragging and settling, which the
     * behaviour refuses to be set to.
     */
    suspend operator fun invoke(state: Int) {
        if (state != BottomSheetBehavior.STATE_DRAGGING && state != BottomSheetBehavior.STATE_SETTLING) behavior.state = state
    }

}
