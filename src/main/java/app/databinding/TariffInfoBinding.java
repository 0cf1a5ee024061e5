/*
 * Binds a ConstraintLayout with two texts and a button, where titleView shows a resource format
 * string filled with the value field. Variable id 40 stores value and sets bit 1, and o() sets bit
 * 2. g() reformats and writes the title when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TariffInfoBinding extends ItemBaseBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    public String value;

    public TariffInfoBinding(View view) {
        this(view, Y.n_2.q(view, 4, null, TariffInfoBinding.viewIdToIndex));
    }

    private TariffInfoBinding(View view, Object[] transients) {
        super(null, view, (TextView)transients[1], (Button)transients[3], (TextView)transients[2]);
        dirtyFlags = -1L;
        ((TextView) titleView).setTag(null);
        ((ConstraintLayout)transients[0]).setTag(null);
        z(view);
        o();
    }

    @Override
    public final boolean B(int variableId, Object value) {
        boolean result = true;
        if(40 == variableId) {
            this.value = (String)value;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            e(40);
            u();
        }
        else {
            result = false;
        }
        return result;
    }

    @Override
    public final void g() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String value = (String) this.value;
        // With flags 2 from o() and no value set yet, value is null and is passed to String.format
        // as the argument.
        String str = (dirtyFlags & 3L) != 0L ? String.format(((TextView) titleView).getResources().getString(2132017682), value) : null;
        if((dirtyFlags & 3L) != 0L) {
            Vb.J_2.r((TextView)titleView, str);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if(dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Assigned rather than ORed, so a pending bit 1 gives way to bit 2; g() handles both
            // through mask 3.
            dirtyFlags = 2L;
        }
        u();
    }

    @Override
    public final boolean s(int integer1, int integer2, Object obj) {
        return false;
    }

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131363729, 2);
        viewIdToIndex.put(2131363500, 3);
    }
}
