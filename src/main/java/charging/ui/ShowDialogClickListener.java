/*
 * A click listener that calls show on the helper's odometerDataStore whenever it fires.
 */
package charging.ui;

import android.view.View;

import fi.melranex.logic.charging.ChargingBottomSheetViewHelper;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final ChargingBottomSheetViewHelper owner;

    public ShowDialogClickListener(ChargingBottomSheetViewHelper chargingBottomSheetViewHelper) {
        this.owner = chargingBottomSheetViewHelper;
    }

    @Override
    public final void onClick(View view) {
        ChargingBottomSheetViewHelper chargingBottomSheetViewHelper = this.owner;
        // The clicked view is never read, so the same target is shown no matter which view the
        // listener is attached to.
        chargingBottomSheetViewHelper.odometerDataStore.show();
    }
}
