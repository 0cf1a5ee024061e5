/*
 * Abstract binding for one settings row that can show a title, leading and trailing icons,
 * subtitle and value texts, and a Material text input. The views are final and set by the
 * constructor. The row's options, such as enabled, alpha or maxLength, are boxed non-final fields
 * that start null and are set through abstract setters the concrete subclass implements.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SettingsItemBinding extends Bindings.BindingUtil {
    public final View divider;
    public final AppCompatImageView leadingIcon;
    public final TextView subtitleText;
    public final TextView valueText;
    public final AppCompatImageView trailingIconView;
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputField;
    /**
     * These are boxed types, so each option may be null, which is also its value before any setter
     * runs.
     */
    public String title;
    public Drawable iconDrawable;
    public Drawable trailingIcon;
    public String helperText;
    public String errorText;
    public Boolean enabled;
    public Float alpha;
    public String hint;
    public Integer maxLength;
    public Integer inputType;
    public Boolean required;

    public SettingsItemBinding(final Object component, final View root, final View divider, final AppCompatImageView leadingIcon, final TextView subtitleText, final TextView valueText, final AppCompatImageView trailingIconView, final TextInputLayout inputLayout, final TextInputEditText inputField) {
        super(0, root, component);
        this.divider = divider;
        this.leadingIcon = leadingIcon;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.trailingIconView = trailingIconView;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
    }

    /**
     * Takes Float rather than float, so callers may pass null.
     */
    public abstract void setAlpha(final Float alpha);

    public abstract void setEnabled(final Boolean enabled);

    // The forgotten-password form sets the field's enabled state under this name.
    public void setEditable(final boolean editable) {
        // The boolean is boxed to Boolean, so setEnabled never receives null from this path.
        setEnabled(editable);
    }

    public abstract void setHelperText(final String helperText);

    public abstract void setHint(final String hint);

    public abstract void setIconDrawable(final Drawable iconDrawable);

    public abstract void setInputType(final Integer inputType);

    public abstract void setMaxLength(final Integer maxLength);

    public abstract void setRequired(final Boolean required);

    public abstract void setTitle(final String title);
}
