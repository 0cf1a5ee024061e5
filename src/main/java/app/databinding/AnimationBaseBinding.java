package app.databinding;

import android.view.View;

/**
 * Base of the country_code_cell and cell_weakly_tariffs_pricing bindings: each keeps its cell and
 * its view model in the two fields under its own names.
 */
public abstract class AnimationBaseBinding extends Y.n_2 {
    public Object firstView;
    public Object secondView;
    public Object mTariffsCell;
    public Object mViewModel;

    public AnimationBaseBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
