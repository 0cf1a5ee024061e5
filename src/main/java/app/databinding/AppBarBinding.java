/*
 * Pushes four toolbar variables onto six views of layout_feature_toolbar. Each setter stores its
 * value, ORs its dirty bit and passes its variable id to e before u; B routes the same ids to
 * those setters. g later writes only the groups whose own bit, or the full-invalidation bit, is
 * set, and the constructor ends with o so the first pass writes every group.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds the feature toolbar of layout_feature_toolbar: the label names the first button, checked
 * swaps the first button for the second (unset, each button shows only once its screen shows it), visible shows the row and enabled enables both buttons.
 * The second label, the title that ToolbarController writes, shows either way.
 * Dirty bits: 1 checked, 2 label, 4 visible, 8 enabled, 16 a full invalidation.
 */
public final class AppBarBinding extends ToggleRowBinding {
    public long dirtyFlags;

    /**
     * The six slots arrive in layout order: root, divider, first and second button, first and
     * second label.
     */
    public AppBarBinding(View root) {
        this(root, Y.n_2.q(root, 6, null, null));
    }

    private AppBarBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (View) bindings[1], (ImageButton) bindings[2],
                (ImageButton) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        z(root);
        o();
    }

    @Override
    public final void setChecked(Boolean checked) {
        this.checked = checked;
        // Bit 1 goes with variable id 23, the id B matches for checked, so a change through either
        // path marks the same group.
        flag(1L, 23);
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        flag(2L, 132);
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        flag(4L, 160);
    }

    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        flag(8L, 106);
    }

    /**
     * The bit is ORed under the lock that g swaps the flags out under, so a value set during a
     * pass is kept for the next one.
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
        // Any id other than 23, 132, 160 or 106 returns false, telling the caller this binding
        // does not own that variable.
        if (23 == variableId) {
            setChecked((Boolean) variable);
        } else if (132 == variableId) {
            setLabel((String) variable);
        } else if (160 == variableId) {
            setVisible((Boolean) variable);
        } else if (106 == variableId) {
            setEnabled((Boolean) variable);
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
            this.dirtyFlags = 16L;
        }
        u();
    }

    @Override
    protected final boolean s(int localFieldId, int fieldId, Object object) {
        // No fields are observed here, so a field change never marks a group dirty.
        return false;
    }

    @Override
    protected final void g() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null checked skips the swap even on a full invalidation, leaving the layout's own
        // visibilities; true hides the first button and label and shows the second, false does the
        // reverse.
        if ((dirtyFlags & 17L) != 0L && this.checked != null) {
            boolean checked = Boolean.TRUE.equals(this.checked);
            this.firstButton.setVisibility(checked ? View.GONE : View.VISIBLE);
            this.firstLabel.setVisibility(checked ? View.GONE : View.VISIBLE);
            this.secondButton.setVisibility(checked ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 18L) != 0L) {
            this.firstLabel.setText(this.label);
        }
        if ((dirtyFlags & 20L) != 0L) {
            // Only an explicit FALSE hides the row; null and TRUE both show it.
            this.rootLayout.setVisibility(Boolean.FALSE.equals(this.visible) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 24L) != 0L) {
            // Null counts as enabled, so both buttons are disabled only by an explicit FALSE.
            boolean enabled = !Boolean.FALSE.equals(this.enabled);
            this.firstButton.setEnabled(enabled);
            this.secondButton.setEnabled(enabled);
        }
    }
}
