/*
 * Abstract binding base holding five SettingsRowBinding2 rows and a label TextView, each assigned
 * once in the constructor and declared non-null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import Bindings.BindingUtil;

public abstract class FiveButtonBinding extends BindingUtil {
    @NonNull
    public final TextView label;

    @NonNull
    public final SettingsRowBinding2 fifthButton;

    @NonNull
    public final SettingsRowBinding2 firstButton;

    @NonNull
    public final SettingsRowBinding2 fourthButton;

    @NonNull
    public final SettingsRowBinding2 secondButton;

    @NonNull
    public final SettingsRowBinding2 thirdButton;

    /**
     * Rows arrive in first-to-fifth order followed by the label, which differs from the order the
     * fields are declared in; subclasses must pass them in this order.
     */
    public FiveButtonBinding(Object _bindingComponent,
                             View _root,
                             SettingsRowBinding2 firstButton,
                             SettingsRowBinding2 secondButton,
                             SettingsRowBinding2 thirdButton,
                             SettingsRowBinding2 fourthButton,
                             SettingsRowBinding2 fifthButton,
                             TextView label) {
        super(5, _root, _bindingComponent);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.label = label;
    }
}
