/*
 * Holds final references to a title row's icon, layout and three text views. It also holds a title
 * string and an enabled flag, which reach the views through setTitle and setEnabled; these have no
 * bodies here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;

public abstract class TitleRowBinding extends BindingUtil {

    // views
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView trailingText;
    // variables
    public String titleValue;
    public Boolean enabledFlag;

    /**
     * Unlike the other bindings, root comes first and the binding component last. rootLayout is
     * passed after the texts although it is stored second.
     */
    public TitleRowBinding(View root, ImageView iconView, TextView primaryText, TextView secondaryText, TextView trailingText, ConstraintLayout rootLayout, Object bindingComponent) {
        super(0, root, bindingComponent);
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.trailingText = trailingText;
    }

    public abstract void setTitle(String title);

    public abstract void setEnabled(Boolean enabled);
}
