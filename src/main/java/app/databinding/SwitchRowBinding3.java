package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.helpers.SwitchColorState;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Base for a row with an icon, a material switch and a label.
 */
public abstract class SwitchRowBinding3 extends Y.n_2 {

    public final ImageView iconView;

    public final SwitchMaterial toggleSwitch;

    public final TextView labelView;

    public Drawable iconDrawable;

    public boolean loadingFlag;

    public SwitchColorState colorState;

    public Boolean enabledFlag;

    /**
     * mChecked and mEnabled are Boolean and may be null, unlike SettingsRowBinding3, where
     * mChecked is a primitive.
     */
    public Boolean checkedFlag;

    public String text;

    public SwitchRowBinding3(Object obj, View view, ImageView iconView, SwitchMaterial toggle, TextView labelView) {
        // Passes 0 to super; nothing is observed.
        super(0, view, obj);
        this.iconView = iconView;
        this.toggleSwitch = toggle;
        this.labelView = labelView;
    }

    /** The switch under the name the home-charger edit screen reads it by. */
    public SwitchMaterial getToggle() {
        return toggleSwitch;
    }

    /** The flag that the impl turns the switch off by, under the name the edit screen sets it by. */
    public void setDisabled(Boolean disabled) {
        setChecked(disabled);
    }

    public abstract void setIconDrawable(Drawable iconDrawable);

    public abstract void setLoading(boolean loading);

    public abstract void setColorState(SwitchColorState switchColorState);

    public abstract void setChecked(Boolean checked);

    public abstract void setText(String text);
}
