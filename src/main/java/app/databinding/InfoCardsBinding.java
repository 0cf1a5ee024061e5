/*
 * Binding for a scrolling screen with two included info cards, each a TwoLabelBinding of
 * layout_info_card_item. It has no variables of its own and passes work on to the two children: o
 * marks both for a full pass, g calls h on both, m is true if this binding or either child has
 * work, and y passes its owner argument to both.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.R;

public final class InfoCardsBinding extends DualButtonBinding {
    public static final a1.t_2 includedIds = new a1.t_2(4);
    public long dirtyFlags = -1L;

    static {
        final String[] variables = { "layout_info_card_item", "layout_info_card_item" };
        // Registers two includes of the same layout, at slots 2 and 3, under 1, the slot the
        // constructor reads as the inner ConstraintLayout.
        includedIds.N(1, new int[] {2, 3}, new int[] {R.layout.layout_info_card_item, R.layout.layout_info_card_item}, variables);
    }

    public InfoCardsBinding(View container) {
        this(container, Y.n_2.q(container, 4, includedIds, null));
    }

    private InfoCardsBinding(View container, Object[] bindings) {
        super(null, container, (TwoLabelBinding) bindings[2], (TwoLabelBinding) bindings[3]);
        Y.n_2 leftButton = this.leftButton;
        if (leftButton != null) {
            setContainedBinding(leftButton);
        }
        Y.n_2 rightButton = this.rightButton;
        if (rightButton != null) {
            setContainedBinding(rightButton);
        }
        ((ScrollView)bindings[0]).setTag(null);
        ((ConstraintLayout)bindings[1]).setTag(null);
        z(container);
        o();
    }

    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The children's h is called on every g, whatever this binding's own bits are.
        this.leftButton.h();
        this.rightButton.h();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.leftButton.m()) {
            return true;
        }
        if (this.rightButton.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Bit 4 marks a full pass; s adds bit 1 for local field 0 and bit 2 for local field 1,
            // but g only clears them.
            this.dirtyFlags = 4L;
        }
        this.leftButton.o();
        this.rightButton.o();
        u();
    }

    @Override
    public final boolean s(final int localFieldId, final int fieldId, final Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            TwoLabelBinding binding = (TwoLabelBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        TwoLabelBinding binding = (TwoLabelBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean B(final int variableId, final Object value) {
        return true;
    }

    @Override
    public final void y(final androidx.lifecycle.y_2 owner) {
        // Each child gets the same owner, after the parent's own y call.
        super.y(owner);
        this.leftButton.y(owner);
        this.rightButton.y(owner);
    }
}
