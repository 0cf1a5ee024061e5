/*
 * Holds final references to a settings row's switch, title, icon, layout, value and subtitle
 * views. It also has public fields for the row's labels, icons, tints, flags, control type, click
 * listener and badge count. The constructor only stores the views and forwards the root and
 * binding component. The abstract setters have no bodies here, so the extending class decides how
 * each value is stored and applied.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;
import fi.melranex.data.model.SettingsRowControlTypes;

public abstract class SettingsRowBinding2 extends BindingUtil {

    // views
    public final Switch toggleSwitch;
    public final AppCompatTextView titleText;
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView valueText;
    public final TextView subtitleText;
    // variables
    public String primaryLabel;
    public Drawable startIcon;
    public String valueLabel;
    /**
     * A primitive, so it defaults to false, while the Boolean flags below start as null and may
     * stay null.
     */
    public boolean checkedState;
    public Drawable endIcon;
    public View.OnClickListener clickListener;
    public ColorStateList startTint;
    public String secondaryLabel;
    public Boolean enabledFlag;
    public Boolean selectedFlag;
    public SettingsRowControlTypes controlType;
    public ColorStateList endTint;
    public Boolean visibleFlag;
    /**
     * Null until set; the constructor leaves every variable field at its default.
     */
    public Integer badgeCount;

    public SettingsRowBinding2(Object bindingComponent, View root, Switch toggleSwitch, AppCompatTextView titleText, ImageView iconView, ConstraintLayout rootLayout, TextView valueText, TextView subtitleText) {
        super(0, root, bindingComponent);
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
    }

    /**
     * Only seven of the fourteen variables have setters declared here; the others, such as the
     * tints and the click listener, are plain fields.
     */
    public abstract void setPrimaryLabel(String primaryLabel);

    public abstract void setStartIcon(Drawable startIcon);

    public abstract void setEndIcon(Drawable endIcon);

    public abstract void setChecked(boolean checked);

    public abstract void setControlType(SettingsRowControlTypes controlType);

    public abstract void setVisible(Boolean visible);

    public abstract void setBadgeCount(Integer badgeCount);
}
