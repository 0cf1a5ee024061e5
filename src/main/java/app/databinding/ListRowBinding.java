/*
 * Abstract base for a list row. It holds the row's label, icon, divider and arrow views, plus
 * fields for the values bound to them. The setters for the click listener, checked and enabled
 * state, header view and label are abstract and left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ListRowBinding
extends Bindings.BindingUtil {
    /**
     * The four view fields are final and fixed by the constructor. The value fields stay null,
     * false or 0 until they are set.
     */
    public final ImageView arrowView;
    public Integer badgeCount;
    public boolean expanded;
    public Boolean checkedValue;
    public final View dividerView;
    public Boolean enabledValue;
    public Boolean expandedValue;
    public View.OnClickListener clickListener;
    public View headerView;
    public final ImageView iconView;
    public int iconRes;
    public String labelValue;
    public final TextView labelView;
    public Boolean selectedValue;

    public ListRowBinding(Object object, View view, TextView textView, ImageView imageView, View view2, ImageView imageView2) {
        // With 0 observed slots, new values reach the row only through the setters.
        super(0, view, object);
        this.labelView = textView;
        this.iconView = imageView;
        this.dividerView = view2;
        this.arrowView = imageView2;
    }

    public abstract void setOnClick(View.OnClickListener var1);

    public abstract void setChecked(Boolean var1);

    public abstract void setHeader(View var1);

    public abstract void setEnabledState(Boolean var1);

    public abstract void setLabel(String var1);
}
