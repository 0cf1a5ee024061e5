/*
 * Holds final references to a privacy-and-legal screen's title, body, date and version texts and
 * to two nested link bindings. It also holds a PrivacyAndLegalPermissionViewModel that reaches the
 * views through setViewModel, which has no body here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import Bindings.BindingUtil;
import fi.melranex.features.profile.legal.PrivacyAndLegalPermissionViewModel;

public abstract class LegalBinding extends BindingUtil {

    // views
    public final TextView titleText;
    /**
     * A nested binding rather than a view, as is secondLink, so the link widgets are reached
     * through these objects.
     */
    public final FormFieldsBinding firstLink;
    public final TextView bodyText;
    public final TextView dateText;
    public final TextView versionText;
    public final FormFieldsBinding secondLink;
    // variables
    public PrivacyAndLegalPermissionViewModel viewModel;

    public LegalBinding(Object bindingComponent, View root, TextView titleText, FormFieldsBinding firstLink, TextView bodyText, TextView dateText, TextView versionText, FormFieldsBinding secondLink) {
        super(5, root, bindingComponent);
        this.titleText = titleText;
        this.firstLink = firstLink;
        this.bodyText = bodyText;
        this.dateText = dateText;
        this.versionText = versionText;
        this.secondLink = secondLink;
    }

    public abstract void setViewModel(PrivacyAndLegalPermissionViewModel viewModel);
}
