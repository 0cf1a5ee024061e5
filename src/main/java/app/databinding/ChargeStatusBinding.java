/*
 * Abstract binding for a status row with four views. The constructor stores the views as final
 * fields after the superclass call. Subclasses must implement the setters for icon, active,
 * visible, loading, progress and label. The public fields at the end hold the bound values, and
 * accentIcon has no setter here.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ChargeStatusBinding extends Bindings.BindingUtil {

    public final ImageView statusImage;
    public final ConstraintLayout statusLayout;
    public final ImageView actionImage;
    public final TextView statusText;

    public ChargeStatusBinding(Object obj, View view, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, TextView textView) {
        super(0, view, obj);
        this.statusImage = imageView;
        this.statusLayout = constraintLayout;
        this.actionImage = imageView2;
        this.statusText = textView;
    }

    public abstract void setStatusIcon(Drawable drawable);

    public abstract void setActive(Boolean bool);

    public abstract void setVisible(Boolean bool);

    public abstract void setLoading(Boolean bool);

    public abstract void setProgress(int i);

    public abstract void setLabel(String str);

    /**
     * Plain mutable fields with no locking. progress starts at 0 and the others start null until
     * set.
     */
    public String label;
    public Drawable statusIcon;
    public Boolean active;
    public int progress;
    public Boolean loading;
    public Drawable accentIcon;
    public Boolean visible;
}
