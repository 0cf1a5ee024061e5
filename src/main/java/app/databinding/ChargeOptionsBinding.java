package app.databinding;

import android.view.View;

import fi.melranex.customview.SwipeView;

/**
 * Binding of the charging sheet's swipe row, included in ChargingDetailBindingBase as options; the
 * screens that hold the sheet set and clear the swipe view's listeners.
 */
public abstract class ChargeOptionsBinding extends Y.n_2 {
    public final SwipeView swipeView;

    public ChargeOptionsBinding(Object bindingComponent, View root, SwipeView swipeView) {
        super(0, root, bindingComponent);
        this.swipeView = swipeView;
    }
}
