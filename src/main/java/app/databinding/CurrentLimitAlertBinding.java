/*
 * Abstract binding for the current-limit alert that holds its two included dialog button bindings
 * in final fields, with getter aliases over them.
 */
package app.databinding;

import android.view.View;

public abstract class CurrentLimitAlertBinding extends Y.n_2 {

    public final DialogButtonBaseBinding primaryButton;
    public final DialogButtonBaseBinding secondaryButton;

    /** The buttons under the names the plug-and-charge dialog reads. */
    public DialogButtonBaseBinding getButtonEnable() {
        return primaryButton;
    }

    public DialogButtonBaseBinding getButtonCancel() {
        // Returns the secondary button, which CurrentLimitAlertBindingImpl labels with
        // R.string.stop_charging and sets to ACTIVATED.
        return secondaryButton;
    }

    public CurrentLimitAlertBinding(
        Object obj,
        View root,
        DialogButtonBaseBinding primary,
        DialogButtonBaseBinding secondary
    ) {
        super(2, root, obj);
        this.primaryButton = primary;
        this.secondaryButton = secondary;
    }
}
