/*
 * Binds a layout that holds one CommonText and has no bindable variables. invalidateAll sets the
 * dirty word, executeBindings clears it and hasPendingBindings reads it, so a rebind does nothing
 * except clear the pending state.
 */
package app.databinding;

import android.view.View;

import fi.melranex.refactor.ui.widget.common.CommonText;

public final class CommonTextBinding2 extends CommonTextBinding  {

    /**
     * Nonzero means a rebind is pending; this class writes only 0 or 1 here.
     */
    public long mDirtyFlags;

    public CommonTextBinding2(final Object bindingComponent, final View view, final CommonText commonText) {
        super(bindingComponent, view, commonText);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Every variable id is reported as handled although none is stored, so callers always get
        // true.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // This binding registers no observables, so a field change never marks it dirty.
        return false;
    }
}
