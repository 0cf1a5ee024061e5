/*
 * Pushes four texts and one click listener onto a sheet of a root row, a button and four text
 * views. Each setter stores its value, ORs a bit and passes the variable id to e and u; B
 * dispatches by the same ids. g writes each text, or the listener, when its own bit or the
 * full-invalidation bit 32 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds the station bottom sheet of bottom_sheet_dialog: the four texts and the click listener of
 * its button. Dirty bits: 1 title, 2 subtitle, 4 click listener, 8 label, 16 hint, 32 a full
 * invalidation.
 */
public final class BottomSheetDialogBinding extends ImageButtonBinding2 {
    public static final SparseIntArray sViewsWithIds = null;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelText;
    public final TextView hintText;
    public long dirtyFlags;

    public BottomSheetDialogBinding(View root) {
        // No id table is passed; the views are read from the fixed slots 0 to 5 used below.
        this(root, Y.n_2.q(root, 6, null, sViewsWithIds));
    }

    private BottomSheetDialogBinding(View root, Object[] bindings) {
        // Slot 1, the button, goes to the superclass's button field, which g wires the listener
        // onto; slots 2 to 5 are title, subtitle, label and hint.
        super(null, root, (ImageButton) bindings[1]);
        this.titleText = (TextView) bindings[2];
        this.subtitleText = (TextView) bindings[3];
        this.labelText = (TextView) bindings[4];
        this.hintText = (TextView) bindings[5];
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.button.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        z(root);
        // o replaces the initial all-ones flags with bit 32, so the first pass writes all four
        // texts and the listener.
        o();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        flag(1L, 55);
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        flag(2L, 144);
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        flag(4L, 89);
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        flag(8L, 132);
    }

    @Override
    public final void setHint(String hint) {
        this.hint = hint;
        flag(16L, 51);
    }

    /**
     * Shared by all five setters: the bit is ORed under the lock g swaps under, so a set during a
     * pass is kept for the next.
     */
    private void flag(long bit, int variableId) {
        synchronized (this) {
            this.dirtyFlags |= bit;
        }
        e(variableId);
        u();
    }

    @Override
    public final boolean B(int variableId, Object variable) {
        // Ids 55, 144, 89, 132 and 51 map to title, subtitle, click listener, label and hint; any
        // other id returns false.
        if (55 == variableId) {
            setTitle((String) variable);
        } else if (144 == variableId) {
            setSubtitle((String) variable);
        } else if (89 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (132 == variableId) {
            setLabel((String) variable);
        } else if (51 == variableId) {
            setHint((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        u();
    }

    @Override
    protected final boolean s(int localFieldId, int fieldId, Object object) {
        // No fields are observed, so field changes are ignored.
        return false;
    }

    @Override
    protected final void g() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each test pairs a field's bit with bit 32: 33 is title, 34 subtitle, 36 listener, 40
        // label, 48 hint. An unset field is written as null, which empties a text or removes the
        // listener.
        if ((dirtyFlags & 33L) != 0L) {
            this.titleText.setText(this.title);
        }
        if ((dirtyFlags & 34L) != 0L) {
            this.subtitleText.setText(this.subtitle);
        }
        if ((dirtyFlags & 36L) != 0L) {
            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 40L) != 0L) {
            this.labelText.setText(this.label);
        }
        if ((dirtyFlags & 48L) != 0L) {
            this.hintText.setText(this.hint);
        }
    }
}
