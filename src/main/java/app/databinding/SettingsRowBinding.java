/*
 * Binds a LinearLayout that includes one settings row child and drives it as a switch whose
 * checked state follows the odometer view model's enabledState flow. Bit 1 is set when the flow
 * reports change flag 0 through s(), bit 2 when setOdometer is called through variable id 149, and
 * bit 4 by o() for a full rebind. g() sets the checked state on any of these bits, but applies the
 * control type, listener, label and badge count only on bit 4. It then always runs the child's
 * h().
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import kotlinx.coroutines.flow.MutableStateFlow;
import fi.melranex.data.model.SettingsRowControlTypes;
import fi.melranex.features.odometer.OdometerSettingsViewModel;

public final class SettingsRowBinding extends OdometerBinding {

    public static final a1.t_2 includedLayouts;


    public long dirtyFlags;
    public final SettingsRowBinding2 settingsRow;
    /**
     * Field initializers run after the superclass constructor, so this exists before the
     * constructor body and any g() pass.
     */
    public final BindingCallback switchListener = new BindingCallback(this, 29, 1);
    /**
     * Null until the first full pass of g(), then equal to switchListener; Y.n_2.x receives it as
     * the previous pass's listener.
     */
    public BindingCallback boundListener;

    static {
        includedLayouts = new a1.t_2(2);
        includedLayouts.N(0, new int[]{1}, new int[]{2131558749}, new String[]{"settings_row"});
    }

    public SettingsRowBinding(View root) {
        // The 1 matches the single local field 0, the enabledState flow that s() dispatches.
        super(1, root, null);
        this.dirtyFlags = -1L;
        final Object[] bindings = Y.n_2.q(root, 2, includedLayouts, null);
        this.settingsRow = (SettingsRowBinding2) bindings[1];
        if (this.settingsRow != null) {
            setContainedBinding(this.settingsRow);
        }
        final LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.z(root);
        this.o();
    }

    @Override
    public final boolean B(final int variableId, final Object variable) {
        final boolean variableSet = true;
        if (149 == variableId) {
            this.setOdometer((OdometerSettingsViewModel) variable);
        } else {
            return false;
        }
        return variableSet;
    }

    @Override
    public final void setOdometer(OdometerSettingsViewModel odometer) {
        this.odometer = odometer;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.e(149);
        this.u();
    }

    @Override
    public final void g() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final OdometerSettingsViewModel odometer = this.odometer;
        boolean switchEnabled = false;

        if ((dirtyFlags & 7L) != 0L) {
            MutableStateFlow enabledState = null;
            if (odometer != null) {
                enabledState = odometer.enabledState;
            }
            // Local field 0 is the one s() maps to onChangeOdometerEnabledState; null is passed
            // when there is no view model.
            Y.p_2.g(this, 0, enabledState);

            Boolean isEnabled = null;
            // The flow's current Boolean may be null, and it is handed to Y.n_2.w as is.
            if (enabledState != null) isEnabled = (Boolean) ((kotlinx.coroutines.flow.MutableStateFlow) enabledState).getValue();
            switchEnabled = Y.n_2.w(isEnabled);
        }

        long settingsDirty = dirtyFlags & 4L;
        if (settingsDirty != 0L) {
            this.settingsRow.setControlType(SettingsRowControlTypes.Switch);
            // Called before boundListener is updated, so on the first full pass it receives null
            // as the old listener.
            Y.n_2.x(settingsRow, boundListener, switchListener);
            this.settingsRow.setPrimaryLabel(this.e.getResources().getString(2132017616));
            this.settingsRow.setBadgeCount(8);
        }

        // Mask 7 covers all three bits, so a flow change (flags 1) updates only the checked state
        // and does not reset the label or listener.
        if ((dirtyFlags & 7) != 0L) {
            this.settingsRow.setChecked(switchEnabled);
        }

        if (settingsDirty != 0L) {
            boundListener = switchListener;
        }

        this.settingsRow.h();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // When this binding is clean, the result depends only on the child row.
        final Boolean hasSettingsRowPending = this.settingsRow.m();
        return hasSettingsRowPending;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Assigned rather than ORed; bit 4 sends g() through every branch.
            this.dirtyFlags = 4L;
        }
        this.settingsRow.o();
        this.u();
    }

    @Override
    public final boolean s(final int localFieldId, final int fieldChangeFlags, final Object object) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeOdometerEnabledState((MutableStateFlow) object, fieldChangeFlags);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeOdometerEnabledState(final MutableStateFlow valueState, final int fieldChangeFlag) {
        // Only change flag 0 marks bit 1; any other flag is reported as unhandled.
        if (fieldChangeFlag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void y(final androidx.lifecycle.y_2 lifecycleOwner) {
        super.y(lifecycleOwner);
        // The same argument goes to the child row after the superclass.
        this.settingsRow.y(lifecycleOwner);
    }
}
