/*
 * View model for a generic positive/negative dialog that resolves its texts and colour once, in
 * the constructor, from the "args" entry of the SavedStateHandle. Each text comes from an explicit
 * string in CommonDialogArgs if one is present, otherwise from a resource id looked up through
 * BrandResources, otherwise from a fallback that differs per field. Button presses are passed on
 * to the negativeClicked and positiveClicked helpers together with this view model.
 */
package fi.melranex.refactor.navigation;

import app.navigation.DialogEvents;

import app.ui.helpers.BrandResources;

import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import app.coroutines.BaseViewModel;

import fi.melranex.refactor.ui.attachable.NavigationViewModel;

import java.io.Serializable;

public final class CommonDialogViewModel extends BaseViewModel {

    public final DialogEvents navigator;
    public final NavigationViewModel attachable;
    public final String title;
    public final String message;
    public final String positiveText;
    public final String negativeText;
    public final int colorRes;
    /** The dialog's arguments, which its press and dismissal events carry to the request that asked for it. */
    public final CommonDialogArgs args;

    public CommonDialogViewModel(SavedStateHandle savedStateHandle, BrandResources brandResources, DialogEvents dialogEvents, NavigationViewModel navigationViewModel) {
        super(0);
        this.navigator = dialogEvents;
        this.attachable = navigationViewModel;
        // A missing key and a key holding null both throw IllegalArgumentException, so the dialog
        // cannot be built without arguments.
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(CommonDialogArgs.class) || Serializable.class.isAssignableFrom(CommonDialogArgs.class)) {
            CommonDialogArgs commonDialogArgs = (CommonDialogArgs) savedStateHandle.get("args");
            if (commonDialogArgs != null) {
                this.args = commonDialogArgs;
                Object obj;
                // Title order: explicit text, else the titleRes string, else an empty string; a
                // resource lookup that returns null also ends up as empty.
                String str = commonDialogArgs.title;
                if (str != null) {
                    obj = str;
                } else {
                    Number number = commonDialogArgs.titleRes;
                    if (number != null) {
                        obj = brandResources.getResourceString(number.intValue());
                    } else {
                        obj = null;
                    }
                    if (obj == null) {
                        obj = "";
                    }
                }
                this.title = (String) obj;
                // The message follows the same order as the title and likewise falls back to an
                // empty string.
                String str2 = commonDialogArgs.content;
                if (str2 != null) {
                    obj = str2;
                } else {
                    Number number2 = commonDialogArgs.contentRes;
                    if (number2 != null) {
                        obj = brandResources.getResourceString(number2.intValue());
                    } else {
                        obj = null;
                    }
                    if (obj == null) {
                        obj = "";
                    }
                }
                this.message = (String) obj;
                // The positive label never falls back to empty: without text or positiveRes it
                // uses the fixed resource id 2132017511.
                str = commonDialogArgs.positive;
                if (str != null) {
                    obj = str;
                } else {
                    Integer num = commonDialogArgs.positiveRes;
                    obj = brandResources.getResourceString(num != null ? num.intValue() : 2132017511);
                }
                this.positiveText = (String) obj;
                // Unlike the other texts, the negative label has no fallback, so negativeText is
                // null when neither negative nor negativeRes is set.
                String str3 = commonDialogArgs.negative;
                if (str3 != null) {
                    obj = str3;
                } else {
                    Number number3 = commonDialogArgs.negativeRes;
                    if (number3 != null) {
                        obj = brandResources.getResourceString(number3.intValue());
                    } else {
                        obj = null;
                    }
                }
                this.negativeText = (String) obj;
                // positiveColor wins when it is set; otherwise the fixed id 2131099679 is used.
                Integer num2 = commonDialogArgs.positiveColor;
                this.colorRes = num2 != null ? num2.intValue() : 2131099679;
                return;
            }
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value");

        } else {
            throw new UnsupportedOperationException(CommonDialogArgs.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    /**
     * Handling of the negative press lives in CommonDialogViewModelNegativeClicked1Kt, which
     * receives this whole view model.
     */
    public final void negativeClicked() {
        CommonDialogViewModelNegativeClicked1Kt.negativeClicked(this);
    }

    /**
     * Handling of the positive press is passed on in the same way, to
     * CommonDialogViewModelPositiveClicked1Kt.
     */
    public final void positiveClicked() {
        CommonDialogViewModelPositiveClicked1Kt.positiveClicked(this);
    }
}
