/*
 * Abstract base for a dialog made of a nested form binding, a title, a subtitle and a row of
 * buttons. It keeps the bound title, subtitle and visibility values, and leaves their setters to a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SettingsDialogBinding
extends Bindings.BindingUtil {
    public final LinearLayout buttonRow;
    /**
     * An included layout's binding rather than a plain view. It accounts for the one observed slot
     * passed to super.
     */
    public final FormFieldsBinding container;
    /**
     * The value fields stay null until the setters assign them; the subclass binds them to the
     * views.
     */
    public String subtitleValue;
    public final TextView subtitleView;
    public String titleValue;
    public final TextView titleView;
    public Boolean visibleValue;

    public SettingsDialogBinding(Object object2, View view, FormFieldsBinding formFieldsBinding, TextView textView, TextView textView2, LinearLayout linearLayout) {
        // The 1 is the observed slot count, one for the nested form binding.
        super(1, view, object2);
        this.container = formFieldsBinding;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.buttonRow = linearLayout;
    }

    public abstract void setTitle(String var1);

    public abstract void setVisible(Boolean var1);

    public abstract void setSubtitle(String var1);

    /** The row that the privacy screen's items are tapped on. */
    public LinearLayout getRow() {
        return buttonRow;
    }
}
