/*
 * Binds a single fragment container without expressions: g only clears the flags, and s reports no
 * change. The only dirty bit is 1, set by o and reported by m until the next g.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public final class FragmentHostBinding extends FragmentContainerBinding2 {
    public long mDirtyFlags;

    @Override
    public final void g() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    public FragmentHostBinding(Object obj, View view, FragmentContainerView fragmentContainerView) {
        super(obj, view, fragmentContainerView);
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        u();
    }

    @Override
    public final boolean B(int i, Object obj) {
        // Accepts every variable id and value but keeps neither.
        return true;
    }
}
