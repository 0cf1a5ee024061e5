/*
 * Abstract holder for a root ConstraintLayout and two text views, a title and a subtitle. It
 * stores them in final fields and passes the component and root view to BindingUtil, with no
 * binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;

public abstract class ConstraintTextBinding2 extends BindingUtil
{

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public ConstraintTextBinding2(final Object component, final View root, final ConstraintLayout rootLayout, final TextView titleText, final TextView subtitleText) {
        super(0, root, component);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
