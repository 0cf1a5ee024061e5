/*
 * Holds the views of a form with three ProfileEditText inputs, a confirm button, a clear button,
 * three headers, a scroll view and loading views. It extends Bindings.BindingUtil rather than the
 * base used by the sibling bindings. The constructor passes 1, the root and the component to the
 * superclass and keeps every argument in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fi.melranex.customview.ProfileEditText;

public abstract class ProfileEditBinding2 extends Bindings.BindingUtil {

    public static final int DELETE_ID;

    public final Button buttonFleetReimbConfirm;

    /**
     * A nested binding rather than a view; its own views are reached through it.
     */
    public final FrameTextBinding2 inputLayout;

    public final ImageButton clearButton;

    public final ProfileEditText inputFleetReimbCost;

    public final ProfileEditText ibanInput;

    public final ProfileEditText inputFleetReimbBic;

    public final ConstraintLayout firstContainer;

    public final SwipeRefreshLayout refreshLayout;

    public final ConstraintLayout loadingView;

    public final TextView textFleetReimbBankInfoHeader;

    public final TextView textFleetReimbCostHeader;

    public final TextView textFleetReimbInfo;

    public final NestedScrollView scrollView;

    public final View loadingIndicator;

    static {
        DELETE_ID = 0;
    }

    /**
     * Fourteen values, assigned in parameter order. The three ProfileEditText, two ConstraintLayout
     * and three TextView arguments share types, so a swap among them still compiles. This class
     * declares no variable setter.
     */
    public ProfileEditBinding2(Object _bindingComponent, View _root,
        Button saveButton, FrameTextBinding2 inputLayout, ImageButton clearButton,
        ProfileEditText firstEdit, ProfileEditText secondEdit, ProfileEditText thirdEdit,
        ConstraintLayout firstContainer, SwipeRefreshLayout refreshLayout,
        ConstraintLayout secondContainer, TextView firstLabel, TextView secondLabel,
        TextView thirdLabel, NestedScrollView scrollView, View loadingIndicator) {
        super(1, _root, _bindingComponent);
        this.buttonFleetReimbConfirm = saveButton;
        this.inputLayout = inputLayout;
        this.clearButton = clearButton;
        // Parameter and field names differ: firstEdit becomes inputFleetReimbCost, secondEdit
        // ibanInput and thirdEdit inputFleetReimbBic, so callers must match positions to these
        // fields.
        this.inputFleetReimbCost = firstEdit;
        this.ibanInput = secondEdit;
        this.inputFleetReimbBic = thirdEdit;
        this.firstContainer = firstContainer;
        this.refreshLayout = refreshLayout;
        // secondContainer is stored as loadingView, while firstContainer keeps its own name.
        this.loadingView = secondContainer;
        // The labels cross over: firstLabel goes to the bank info header and secondLabel to the
        // cost header.
        this.textFleetReimbBankInfoHeader = firstLabel;
        this.textFleetReimbCostHeader = secondLabel;
        this.textFleetReimbInfo = thirdLabel;
        this.scrollView = scrollView;
        this.loadingIndicator = loadingIndicator;
    }
}
