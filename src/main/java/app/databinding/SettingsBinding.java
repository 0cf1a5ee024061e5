/*
 * Abstract binding for the profile filter settings screen: eight toggle rows of type
 * SettingsRowBinding3, a ChargeStatusBinding header, a title, a range slider inside a scroll view
 * and the root ConstraintLayout. The constructor only stores the views. The
 * ProfileSettingsFiltersViewModel arrives later through the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.customview.RangeDiscreetSliderView;
import fi.melranex.features.profile.fragment.settings.ProfileSettingsFiltersViewModel;

public abstract class SettingsBinding extends Bindings.BindingUtil {
    /**
     * Each toggle row is an included binding of its own, passed in already built.
     */
    public final SettingsRowBinding3 primaryToggle;
    public final SettingsRowBinding3 secondaryToggle;
    public final SettingsRowBinding3 tertiaryToggle;
    /**
     * This is the only non-final field. The constructor leaves it null, and setViewModel is the
     * way to fill it.
     */
    public ProfileSettingsFiltersViewModel viewModel;
    public final SettingsRowBinding3 quaternaryToggle;
    public final SettingsRowBinding3 quinaryToggle;
    public final SettingsRowBinding3 senaryToggle;
    public final SettingsRowBinding3 septenaryToggle;
    public final SettingsRowBinding3 octonaryToggle;
    public final ChargeStatusBinding headerItem;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final RangeDiscreetSliderView rangeSlider;
    public final ScrollView scrollView;

    public SettingsBinding(final Object component, final View root, final SettingsRowBinding3 primaryToggle, final SettingsRowBinding3 secondaryToggle, final SettingsRowBinding3 tertiaryToggle, final SettingsRowBinding3 quaternaryToggle, final SettingsRowBinding3 quinaryToggle, final SettingsRowBinding3 senaryToggle, final SettingsRowBinding3 septenaryToggle, final SettingsRowBinding3 octonaryToggle, final ChargeStatusBinding headerItem, final TextView titleText, final ConstraintLayout rootLayout, final RangeDiscreetSliderView rangeSlider, final ScrollView scrollView) {
        // Passes 19 to the base, where most bindings in this package pass 0.
        super(19, root, component);
        this.primaryToggle = primaryToggle;
        this.secondaryToggle = secondaryToggle;
        this.tertiaryToggle = tertiaryToggle;
        this.quaternaryToggle = quaternaryToggle;
        this.quinaryToggle = quinaryToggle;
        this.senaryToggle = senaryToggle;
        this.septenaryToggle = septenaryToggle;
        this.octonaryToggle = octonaryToggle;
        this.headerItem = headerItem;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.rangeSlider = rangeSlider;
        this.scrollView = scrollView;
    }

    /**
     * Abstract here; the concrete subclass decides how the model is stored and bound.
     */
    public abstract void setViewModel(final ProfileSettingsFiltersViewModel viewModel);
}
