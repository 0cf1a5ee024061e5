/*
 * Acts as a no-argument callback that collapses the sheet on the view model it was built with.
 */
package charging.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import fi.melranex.logic.charging.ChargingBottomSheetViewModel;

public final class RefreshStateAction implements Function0<Unit> {
    public final ChargingBottomSheetViewModel owner;

    public RefreshStateAction(ChargingBottomSheetViewModel chargingBottomSheetViewModel) {
        this.owner = chargingBottomSheetViewModel;
    }

    @Override
    public final Unit invoke() {
        ChargingBottomSheetViewModel chargingBottomSheetViewModel = this.owner;
        // Calling this method is the only effect, and the result is always Unit.
        chargingBottomSheetViewModel.collapseSheet();
        return Unit.INSTANCE;
    }
}
