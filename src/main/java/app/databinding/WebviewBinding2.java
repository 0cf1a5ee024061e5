/*
 * Binds a layout that holds one MelranexWebview and has no bindable variables. invalidateAll sets
 * the dirty word, executeBindings clears it and hasPendingBindings reads it, so a rebind only
 * clears the pending state.
 */
package app.databinding;

import android.view.View;

import fi.melranex.customview.MelranexWebview;

public final class WebviewBinding2 extends WebviewBinding  {

    /**
     * Nonzero means a rebind is pending; this class writes only 0 or 1 here.
     */
    public long mDirtyFlags;

    public WebviewBinding2(final Object bindingComponent, final View view, final MelranexWebview melranexWebview) {
        super(bindingComponent, view, melranexWebview);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Every variable id is reported as handled although none is stored.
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
        // This binding registers no observables, so no change can mark it dirty.
        return false;
    }
}
