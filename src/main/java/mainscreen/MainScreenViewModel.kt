package mainscreen

import app.coroutines.BaseViewModel
import fi.melranex.logic.charging.RequestChargeStatus
import fi.melranex.refactor.BottomSheetMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** MainScreenActivity's view model, which Koin builds over the charge-status request that the screen makes as it starts. */
class MainScreenViewModel(val requestChargeStatus: RequestChargeStatus) : BaseViewModel() {
    /** The mode of the screen's bottom sheet: it starts partly shown. */
    val bottomSheetMode: StateFlow<BottomSheetMode> = MutableStateFlow(BottomSheetMode.MoveOptions.Partially)
}
