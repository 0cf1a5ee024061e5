package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;

/**
 * Abstract base for three text views inside a constraint layout. The subclass implements the
 * setters for title, subtitle, value and flag. The model fields start null.
 */
public abstract class DetailsBinding extends BindingUtil {
    public Boolean mFlag;
    public final ConstraintLayout rootLayout;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public String mSubtitle;
    public String mTitle;
    public String mValue;

    public DetailsBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, TextView firstTextView, TextView secondTextView, TextView thirdTextView) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    public abstract void setFlag(Boolean flag);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public abstract void setValue(String value);
}
