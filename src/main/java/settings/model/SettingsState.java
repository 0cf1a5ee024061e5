package settings.model;

import app.registration.ui.CreatePasswordUiModel;
import app.ui.helpers.BrandResources;
import app.ui3.UiPasswordStrength;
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

    /**
     * The new-password screen's state: the typed password's strength, and whether it may be sent,
     * which takes at least a fair password and no request running.
     */
    public final CreatePasswordUiModel formatCreatePasswordUiModel(String password, boolean isBusy) {
        UiPasswordStrength strength = password.isEmpty() ? UiPasswordStrength.INITIAL : devices.checkStrength(password);
        boolean nextEnable = !isBusy && strength.compareTo(UiPasswordStrength.fair) >= 0;
        return new CreatePasswordUiModel(strength, null, 0, "", nextEnable, 2132083582);
    }
}
