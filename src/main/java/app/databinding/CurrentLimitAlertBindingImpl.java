/*
 * Concrete current-limit alert binding whose slots 1 and 2 hold two inclusions of the same dialog
 * button layout. The constructor registers both as contained bindings and calls o(), which sets
 * bit 8 and forwards o() to each button. g() applies button types and texts only when bit 8 was
 * set, and then calls h() on both buttons on every pass. m() and y() likewise fan out to the two
 * children, and s() records changes reported by either child as bit 1 or 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.R;
import fi.melranex.ui.base.BaseDialog;

public final class CurrentLimitAlertBindingImpl extends CurrentLimitAlertBinding {

    public static final a1.t_2 includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        includedLayouts = new a1.t_2(6);
        // The three arrays are parallel. The same button layout is included twice, into slots 1
        // and 2, which the constructor casts to DialogButtonBaseBinding.
        String[] includedLayoutsData = {
            "dialog_current_limit_alert_button",
            "dialog_current_limit_alert_button"
        };
        int[] includedLayoutsToIndex = {1, 2};
        int[] includedLayoutsReferences = {
            R.layout.dialog_current_limit_alert_button,
            R.layout.dialog_current_limit_alert_button
        };
        includedLayouts.N(0, includedLayoutsToIndex, includedLayoutsReferences, includedLayoutsData);

        viewIds = new SparseIntArray();
        viewIds.put(R.id.currentLimitAlertButtonLayout, 3);
        viewIds.put(R.id.dialogCurrentLimitAlertSecondaryButton, 4);
        viewIds.put(R.id.dialogCurrentLimitAlertPrimaryButton, 5);
    }

    // dirty bits: 1 = primary button, 2 = secondary button, 8 = everything invalidated
    public long dirtyFlags = -1;

    public CurrentLimitAlertBindingImpl(View root) {
        // Six slots: 0 is the ConstraintLayout, 1 and 2 are the included buttons, and 3 to 5 are
        // the ids in viewIds.
        this(root, Y.n_2.q(root, 6, includedLayouts, viewIds));
    }

    private CurrentLimitAlertBindingImpl(View root, Object[] bindings) {
        super(
                null,
                root,
                (DialogButtonBaseBinding) bindings[1],
                (DialogButtonBaseBinding) bindings[2]
        );
        ImageView alertImage = (ImageView) bindings[3];
        TextView primaryLabel = (TextView) bindings[5];
        TextView secondaryLabel = (TextView) bindings[4];

        // Each button that is present is passed to setContainedBinding; a null slot is skipped.
        if (primaryButton != null) setContainedBinding(primaryButton);
        if (secondaryButton != null) setContainedBinding(secondaryButton);

        ((ConstraintLayout) bindings[0]).setTag(null);
        z(root);
        // Runs last, so bit 8 replaces the -1 initial value and the first g() writes the button
        // types and texts.
        o();
    }

    @Override
    public final boolean B(int variableId, Object object) {
        boolean matchedValueType = true;
        // Only id 16 counts as a match; its value must be a BaseDialog.ButtonType, or the cast
        // throws ClassCastException. Other ids return false.
        if (16 == variableId) {
            BaseDialog.ButtonType buttonType = (BaseDialog.ButtonType) object;
        } else {
            matchedValueType = false;
        }
        return matchedValueType;
    }

    @Override
    public final void g() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock keeps any bit set by s() during this pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Button types and texts are constants, so they are written only on the invalidate-all
        // pass. Passes triggered only by bit 1 or 2 skip them.
        if ((dirtyFlags & 8) != 0) {
            primaryButton.setButtonType(BaseDialog.ButtonType.DEFAULT);
            primaryButton.setText(e.getResources().getString(R.string.continue_charging));
            secondaryButton.setButtonType(BaseDialog.ButtonType.ACTIVATED);
            secondaryButton.setText(e.getResources().getString(R.string.stop_charging));
        }

        // These run on every pass regardless of the bits, so the children get their h() call even
        // when this binding has nothing of its own to apply.
        primaryButton.h();
        secondaryButton.h();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in either button counts as pending here, even when this binding's own bits
        // are zero.
        return (primaryButton.m())
            || (secondaryButton.m());
    }

    @Override
    public final void o() {
        synchronized (this) {
            dirtyFlags = 8;
        }

        // Forwarding o() starts each button's own invalidate-all cycle together with this one.
        primaryButton.o();
        secondaryButton.o();
        super.u();
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object object) {
        // localFieldId 0 is the primary button and 1 is the secondary. Only fieldId 0 sets a bit:
        // for example, the secondary reporting fieldId 0 sets bit 2 and returns true, while any
        // other fieldId or localFieldId returns false.
        switch (localFieldId) {
            case 0: {
                DialogButtonBaseBinding primary = (DialogButtonBaseBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                DialogButtonBaseBinding secondary = (DialogButtonBaseBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
            default:
                break;
        }

        return false;
    }

    @Override
    public final void y(@Nullable androidx.lifecycle.y_2 lifecycleOwner) {
        super.y(lifecycleOwner);
        // Both buttons receive the same lifecycle owner, after the superclass has been given it.
        primaryButton.y(lifecycleOwner);
        secondaryButton.y(lifecycleOwner);
    }

}
