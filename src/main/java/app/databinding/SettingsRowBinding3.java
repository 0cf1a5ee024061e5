/*
 * Abstract binding for a settings row. It holds a check box, a switch, an icon, a title view, two
 * labels and the root layout, together with the values its implementation binds to them. Most
 * values sit in public fields with a matching abstract setter. The row's visibility can also be
 * set directly on the root through setVisibility.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.data.model.SettingsRowControlTypes;

public abstract class SettingsRowBinding3 extends Bindings.BindingUtil {

    public final CheckBox checkBox;

    public final ConstraintLayout rootLayout;

    public final ImageView iconView;

    public final TextView primaryLabel;

    public final TextView secondaryLabel;

    public final Switch toggleSwitch;

    public final AppCompatTextView titleView;

    public Drawable backgroundDrawable;

    public SettingsRowControlTypes controlType;

    public View.OnClickListener clickListener;

    /**
     * enabledFlag, visibleFlag and selectedFlag are Boolean and may be null. The primitive
     * checkedFlag and loadingFlag default to false instead.
     */
    public Boolean enabledFlag;

    public boolean checkedFlag;

    /**
     * Boxed and may be null, held separately from iconDrawable.
     */
    public Integer iconResId;

    public Drawable iconDrawable;

    public ColorStateList iconTint;

    public boolean loadingFlag;

    public String labelText;

    public String subtitleText;

    /**
     * No setter for titleText is declared here, unlike labelText and subtitleText.
     */
    public String titleText;

    public Boolean visibleFlag;

    public ColorStateList textTint;

    public Boolean selectedFlag;

    /**
     * Views arrive as check box, switch, title, icon, root, primary label and secondary label, and
     * zero, the view and the object go to Bindings.BindingUtil.
     */
    public SettingsRowBinding3(Object obj, View view, CheckBox checkBox, Switch toggleSwitch, AppCompatTextView titleView, ImageView iconView, ConstraintLayout rootLayout, TextView primaryLabel, TextView secondaryLabel) {
        super(0, view, obj);
        this.checkBox = checkBox;
        this.toggleSwitch = toggleSwitch;
        this.titleView = titleView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    public abstract void setControlType(SettingsRowControlTypes settingsRowControlTypes);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setBackgroundDrawable(Drawable backgroundDrawable);

    public abstract void setVisible(Boolean visible);

    public abstract void setLoading(boolean loading);

    public abstract void setLabel(String label);

    public abstract void setIconResId(Integer iconResId);

    public abstract void setIconDrawable(Drawable iconDrawable);

    public abstract void setSubtitle(String subtitle);

    public abstract void setIconTint(ColorStateList iconTint);

    public abstract void setTextTint(ColorStateList textTint);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setChecked(boolean checked);

    public abstract void setSelected(Boolean selected);

    /** Shows or hides the whole row (a View visibility). */
    public void setVisibility(int visibility) {
        // Stores nothing in visibleFlag, so setVisibility and setVisible do not track each other.
        getRoot().setVisibility(visibility);
    }
}
