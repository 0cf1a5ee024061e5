/*
 * Abstract binding base that fixes a LinearLayout container at construction and leaves a mutable
 * Boolean flag for subclasses to set through setFlag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class LinearBooleanBinding extends Bindings.BindingUtil {
    public final LinearLayout mContainer;
    public Boolean mFlag;

    public LinearBooleanBinding(Object obj, View view, LinearLayout linearLayout) {
        super(0, view, obj);
        this.mContainer = linearLayout;
    }

    public abstract void setFlag(Boolean bool);
}
