/*
 * Binds one list row to seven values: icon, badge count, enabled, selected, click listener, label
 * and visible. Each setter stores its value, sets one bit in mDirtyFlags under the object's lock,
 * reports the change under the same id that setVariable accepts, and asks for a rebind.
 * executeBindings then takes and clears the bits under that lock. It writes to rootLayout,
 * titleView and iconView only where a block's mask matches a taken bit, so one change touches only
 * the views that depend on it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionItemBinding extends ListItemBinding {

    /**
     * Bits: 0x01 icon, 0x02 badge count, 0x04 enabled, 0x08 selected, 0x10 click listener, 0x20
     * label, 0x40 visible, 0x80 invalidateAll. Every mask tested in executeBindings includes 0x80.
     */
    public long mDirtyFlags;

    public ActionItemBinding(
            Object component, View view, ConstraintLayout root, AppCompatTextView title, AppCompatImageView icon) {
        super(component, view, root, title, icon);
    }

    /**
     * Unknown ids return false and change nothing. Id 106 has no setter here, so it stores enabled
     * inline with the same 0x04 flag, notify and rebind steps the setters use.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean consumed;

        if (62 == variableId) {
            this.setIcon((Drawable) value);
            consumed = true;
        } else if (65 == variableId) {
            this.setBadgeCount((Integer) value);
            consumed = true;
        } else if (106 == variableId) {
            this.enabled = (Boolean) value;
            synchronized (this) { this.mDirtyFlags |= 0x04L; }
            this.notifyPropertyChanged(106);
            this.requestRebind();
            consumed = true;
        } else if (105 == variableId) {
            this.setSelected((Boolean) value);
            consumed = true;
        } else if (91 == variableId) {
            this.setClickListener((View.OnClickListener) value);
            consumed = true;
        } else if (25 == variableId) {
            this.setLabel((String) value);
            consumed = true;
        } else if (38 == variableId) {
            this.setVisible((Boolean) value);
            consumed = true;
        } else {
            consumed = false;
        }

        return consumed;
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) { this.mDirtyFlags |= 0x20L; }
        this.notifyPropertyChanged(25);
        this.requestRebind();
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) { this.mDirtyFlags |= 0x40L; }
        this.notifyPropertyChanged(38);
        this.requestRebind();
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) { this.mDirtyFlags |= 0x01L; }
        this.notifyPropertyChanged(62);
        this.requestRebind();
    }

    @Override
    public final void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
        synchronized (this) { this.mDirtyFlags |= 0x02L; }
        this.notifyPropertyChanged(65);
        this.requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) { this.mDirtyFlags |= 0x10L; }
        this.notifyPropertyChanged(91);
        this.requestRebind();
    }

    @Override
    public final void setSelected(Boolean state) {
        this.selected = state;
        synchronized (this) { this.mDirtyFlags |= 0x08L; }
        this.notifyPropertyChanged(105);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Reading and resetting happen in one locked block, so a setter that runs while views are
        // being written keeps its bit for the next pass.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Drawable iconDrawable = this.icon;
        Integer badge = this.badgeCount;
        Boolean enabled = this.enabled;
        Boolean active = this.selected;
        View.OnClickListener listener = this.clickListener;
        String text = this.label;
        Boolean visible = this.visible;

        int iconVisibility = 0 != (dirty & 0x82L) ? Bindings.BindingUtil.toVisibility(badge) : 0;
        long guardDirty = dirty & 0xd0L;

        boolean isVisible = false;
        boolean clickable = false;
        // Example: after only setVisible(true), dirty is 0x40, isVisible is true and clickable is
        // false. The root gets a null listener and setEnabled(false), and the 0x88, 0x84, 0xa0,
        // 0x81 and 0x82 blocks are skipped.
        if (guardDirty != 0) {
            isVisible = Bindings.BindingUtil.unboxBoolean(visible);

            if (guardDirty != 0) {
                dirty |= isVisible ? 0x200L : 0x100L;
            }

            // A listener-only change (0x10) still reads visible for the listener decision, but
            // setEnabled runs only on a visible change or a full rebind.
            clickable = 0 != (dirty & 0xc0L) && !isVisible;
        }

        // the listener is cleared while the item is visible
        long listenerDirty = dirty & 0xd0L;
        if (listenerDirty == 0 || isVisible) {
            listener = null;
        }

        if (listenerDirty != 0) {
            this.rootLayout.setOnClickListener(listener);
        }

        if (0 != (dirty & 0xc0L)) {
            this.rootLayout.setEnabled(clickable);
        }

        if (0 != (dirty & 0x88L)) {
            // The selected value goes to setVisibleOrGone for the whole row, not for a child view.
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.rootLayout, active);
        }

        if (0 != (dirty & 0x84L)) {
            // Enabled goes to setVisibilityFade on the row; setEnabled on the row is driven by
            // visible instead.
            app.ui.helpers.ViewExtensions.setVisibilityFade(this.rootLayout, enabled);
        }

        if (0 != (dirty & 0xa0L)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
        }

        if (0 != (dirty & 0x81L)) {
            this.iconView.setImageDrawable(iconDrawable);
        }

        if (0 != (dirty & 0x82L)) {
            this.iconView.setVisibility(iconVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Replaces all pending bits with 0x80, which every mask includes, so the next pass
        // rewrites every view.
        synchronized (this) { this.mDirtyFlags = 0x80L; }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, int arg1, Object arg2) {
        // Field change callbacks never mark anything dirty; only the setters and invalidateAll do.
        return false;
    }
}
