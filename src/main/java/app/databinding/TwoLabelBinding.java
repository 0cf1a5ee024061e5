/*
 * Abstract binding holding a title and a subtitle text view, passing zero, the view and the object
 * to its superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TwoLabelBinding extends Y.n_2 {

    public final TextView subtitleView;

    public final TextView titleView;

    public TwoLabelBinding(Object obj, View view, TextView titleView, TextView subtitleView) {
        super(0, view, obj);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
