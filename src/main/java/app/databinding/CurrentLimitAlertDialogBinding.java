/*
 * Binds an alert dialog layout with an icon, a title, a message, a checkbox-style include and two
 * included dialog buttons. On the first bind, g() sets the button texts, gives the positive button
 * the DEFAULT type and styles the extra view. The negative button's type follows the buttonType
 * variable. o(), m(), g() and y() all cascade to the three includes. Bits 1, 2 and 4 record
 * changes reported for the includes, 8 a new buttonType, and 16 the first bind.
 */
package app.databinding;

import fi.melranex.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.ui.base.BaseDialog.ButtonType;

public final class CurrentLimitAlertDialogBinding extends BaseDialogBinding {
    /**
     * Sized 7, like the count passed with it in the constructor, which reads objArr indexes 0 to
     * 6.
     */
    public static final a1.t_2 includedLayouts = new a1.t_2(7);
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    public CurrentLimitAlertDialogBinding(View view2) {
        this(view2, Y.n_2.q(view2, 7, includedLayouts, viewIdMap));
    }

    // Receives the views resolved from the layout so they can be passed to the base binding.
    private CurrentLimitAlertDialogBinding(View view2, Object[] objArr) {
        super(null, view2, (DialogButtonBaseBinding) objArr[2], (DialogButtonBaseBinding) objArr[3], (FormFieldsBinding) objArr[1]);
        ImageView alertIcon = (ImageView) objArr[4];
        TextView messageText = (TextView) objArr[6];
        TextView titleText = (TextView) objArr[5];

        this.dirtyFlags = -1;

        if (positiveButton != null) {
            setContainedBinding(positiveButton);
        }
        if (negativeButton != null) {
            setContainedBinding(negativeButton);
        }
        if (extraView != null) {
            setContainedBinding(extraView);
        }
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.z(view2);

        o();
    }

    static {
        String[] includeLayouts = {"permission_checkbox", "dialog_current_limit_alert_button", "dialog_current_limit_alert_button"};
        // Include slots 1, 2 and 3 match the constructor's objArr[1] extra view, objArr[2]
        // positive button and objArr[3] negative button, and both buttons share one layout.
        int[] includeRes = {1, 2, 3};
        int[] includeIds = {2131558720, 2131558499, 2131558499};

        includedLayouts.N(0, includeRes, includeIds, includeLayouts);

        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362058, 4);
        viewIdMap.put(2131363729, 5);
        viewIdMap.put(2131362403, 6);
    }

    @Override
    public final void g() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ButtonType nullableButtonType = this.buttonType;

        // 24 is bits 16 and 8. For example, after only setButtonType the flags are 8, and 8 & 24
        // is nonzero, so only the negative button's type is set and the texts and styling are left
        // alone.
        long dirtyFlagsBtn = dirtyFlags & 24;

        if ((dirtyFlags & 16) != 0) {
            positiveButton.setButtonType(ButtonType.DEFAULT);
            positiveButton.setText(e.getResources().getString(2132017509));
            negativeButton.setText(e.getResources().getString(2132017456));

            // The tick box's label in the text colour (its count) on a clear row (its limit, the row's background).
            extraView.setCount(Y.n_2.k(e, 2131100548));
            extraView.setText(e.getResources().getString(2132017830));
            extraView.setLimit(Y.n_2.k(e, android.R.color.transparent));
            extraView.setRatio(14f);
        }

        if (dirtyFlagsBtn != 0) {
            negativeButton.setButtonType(nullableButtonType);
        }

        // The includes run their own pass every time, even when this binding had no bits set.
        extraView.h();
        positiveButton.h();
        negativeButton.h();
    }

    @Override
    public final boolean m() {
        // Checks its own flags first, then each include in turn, and returns true at the first one
        // with pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (extraView.m()) {
            return true;
        }
        if (positiveButton.m()) {
            return true;
        }

        return negativeButton.m();
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Assigning 16 replaces any pending bit 8, but the 24 mask includes 16, so the
            // negative button's type is still applied on the next pass.
            this.dirtyFlags = 16;
        }
        extraView.o();
        positiveButton.o();
        negativeButton.o();
        this.u();
    }

    @Override
    public final boolean s(int localFieldId, int localFieldIdx, Object mInputId) {
        // Each include's change sets its own bit and returns true only for localFieldIdx 0. Other
        // indexes or ids return false.
        switch (localFieldId) {
            case 0:
                PermissionCheckboxBinding checkbox = (PermissionCheckboxBinding) mInputId;
                boolean result = false;
                if (localFieldIdx == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    result = true;
                }
                return result;
            case 1:
                DialogButtonBaseBinding dialogButton = (DialogButtonBaseBinding) mInputId;
                boolean result_2 = false;
                if (localFieldIdx == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    result_2 = true;
                }
                return result_2;
            case 2:
                DialogButtonBaseBinding negativeDialogButton = (DialogButtonBaseBinding) mInputId;
                boolean result_3 = false;
                if (localFieldIdx == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    result_3 = true;
                }
                return result_3;
            default:
                return false;
        }
    }

    @Override
    public final boolean B(int variableId, Object value) {
        boolean result = true;

        // Only variable id 27, the id setButtonType passes to e(), is accepted, and other ids
        // return false.
        if (27 == variableId) {
            this.setButtonType((ButtonType) value);
            return result;
        }

        return false;
    }

    @Override
    public final void setButtonType(ButtonType type) {
        this.buttonType = type;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        e(27);
        this.u();
    }

    @Override
    public final void y(androidx.lifecycle.y_2 owner) {
        // Hands the lifecycle owner to the base class, then to each of the three includes.
        super.y(owner);
        extraView.y(owner);
        positiveButton.y(owner);
        negativeButton.y(owner);
    }
}
