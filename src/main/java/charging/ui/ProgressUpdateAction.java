/*
 * Turns a value and maximum pair into the view model's swipe offset, holding the offset at 1.0
 * while a swipe is under way.
 */
package charging.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import fi.melranex.logic.charging.ChargingBottomSheetViewModel;

public final class ProgressUpdateAction implements Function2<Float, Float, Unit> {
    public final ChargingBottomSheetViewModel owner;

    public ProgressUpdateAction(ChargingBottomSheetViewModel chargingBottomSheetViewModel) {
        this.owner = chargingBottomSheetViewModel;
    }

    @Override
    public final Unit invoke(Float value, Float maxValue) {
        float current = value;
        float maximum = maxValue;
        ChargingBottomSheetViewModel chargingBottomSheetViewModel = this.owner;
        // Otherwise the offset is the ratio, so 30 of 120 gives 0.25. A maximum of 0 gives
        // infinity or NaN under float division rather than an exception.
        chargingBottomSheetViewModel.getSwipeOffset().setValue(chargingBottomSheetViewModel.isSwiping().getValue() ? 1.0f : current / maximum);
        return Unit.INSTANCE;
    }
}
