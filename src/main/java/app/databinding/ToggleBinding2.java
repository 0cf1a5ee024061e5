/*
 * Shows or hides a single LinearLayout container according to a nullable Boolean flag. setFlag
 * (variable id 147) stores the flag and sets bit 1, and invalidateAll sets bit 2. executeBindings
 * acts when either bit is present. Example: null makes the container visible, TRUE makes it
 * visible and FALSE hides it as gone. Nothing is observed, so only a new setFlag call or an
 * invalidation changes the view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class ToggleBinding2 extends LinearBooleanBinding {
    public long dirtyFlags;

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value that isn't a Boolean makes the cast throw.
        if (147 != variableId) {
            return false;
        }
        setFlag((Boolean) variable);
        return true;
    }

    @Override
    public final void setFlag(Boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean localFlag = this.mFlag;
        int flagIsNull = 0;
        boolean containerVisible = false;
        if ((dirtyFlags & 3L) != 0L) {
            // A null flag is recorded as 1 so the unboxing below is skipped, since calling
            // booleanValue() on null would throw.
            if (localFlag == null) {
                flagIsNull = 1;
            }
            if ((dirtyFlags & 3L) != 0L) {
                // Local bits 8 and 4 mark the null and non-null cases. Neither bit is read again,
                // so the choice is carried by flagIsNull.
                if (flagIsNull != 0) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            // A missing flag counts as visible
            containerVisible = flagIsNull == 0 ? localFlag.booleanValue() : true;
        }
        if ((dirtyFlags & 3L) != 0L) {
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.mContainer, containerVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit with 2, which is enough because every guard in
            // executeBindings tests the combined mask 3.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public ToggleBinding2(Object bindingComponent, View root, LinearLayout container) {
        super(bindingComponent, root, container);
    }
}
