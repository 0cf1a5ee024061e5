/*
 * Declares the views and bindable values for a form row made of an icon, an animation view, a
 * label and a checkbox. Subclasses implement the five setters that take ratio, text, enabled,
 * limit and count. The four view references are fixed at construction, while the five values stay
 * null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import Bindings.BindingUtil;
import fi.melranex.customview.MelranexAnimationView;

public abstract class FormFieldsBinding extends BindingUtil {
    public Float ratio;

    public final CheckBox checkBox;

    public String text;

    public final MelranexAnimationView animation;

    public Boolean enabled;

    public final ImageView icon;

    public final TextView label;

    public Integer limit;

    public Integer count;
    public FormFieldsBinding(Object component,  View view, ImageView icon,  MelranexAnimationView animation, TextView label, CheckBox checkBox) {
        // Passes 0 as the first base-class argument, as NavigationBinding2 and
        // ProfileHeaderBinding also do.
        super(0, view, component);
        this.icon = icon;
        this.animation = animation;
        this.label = label;
        this.checkBox = checkBox;
    }

    public abstract void setRatio(Float ratio);

    public abstract void setText(String text);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setLimit(Integer limit);

    public abstract void setCount(Integer count);

    /** Whether the checkbox is ticked, as the privacy screen reads it. */
    public Boolean getSpinnerEnabled() {
        return enabled;
    }
}
