/*
 * Shows one connector entry from an EvseDisplayable2: its count as "x" plus the number, a second
 * image that shows only at a maximum of 50 kWh or more, the connector type drawable and the
 * maximum-power text. B() with variable 77 stores the item and sets bit 0x1, and o() sets bit 0x2
 * for a full refresh. g() snapshots and clears the mask before rebinding. No observable fields are
 * watched, so s() always returns false.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.helpers.ViewExtensions;
import app.flow.transform.EvseDisplayable2;
import fi.melranex.refactor.ui.widget.common.CommonImageView;

public final class CardItemBinding extends MultiViewBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so the first pass rebinds; g() only tests bits 0x1 and 0x2 through the mask
     * 0x3.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        CardItemBinding.sViewsWithIds.put(2131362862, 5);
    }

    public CardItemBinding(final View view) {
        // Six slots; slot 5 comes from the id table.
        // The slots are not in index order. Their order must match MultiViewBinding's constructor.
        this(view, Y.n_2.q(view, 6, null, sViewsWithIds));
    }

    private CardItemBinding(final View view, final Object[] mapBindings) {
        super(null, view, (TextView) mapBindings[2], (CommonImageView) mapBindings[4],
                (CommonImageView) mapBindings[1], (TextView) mapBindings[3], (TextView) mapBindings[5]);
        this.titleText.setTag(null);
        ((CommonImageView) this.secondView).setTag(null);
        ((CommonImageView) this.thirdView).setTag(null);
        ((TextView) this.firstView).setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        z(view);
        o();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            // Read under the same lock g() uses to clear the mask.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        u();
    }

    @Override
    public final boolean s(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final boolean B(final int n, final Object o) {
        boolean b = true;
        // Any id other than 77 returns false and leaves the item unchanged.
        if (77 == n) {
            this.item = (EvseDisplayable2) o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            e(77);
            u();
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void g() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final EvseDisplayable2 extraField = (EvseDisplayable2) this.item;
        final long l = dirtyFlags & 0x3L;
        String format = null;
        boolean sizeIsMultiple = false;
        Drawable drawable;
        String mKWh;
        boolean power50Plus;
        if (l != 0x0L) {
            int n;
            double mKWhMax;
            // A null item yields count 0, power 0.0, and null text and drawable.
            if (extraField != null) {
                n = extraField.getConnectorSize();
                mKWhMax = extraField.getKWhMax();
                drawable = extraField.getConnectorType();
                mKWh = extraField.getKwhMaxString();
            }
            else {
                mKWhMax = 0.0;
                drawable = null;
                mKWh = null;
                n = 0;
            }
            // The count text is always built, but titleText is shown only for counts above 1: size
            // 2 gives "x2" shown, size 1 gives "x1" hidden, and a null item gives "x0" hidden.
            sizeIsMultiple = (n > 1);
            format = "x" + n;
            // The threshold is inclusive: 50.0 shows the second image, 49.9 does not.
            power50Plus = (mKWhMax >= 50.0);
        }
        else {
            drawable = null;
            mKWh = null;
            power50Plus = false;
        }
        if (l != 0x0L) {
            Vb.J_2.r(this.titleText, format);
            ViewExtensions.setVisibleOrGone(this.titleText, sizeIsMultiple);
            ViewExtensions.setVisibleOrInvisible((CommonImageView) this.secondView, power50Plus);
            ((CommonImageView) this.thirdView).setImageDrawable(drawable);
            Vb.J_2.r((TextView) this.firstView, mKWh);
        }
    }
}
