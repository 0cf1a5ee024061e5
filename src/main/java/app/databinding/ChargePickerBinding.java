/*
 * Holds final references to the widgets of a charge-picker screen, including a state-of-charge
 * picker, a time-range picker and a nested header binding, plus a V2gSetupViewModel variable. The
 * constructor only stores the views it is given and forwards the root and binding component to
 * BindingUtil. The model reaches the views through setPicker, which has no body here, so the
 * extending class decides how the model is stored and applied.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import Bindings.BindingUtil;
import fi.melranex.customview.TimeRangePickerView;
import fi.melranex.features.v2g.StateOfChargePickerView;
import fi.melranex.features.v2g.V2gSetupViewModel;

public abstract class ChargePickerBinding extends BindingUtil {

    // views
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final TextView unitText;
    public final TextView statusText;
    /**
     * A nested binding rather than a plain view, so the header's own widgets are reached through
     * it.
     */
    public final FrameTextBinding2 rangeHeader;
    public final TextView minText;
    public final TextView maxText;
    public final TextView stepText;
    public final ScrollView scrollContainer;
    public final TextView hintText;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final StateOfChargePickerView stateOfChargePicker;
    public final TimeRangePickerView timeRangePicker;
    public final TextView footerText;
    // variables
    public V2gSetupViewModel picker;

    /**
     * Each argument goes unchecked into the field of the same name. picker is not set here, so it
     * stays null until a model is assigned. Many parameters share the TextView type, so callers
     * must keep the declared order: swapping two of them still compiles but binds the wrong
     * widget.
     */
    public ChargePickerBinding(Object bindingComponent, View root, TextView titleText, TextView subtitleText, TextView valueText, TextView unitText, TextView statusText, FrameTextBinding2 rangeHeader, TextView minText, TextView maxText, TextView stepText, ScrollView scrollContainer, TextView hintText, ImageView startIcon, ImageView endIcon, StateOfChargePickerView stateOfChargePicker, TimeRangePickerView timeRangePicker, TextView footerText) {
        super(8, root, bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.statusText = statusText;
        this.rangeHeader = rangeHeader;
        this.minText = minText;
        this.maxText = maxText;
        this.stepText = stepText;
        this.scrollContainer = scrollContainer;
        this.hintText = hintText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.stateOfChargePicker = stateOfChargePicker;
        this.timeRangePicker = timeRangePicker;
        this.footerText = footerText;
    }

    /**
     * Has no body here; the subclass supplies how a new model is stored and pushed to the views.
     */
    public abstract void setPicker(V2gSetupViewModel picker);
}
