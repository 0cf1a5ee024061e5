/*
 * Abstract binding for a row with two image buttons, two labels, a divider and its root
 * ConstraintLayout. It also holds label, checked, visible and enabled variables, which the
 * concrete subclass fills through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ToggleRowBinding extends Bindings.BindingUtil {
    public final View divider;
    public final ImageButton firstButton;

    /** The end button, the one whose click runs the toolbar's end action. */
    public ImageButton getEndButton() {
        return firstButton;
    }
    public final ImageButton secondButton;

    /** The start button under the name the tab screens hide it by. */
    public ImageButton getActionButton() {
        return secondButton;
    }
    public final TextView firstLabel;
    public final TextView secondLabel;
    /**
     * Boxed and non-final; each stays null until the subclass stores a value.
     */
    public String label;
    public Boolean checked;
    public Boolean visible;
    public Boolean enabled;
    public final ConstraintLayout rootLayout;

    /**
     * rootLayout comes first here even though it is declared last among the fields, so callers
     * must pass views in this parameter order.
     */
    public ToggleRowBinding(final Object component, final View root, final ConstraintLayout rootLayout, final View divider, final ImageButton firstButton, final ImageButton secondButton, final TextView firstLabel, final TextView secondLabel) {
        super(0, root, component);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public abstract void setChecked(final Boolean checked);

    public abstract void setLabel(final String label);

    public abstract void setVisible(final Boolean visible);
}
