/*
 * Binds a row of label, value and optional action text inside a layout whose visibility follows a
 * flag. Each setter stores one field, ORs its bit into mDirtyFlags, notifies its property id and
 * requests a rebind. executeBindings takes a snapshot of the bits, clears them and updates only
 * views whose bit or the full-rebind bit 0x10 is set. Setter and field names do not line up:
 * setSubtitle fills value (0x1, actionButton), setValue fills title (0x2, valueView), setTitle
 * fills subtitle (0x4, labelView) and setFlag fills flag (0x8, layout).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.helpers.ViewExtensions;

public final class StringFieldBinding extends DetailsBinding  {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131363042, 4);
    }

    public StringFieldBinding(final Object bindingComponent, final View view, final ConstraintLayout constraintLayout, final TextView textView, final TextView textView2, final TextView textView3) {
        super(bindingComponent, view, constraintLayout, textView, textView2, textView3);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Ids 99, 139, 35 and 104 go to setSubtitle, setValue, setTitle and setFlag, in that
        // order; any other id returns false.
        if (99 == variableId) {
            this.setSubtitle((String) variable);
        }
        else if (139 == variableId) {
            this.setValue((String) variable);
        }
        else if (35 == variableId) {
            this.setTitle((String) variable);
        }
        else {
            if (104 != variableId) {
                return false;
            }
            this.setFlag((Boolean) variable);
        }
        return true;
    }

    @Override
    public final void setTitle(final String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Bit 0x4 is routed in executeBindings to labelView.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(35);
        this.requestRebind();
    }

    @Override
    public final void setSubtitle(final String value) {
        this.value = value;
        synchronized (this) {
            // Bit 0x1 is routed in executeBindings to the action button's text and visibility.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(99);
        this.requestRebind();
    }

    @Override
    public final void setFlag(final Boolean flag) {
        this.flag = flag;
        synchronized (this) {
            // Bit 0x8 is routed in executeBindings to the layout's visibility.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(104);
        this.requestRebind();
    }

    @Override
    public final void setValue(final String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x2 is routed in executeBindings to valueView.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(139);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a setter running during the pass leaves its bit for
            // the next pass.
            this.mDirtyFlags = 0L;
        }
        final String value = this.value;
        final String title = this.title;
        final String subtitle = this.subtitle;
        final Boolean flag = this.flag;
        final long valueDirty = dirtyFlags & 0x11L;
        boolean valueVisible = false;
        boolean hasValue;
        // 0x11 means value changed or full rebind; a null value hides the action, and 0x40 or 0x20
        // records the branch.
        if (valueDirty != 0L) {
            hasValue = value != null;
            if (valueDirty != 0L) {
                if (hasValue) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            hasValue = false;
        }
        final long titleDirty = dirtyFlags & 0x12L;
        final long subtitleDirty = dirtyFlags & 0x14L;
        final long flagDirty = dirtyFlags & 0x18L;
        // A non-null value shows the action only when it is non-empty: "Edit" shows it, "" hides
        // it, and null hides it through hasValue.
        final boolean valueNotEmpty = (dirtyFlags & 0x40L) != 0L ? !(value != null ? value.isEmpty() : false) : false;
        final long valueChanged = dirtyFlags & 0x11L;
        if (valueChanged != 0L && hasValue) {
            valueVisible = valueNotEmpty;
        }
        if (flagDirty != 0L) {
            ViewExtensions.setVisibleOrGone(this.layout, flag);
        }
        if (subtitleDirty != 0L) {
            TextViewBindingAdapter.setText(this.labelView, subtitle);
        }
        if (titleDirty != 0L) {
            TextViewBindingAdapter.setText(this.valueView, title);
        }
        if (valueChanged != 0L) {
            // The text is written even when the button is about to be hidden.
            TextViewBindingAdapter.setText(this.actionButton, value);
            ViewExtensions.setVisibleOrGone(this.actionButton, valueVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, contained in every group mask (0x11, 0x12, 0x14, 0x18), so all four
            // views update on the next pass.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // No observables are registered, so a field change never dirties this binding.
        return false;
    }
}
