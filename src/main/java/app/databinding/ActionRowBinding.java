/*
 * Abstract binding base that adds nothing and passes its three constructor arguments straight to
 * Y.n_2.
 */
package app.databinding;

import android.view.View;

public abstract class ActionRowBinding extends Y.n_2 {

    public ActionRowBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
