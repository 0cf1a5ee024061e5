/*
 * Holds the views of a form layout as final fields set once by the constructor: three
 * ProfileEditText inputs with their labels, three ProfileSummaryBinding rows, a SwitchRowBinding3
 * row, a NestedScrollView and two footer texts. Alongside them sits a mutable
 * HomeEditChargerViewModel reference. Concrete subclasses implement setFragment, and getFragment
 * reads back whatever that field holds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import fi.melranex.customview.ProfileEditText;
import fi.melranex.features.profile.fragment.HomeEditChargerViewModel;

public abstract class BaseProfileBinding extends Bindings.BindingUtil {
    public final ProfileEditText addressInput;
    public final TextView addressLabel;
    public final ProfileSummaryBinding countryRow;
    public final TextView countryLabel;
    public final ProfileEditText emailInput;
    public final TextView emailLabel;
    public final TextView footerLabel;
    public final TextView footerText;
    /**
     * The only non-final field. Nothing in this class assigns it, so getFragment returns null
     * until a subclass or caller sets it.
     */
    public HomeEditChargerViewModel mFragment;
    public final ProfileEditText nameInput;
    public final TextView nameLabel;
    public final SwitchRowBinding3 progressRow;
    public final ProfileSummaryBinding saveRow;
    public final NestedScrollView scrollView;
    public final ProfileSummaryBinding phoneRow;
    public final TextView phoneLabel;

    /**
     * Parameters arrive in layout order, not field order, and three are renamed on the way:
     * phoneNumberRow becomes phoneRow, saveChangesButton becomes saveRow and progressOverlay
     * becomes progressRow. Several parameters share a type, so swapped arguments still compile;
     * callers must match this order exactly.
     */
    public BaseProfileBinding(Object dataBindingComponent, View view, ProfileEditText nameInput, TextView nameLabel, ProfileEditText emailInput, TextView emailLabel, ProfileSummaryBinding phoneNumberRow, TextView phoneLabel, ProfileEditText addressInput, TextView addressLabel, ProfileSummaryBinding countryRow, TextView countryLabel, NestedScrollView scrollView, ProfileSummaryBinding saveChangesButton, SwitchRowBinding3 progressOverlay, TextView footerText, TextView footerLabel) {
        super(13, view, dataBindingComponent);
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.phoneRow = phoneNumberRow;
        this.phoneLabel = phoneLabel;
        this.addressInput = addressInput;
        this.addressLabel = addressLabel;
        this.countryRow = countryRow;
        this.countryLabel = countryLabel;
        this.scrollView = scrollView;
        this.saveRow = saveChangesButton;
        this.progressRow = progressOverlay;
        this.footerText = footerText;
        this.footerLabel = footerLabel;
    }

    public HomeEditChargerViewModel getFragment() {
        return mFragment;
    }

    /** The address field's detail line, which shows while the address field has focus. */
    public TextView getNameDetail() {
        return addressLabel;
    }

    /** The footer text under the name the edit screen sets its help link on. */
    public TextView getTextPlugAndChargeSupportedContent() {
        return footerText;
    }

    public abstract void setFragment(HomeEditChargerViewModel fragment);
}
