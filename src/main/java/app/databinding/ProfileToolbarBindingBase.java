package app.databinding;

import Bindings.BindingUtil;
import android.view.View;

/**
 * Base of ProfileToolbarBinding (fragment_toolbar_base), a toolbar layout with no bound variables.
 */
public abstract class ProfileToolbarBindingBase extends BindingUtil {
    public ProfileToolbarBindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
