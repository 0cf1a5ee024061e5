/*
 * Declares the state an item binding carries (a checked flag, a label, a click listener and an
 * icon) with abstract setters for subclasses; the constructor only forwards its arguments to
 * Y.n_2.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class ItemStateBinding extends Y.n_2 {
    public Boolean checked;
    public String label;
    public View.OnClickListener clickListener;
    public Drawable icon;

    public abstract void setChecked(Boolean bool);

    public abstract void setLabel(String str);

    public abstract void setIcon(Drawable drawable);

    public abstract void setClickListener(View.OnClickListener listener);

    public ItemStateBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
