package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import Bindings.BindingUtil;

/**
 * Abstract holder for five settings rows and a label.
 */
public abstract class FiveButtonBinding extends BindingUtil {
    @NonNull
    public final TextView label;

    @NonNull
    public final SettingsRowLayout fifthButton;

    @NonNull
    public final SettingsRowLayout firstButton;

    @NonNull
    public final SettingsRowLayout fourthButton;

    @NonNull
    public final SettingsRowLayout secondButton;

    @NonNull
    public final SettingsRowLayout thirdButton;

    /**
     * Rows come in order first to fifth, then the label last, unlike the field order.
     */
    public FiveButtonBinding(Object _bindingComponent,
                             View _root,
                             SettingsRowLayout firstButton,
                             SettingsRowLayout secondButton,
                             SettingsRowLayout thirdButton,
                             SettingsRowLayout fourthButton,
                             SettingsRowLayout fifthButton,
                             TextView label) {
        // First argument is 5, where the no-field holders pass 0.
        super(5, _root, _bindingComponent);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.label = label;
    }
}
