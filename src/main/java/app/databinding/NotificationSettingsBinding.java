/*
 * Binds the notification settings screen to a NotificationsSettingsViewModel through a back button
 * and an included toggle row. setViewModel stores the model, sets bit 2 and calls u(). g() then
 * points two cached listeners at the current model, a ClickAction for the back button and a
 * NotificationSwitchListener for the header's switch, or passes null for both when there is no
 * model. The header's fixed checked state and text are set only on the invalidate-all pass, and
 * m(), o() and y() also fan out to the included header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.helpers.ViewExtensions;
import fi.melranex.R;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.profile.fragment.settings.notifications.settings.NotificationsSettingsViewModel;

public final class NotificationSettingsBinding extends NotificationSettingsBinding2 {

    public static final a1.t_2 includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        includedLayouts = new a1.t_2(7);
        // A single include at slot 3, bound as the SwitchRowBinding3 header.
        String[] includedLayoutsData = {"fragment_profile_toggle_section"};
        int[] includedLayoutsToIndex = {3};
        int[] includedLayoutsReferences = {R.layout.fragment_profile_toggle_section};
        includedLayouts.N(1, includedLayoutsToIndex, includedLayoutsReferences, includedLayoutsData);

        viewIds = new SparseIntArray();
        viewIds.put(R.id.includedNotificationSettingsHeader, 4);
        viewIds.put(R.id.notificationSettingsRefreshLayout, 5);
        viewIds.put(R.id.notificationSettingsAnimation, 6);
    }

    public ClickAction viewModelListener;
    /**
     * Created once in g() and then retargeted; its viewModel is set before the header receives it.
     */
    public NotificationSwitchListener switchListener;

    // dirty bits: 1 = included header, 2 = view model changed, 4 = everything invalidated
    public long dirtyFlags = -1;

    public NotificationSettingsBinding(View root) {
        // Seven slots: 0 is the SwipeRefreshLayout, 1 the ConstraintLayout, 2 the back button, 3
        // the included header, and 4 to 6 the ids in viewIds.
        this(root, Y.n_2.q(root, 7, includedLayouts, viewIds));
    }

    private NotificationSettingsBinding(View root, Object[] bindings) {
        super(
            null,
            root,
            (MelranexAnimationView) bindings[6],
            (ImageButton) bindings[2],
            (SwipeRefreshLayout) bindings[0],
            (SwitchRowBinding3) bindings[3]
        );
        TextView settingsTitle = (TextView) bindings[5];
        TextView settingsHeader = (TextView) bindings[4];

        backButton.setTag(null);
        refreshLayout.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (includedHeader != null) {
            // Registered only when present; g() uses includedHeader on every pass.
            setContainedBinding(includedHeader);
        }
        z(root);
        // Runs last, so bit 4 replaces the -1 initial value and the first g() writes the header's
        // text and checked state.
        o();
    }

    @Override
    public final void g() {
        ClickAction viewModelFunc = null;
        NotificationSwitchListener viewModelCallbackFunc = null;

        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setViewModel or header change arriving
            // during this pass sets its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        NotificationsSettingsViewModel localViewModel = mViewModel;
        // Bit 2 means a new view model and bit 4 a full invalidation. Bit 1 alone, a change inside
        // the header, skips the listener wiring.
        if ((dirtyFlags & 6) != 0 && localViewModel != null) {

            if (viewModelListener == null) {
                viewModelListener = new ClickAction(6);
            }

            viewModelFunc = viewModelListener;
            viewModelListener.mTarget = localViewModel;

            if (switchListener == null) {
                switchListener = new NotificationSwitchListener();
            }

            viewModelCallbackFunc = switchListener;
            switchListener.viewModel = localViewModel;
        }

        // When the model is null, both listeners stay null here, so the back button and the header
        // receive null rather than listeners aimed at an earlier model.
        if ((dirtyFlags & 6) != 0) {
            ViewExtensions.setOnClickCallback(backButton, viewModelFunc);
            includedHeader.setColorState(viewModelCallbackFunc);
        }

        if ((dirtyFlags & 4) != 0) {
            // These values are constants, so they are written only on the invalidate-all pass; the
            // switch starts unchecked.
            includedHeader.setChecked(Boolean.FALSE);
            includedHeader.setText(e.getResources().getString(R.string.push_notifications));
        }

        // Called on every pass, so the header's own pending changes are handled even when this
        // binding had none.
        includedHeader.h();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Pending work in the header counts as pending here, even when this binding's own bits are
        // zero.
        return (includedHeader.m());
    }

    @Override
    public final void o() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        includedHeader.o();
        super.u();
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object object) {
        // Only the header, localFieldId 0, is tracked, and only its fieldId 0 sets bit 1; every
        // other combination returns false.
        switch (localFieldId) {
            case 0: {
                SwitchRowBinding3 header = (SwitchRowBinding3) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean B(int variableId, Object object) {
        boolean matchedValueType = true;
        // 146 is the same id that setViewModel passes to e(); other ids return false.
        if (146 == variableId) {
            setViewModel((NotificationsSettingsViewModel)object);
        } else {
            matchedValueType = false;
        }
        return matchedValueType;
    }

    @Override
    public final void setViewModel(@Nullable NotificationsSettingsViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 2;
        }

        e(146);
        super.u();
    }

    @Override
    public final void y(@Nullable androidx.lifecycle.y_2 lifecycleOwner) {
        super.y(lifecycleOwner);
        includedHeader.y(lifecycleOwner);
    }

}
