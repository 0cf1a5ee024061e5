package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fi.melranex.customview.ProfileEditText;

public abstract class ProfileEditBinding2 extends Y.n_2 {

    /**
     * Always 0, assigned once in the static block.
     */
    public static final int DELETE_ID;

    public final Button saveButton;

    /**
     * An included binding, not a view. Its own views are reached through it.
     */
    public final FrameTextBinding2 inputLayout;

    public final ImageButton clearButton;

    public final ProfileEditText inputFleetReimbCost;

    public final ProfileEditText ibanInput;

    public final ProfileEditText inputFleetReimbBic;

    public final ConstraintLayout firstContainer;

    public final SwipeRefreshLayout refreshLayout;

    public final ConstraintLayout secondContainer;

    public final TextView firstLabel;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    static {
        DELETE_ID = 0;
    }

    /**
     * Twelve values, assigned in parameter order. The three ProfileEditText, two ConstraintLayout
     * and three TextView arguments share types, so a swap among them still compiles. This class
     * declares no variable setter.
     */
    public ProfileEditBinding2(Object _bindingComponent, View _root,
        Button saveButton, FrameTextBinding2 inputLayout, ImageButton clearButton,
        ProfileEditText firstEdit, ProfileEditText secondEdit, ProfileEditText thirdEdit,
        ConstraintLayout firstContainer, SwipeRefreshLayout refreshLayout,
        ConstraintLayout secondContainer, TextView firstLabel, TextView secondLabel,
        TextView thirdLabel) {
        super(1, _root, _bindingComponent);
        this.saveButton = saveButton;
        this.inputLayout = inputLayout;
        this.clearButton = clearButton;
        this.inputFleetReimbCost = firstEdit;
        this.ibanInput = secondEdit;
        this.inputFleetReimbBic = thirdEdit;
        this.firstContainer = firstContainer;
        this.refreshLayout = refreshLayout;
        this.secondContainer = secondContainer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
