/*
 * Drives a framed label from six variables. Each setter stores its value, raises one dirty bit and
 * requests a rebind; executeBindings later snapshots and clears the bits and touches only the
 * views whose inputs changed. Expanded disables the frame and text and drops the click callback, a
 * null background gets a fallback, and selected and primary are passed to visibility helpers on
 * the frame. The alias setters in FrameTextBinding2 route into these same setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import Bindings.BindingUtil;
import fi.melranex.refactor.ui.widget.common.CommonFrameLayout;
import fi.melranex.refactor.ui.widget.common.CommonText;
import app.ui.helpers.ActionCallback;
import app.ui.helpers.ViewExtensions;

public final class ButtonStateBinding extends FrameTextBinding2 {
    /**
     * Pending changes: 1 primary, 2 selected, 4 icon, 8 label, 0x10 background, 0x20 expanded,
     * 0x40 full refresh from invalidateAll; the higher bits are only set on executeBindings' local
     * copy.
     */
    public long dirtyFlags;

    public ButtonStateBinding(Object bindingComponent, View root, CommonFrameLayout frame, CommonText text) {
        super(bindingComponent, root, frame, text);
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void setSelected(Boolean bool) {
        this.mSelected = bool;
        // The bit is raised under the same lock that executeBindings uses to snapshot and clear
        // the flags, so a change made during a pass is not lost and rebinds on a later pass.
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(105);
        this.requestRebind();
    }

    @Override
    public final void setLabel(String str) {
        this.mLabel = str;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(25);
        this.requestRebind();
    }

    @Override
    public final void setExpanded(Boolean bool) {
        this.mExpanded = bool;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(38);
        this.requestRebind();
    }

    @Override
    public final void setPrimary(Boolean bool) {
        this.mPrimary = bool;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(106);
        this.requestRebind();
    }

    @Override
    public final void setBackground(Drawable drawable) {
        this.mBackground = drawable;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(102);
        this.requestRebind();
    }

    @Override
    public final void setIcon(ActionCallback actionCallback) {
        this.mIcon = actionCallback;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(91);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Each id is the one its setter passes to notifyPropertyChanged; an unknown id returns
        // false, and a value of the wrong type throws ClassCastException.
        if (106 == i) {
            this.setPrimary((Boolean) obj);
            return true;
        } else if (105 == i) {
            this.setSelected((Boolean) obj);
            return true;
        } else if (91 == i) {
            this.setIcon((ActionCallback) obj);
            return true;
        } else if (25 == i) {
            this.setLabel((String) obj);
            return true;
        } else if (102 == i) {
            this.setBackground((Drawable) obj);
            return true;
        } else if (38 != i) {
            return false;
        } else {
            this.setExpanded((Boolean) obj);
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean primary = this.mPrimary;
        Boolean selected = this.mSelected;
        ActionCallback icon = this.mIcon;
        String label = this.mLabel;
        Drawable background = this.mBackground;
        Boolean expanded = this.mExpanded;
        // 0x50 is background or full refresh. Only then is the null test made, so a label-only
        // change (dirty 0x08) never loads the fallback drawable.
        long backgroundDirty = dirty & 0x50L;
        boolean enabled = true;
        boolean isExpanded = false;
        boolean noBackground;
        if (backgroundDirty != 0L) {
            noBackground = background == null;
            if (backgroundDirty != 0L) {
                dirty |= noBackground ? 256L : 128L;
            }
        } else {
            noBackground = false;
        }
        long expandedDirty = dirty & 0x64L;
        if (expandedDirty != 0L) {
            isExpanded = BindingUtil.safeUnbox(expanded);
            if (expandedDirty != 0L) {
                dirty |= isExpanded ? 1024L : 512L;
            }
            // enabled ends up as the inverse of expanded. If only the icon changed (dirty 0x04),
            // enabled is false here but not applied, since setEnabled below also needs 0x60.
            // Example: setActionEnabled(true) gives expanded false and dirty 0x20, so enabled
            // stays true and the click callback is the icon.
            if ((dirty & 0x60L) == 0L || isExpanded) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        long backgroundChanged = dirty & 0x50L;
        ActionCallback action = null;
        if (backgroundChanged != 0L) {
            if (noBackground) {
                // A null background is replaced by what c_2.g returns for a fixed resource id,
                // using the frame's context.
                background = com.bumptech.glide.c_2.g(this.frame.getContext(), 2131232150);
            }
        } else {
            background = null;
        }
        long actionChanged = dirty & 0x64L;
        if (actionChanged != 0L) {
            // no click action while expanded
            action = isExpanded ? null : icon;
        }
        if (backgroundChanged != 0L) {
            this.frame.setBackground(background);
        }
        if ((dirty & 0x60L) != 0L) {
            this.frame.setEnabled(enabled);
            this.text.setEnabled(enabled);
        }
        if (actionChanged != 0L) {
            ViewExtensions.setOnClickCallback(this.frame, action);
        }
        // Selected and primary both act on the frame itself; when both are dirty,
        // setVisibilityFade runs after setVisibleOrGone.
        if ((0x42L & dirty) != 0L) {
            ViewExtensions.setVisibleOrGone(this.frame, selected);
        }
        if ((0x41L & dirty) != 0L) {
            ViewExtensions.setVisibilityFade(this.frame, primary);
        }
        if ((dirty & 0x48L) != 0L) {
            TextBinding.bindText(this.text, label);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 matches every mask in executeBindings, so the next pass reapplies all six
            // variables with whatever the fields hold, null included.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }
}
