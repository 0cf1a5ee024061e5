/*
 * Binds a charger item view state to a ConstraintLayout with six bound views and two included
 * ProfileSummaryBinding sections. setState, or B with id 77, stores a HomeChargersItemDisplayable
 * and sets bit 0x4. A field 0 change reported by the first or second include sets bit 0x1 or 0x2
 * through s. o sets bit 0x8 and forwards o to both includes, and m also counts either include's
 * pending work. g copies the state's strings, icon, color and two enable flags into the views and
 * sets fixed icons and texts on the includes during a 0x8 pass. It always finishes by calling h on
 * both includes.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.displayable.HomeChargersItemDisplayable;

public final class ProfileSectionsBinding2 extends InputFieldsBinding {

    /**
     * Built with 12, the same slot count the constructor passes to q.
     */
    public static final a1.t_2 sIncludes = new a1.t_2(12);

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 and 8 get the same layout id and the name fragment_profile_section, matching the
        // ProfileSummaryBinding casts of bindings[7] and bindings[8].
        sIncludes.N(0, new int[]{7, 8}, new int[]{2131558561, 2131558561}, new String[]{"fragment_profile_section", "fragment_profile_section"});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363259, 9);
        sViewsWithIds.put(2131362132, 10);
        sViewsWithIds.put(2131362437, 11);
    }

    public long dirtyFlags = -1L;

    public ProfileSectionsBinding2(
        View root
    ) {
        this(root, Y.n_2.q(root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 1 to 6 are the bound views, slot 9 a TextView and slots 7 and 8 the included sections;
     * slots 10 and 11 are only type-checked.
     */
    private ProfileSectionsBinding2(View root, Object[] bindings) {
        super(null, root, (ProfileSummaryBinding) bindings[7], (AppCompatTextView) bindings[2],
                (TextView) bindings[9], (AppCompatTextView) bindings[6], (ImageView) bindings[3],
                (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[4],
                (AppCompatTextView) bindings[5], (ProfileSummaryBinding) bindings[8]);
        // views without bindings, cast only for their type check
        Barrier barrier = (Barrier) bindings[10];
        View divider = (View) bindings[11];
        // Each include is attached with setContainedBinding only when its slot held one.
        Y.n_2 firstBinding = this.firstInput;
        if (firstBinding != null) {
            setContainedBinding(firstBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.iconView.setTag(null);
        this.unitView.setTag(null);
        this.actionIcon.setTag(null);
        this.hintView.setTag(null);
        Y.n_2 secondBinding = this.secondInput;
        if (secondBinding != null) {
            setContainedBinding(secondBinding);
        }
        z(root);
    this.o();
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included section counts as pending here too.
        if (firstInput.m()) {
            return true;
        }
        if (secondInput.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // Both includes receive o before u is called for this binding.
        firstInput.o();
        secondInput.o();
        u();
    }
    @Override
    public final boolean B(int variableId, Object variable)  {
        boolean variableSet = true;
            if (77 == variableId) {
                setState((HomeChargersItemDisplayable) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object object) {
        // localFieldId 0 is the first include and 1 the second. Any other id, or any field id
        // other than 0 in the handlers below, returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0: {
                return onChangeFirstInput((ProfileSummaryBinding) object, fieldId);
            }
            case 1: {
                return onChangeSecondInput((ProfileSummaryBinding) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeFirstInput(ProfileSummaryBinding firstInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondInput(ProfileSummaryBinding secondInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setState(HomeChargersItemDisplayable State) {
        // Bit 0x4 is one of the two bits selected by stateDirty in g.
        this.viewState = State;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        e(77);
        u();
    }

    @Override
    public final void y(androidx.lifecycle.y_2 lifecycleOwner) {
        // The lifecycle owner is passed on to both includes after the superclass receives it.
        super.y(lifecycleOwner);
        this.firstInput.y(lifecycleOwner);
        this.secondInput.y(lifecycleOwner);
    }

    @Override
    public final void g() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeChargersItemDisplayable state = this.viewState;
        // The mask 0xc selects 0x4 (setState) and 0x8 (full rebind), so include changes alone skip
        // every state write. Example: flags 0x1 give 0x1 & 0xc = 0, so only the h calls at the end
        // run.
        long stateDirty = dirtyFlags & 0xcL;
        int stateStatusColor;
        String stateTitle;
        String stateChargerId;
        Drawable stateRightIcon;
        String stateValueHint;
        String stateStatusText;
        boolean stateEditEnabledBooleanBoolean;
        boolean stateRebootEnabledBooleanBoolean;

        if (stateDirty != 0) {
            boolean stateEditEnabled;
            boolean stateRebootEnabled;
            // A null state writes null strings and icon, color 0 and false for both enable flags.
            if(state != null) {
                stateRebootEnabled = state.getRebootEnabled();
                stateStatusText = state.getStatusText();
                stateValueHint = state.valueHint;
                stateStatusColor = state.getStatusColor();
                stateEditEnabled = state.getEditEnabled();
                stateTitle = state.title;
                stateChargerId = state.chargerId;
                stateRightIcon = state.rightIcon;
            }
            else {
                stateRightIcon = null;
                stateValueHint = null;
                stateTitle = null;
                stateChargerId = null;
                stateStatusText = null;
                stateStatusColor = 0;
                stateEditEnabled = false;
                stateRebootEnabled = false;
            }

            // Each include receives the negated flag: an enabled action passes false, and a null
            // state passes true to both includes.
            stateEditEnabledBooleanBoolean = !stateEditEnabled;
            stateRebootEnabledBooleanBoolean = !stateRebootEnabled;
        }
        else {
            stateRightIcon = null;
            stateTitle = null;
            stateChargerId = null;
            stateValueHint = null;
            stateStatusText = null;
            stateStatusColor = 0;
            stateEditEnabledBooleanBoolean = false;
            stateRebootEnabledBooleanBoolean = false;
        }
        if (stateDirty != 0) {

            this.firstInput.setFirstVisible(stateEditEnabledBooleanBoolean);
            // The strings cross views: valueHint goes with titleView, chargerId with valueView and
            // title with unitView.
            Vb.J_2.r(this.titleView, stateValueHint);
            Vb.J_2.r(this.valueView, stateChargerId);
            this.iconView.setImageDrawable(stateRightIcon);
            Vb.J_2.r(this.unitView, stateTitle);
            Vb.J_2.r(this.hintView, stateStatusText);
            this.secondInput.setFirstVisible(stateRebootEnabledBooleanBoolean);
            // statusColor becomes actionIcon's tint only when Y.n_2.n is at least 21; otherwise
            // the color is dropped.
            if (Y.n_2.n >= 21) {
            this.actionIcon.setImageTintList(ColorStateList.valueOf(stateStatusColor));
            }
        }
        // Only o sets 0x8, so these fixed icons and texts are applied on the first pass and on
        // full rebinds, not on state changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.recyclerview.widget.J_2.v(e, 2131232523, this.firstInput);
            this.firstInput.setRightIcon(com.bumptech.glide.c_2.g(e.getContext(), 2131232498));
            androidx.recyclerview.widget.J_2.D(e, 2132017597, this.firstInput);
            androidx.recyclerview.widget.J_2.v(e, 2131232587, this.secondInput);
            this.secondInput.setRightIcon(com.bumptech.glide.c_2.g(e.getContext(), 2131232498));
            androidx.recyclerview.widget.J_2.D(e, 2132018301, this.secondInput);
        }
        // Runs on both includes on every pass, whichever bits were set.
        this.firstInput.h();
        this.secondInput.h();
    }
}
