package settings.model;

import app.ui.helpers.BrandResources;
import app.util2.PasswordStrengthChecker;
import app.util2.SpanHighlighter;

/**
 * Groups the three values passed in; each field is final and set once.
 */
public final class SettingsState {
    public final BrandResources account;
    public final PasswordStrengthChecker devices;
    public final SpanHighlighter policy;

    public SettingsState(BrandResources account, PasswordStrengthChecker devices, SpanHighlighter policy) {
        this.account = account;
        this.devices = devices;
        this.policy = policy;
    }
}
