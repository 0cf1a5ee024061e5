package bindings;

import android.view.View;

/**
 * Binding of the charging bar that the public map screen includes: the sheet that a bottom sheet
 * behaviour moves and the header button over it.
 */
public abstract class ChargingBarBinding extends Y.n_2 {
    public final View bottomSheet;
    public final View headerButton;

    public ChargingBarBinding(Object bindingComponent, View root, int localFieldCount, View bottomSheet, View headerButton) {
        super(localFieldCount, root, bindingComponent);
        this.bottomSheet = bottomSheet;
        this.headerButton = headerButton;
    }
}
