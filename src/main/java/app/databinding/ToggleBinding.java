/*
 * Abstract binding base holding a ConstraintLayout root and a public activeValue field, with no
 * observables registered. Subclasses implement setActive to apply a new value.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ToggleBinding extends Bindings.BindingUtil {

    public Boolean activeValue;

    public final ConstraintLayout rootLayout;

    public ToggleBinding(
            Object component,
            View view,
            ConstraintLayout rootLayout) {
        super(0, view, component);

        this.rootLayout = rootLayout;
    }

    public abstract void setActive(Boolean active);
}
