/*
 * Holds two TextViews with two strings and two booleans as variables. All four setters are
 * abstract, so a subclass decides how each value reaches the views. The constructor passes 0 to
 * the superclass and stores the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoLabelBinding2 extends Y.n_2 {

    public String firstText;

    public String secondText;

    public boolean firstFlag;

    public boolean secondFlag;

    public final TextView firstView;

    public final TextView secondView;

    public TwoLabelBinding2(Object _bindingComponent, View _root,
        TextView firstView, TextView secondView) {
        super(0, _root, _bindingComponent);
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

    public abstract void setFirstFlag(boolean firstFlag);

    public abstract void setSecondFlag(boolean secondFlag);
}
