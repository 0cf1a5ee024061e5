/*
 * Abstract base holding the enabled and colorValue fields, which ColorBadgeBinding sets and then
 * reads in its g().
 */
package app.databinding;

import android.view.View;

public abstract class SwitchRowBinding extends Y.n_2 {
    public Boolean enabled;
    public Integer colorValue;

    public SwitchRowBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setEnabled(Boolean enabled);

}
