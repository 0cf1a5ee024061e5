/*
 * Abstract holder for a code-entry screen: a title, a masked code input, helper text, and separate
 * loading and success animations, plus a HomeSetupViewModel slot. Implementations supply
 * setChargeModel, and this class holds no binding logic. getFragmentPrivateSetupCodeManualCode
 * returns the same codeInput instance under another name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import Bindings.BindingUtil;
import fi.melranex.customview.MaskedCodeEditText;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.ixretra.HomeSetupViewModel;

public abstract class IxreTraBinding3 extends BindingUtil
{

    public final TextView titleText;
    public final MaskedCodeEditText codeInput;
    public final AppCompatTextView helperText;
    public final MelranexAnimationView loadingAnimation;
    public final MelranexAnimationView successAnimation;
    /**
     * Holds the bound model; it is null until assigned.
     */
    public HomeSetupViewModel chargeModel;

    public IxreTraBinding3(final Object o, final View view, final TextView titleText, final MaskedCodeEditText codeInput, final AppCompatTextView helperText, final MelranexAnimationView loadingAnimation, final MelranexAnimationView successAnimation) {
        super(1, view, o);
        this.titleText = titleText;
        this.codeInput = codeInput;
        this.helperText = helperText;
        this.loadingAnimation = loadingAnimation;
        this.successAnimation = successAnimation;
    }

    public abstract void setChargeModel(final HomeSetupViewModel chargeModel);

    /** The code field under the name the code-entry screen reads. */
    public MaskedCodeEditText getFragmentPrivateSetupCodeManualCode() {
        return codeInput;
    }

}
