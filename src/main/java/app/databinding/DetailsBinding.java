/*
 * Abstract binding over a constraint layout and three text views, with four bindable values held
 * in public fields: a flag, a title, a subtitle and a value. Each value has an abstract setter, so
 * the concrete subclass decides which text view shows which string and what the flag controls.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;

public abstract class DetailsBinding extends BindingUtil {
    public Boolean flag;
    public final ConstraintLayout layout;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView actionButton;
    public String subtitle;
    public String title;
    public String value;

    public DetailsBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        super(0, root, bindingComponent);
        this.layout = rootLayout;
        this.labelView = firstTextView;
        this.valueView = secondTextView;
        this.actionButton = thirdTextView;
    }

    public abstract void setFlag(Boolean flag);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public abstract void setValue(String value);
}
