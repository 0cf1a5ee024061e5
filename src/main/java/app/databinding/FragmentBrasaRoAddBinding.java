package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.brasaro.BrasaRoAddState;
import fi.melranex.R;

/**
 * Binding of fragment_charging_tags_add: the title, the toolbar include, three rows and the footer.
 * The fragment wires the rows itself, so a pass only flushes the toolbar include.
 */
public final class FragmentBrasaRoAddBinding extends SettingsSectionsBinding {
    public static final a1.t_2 INCLUDES = new a1.t_2(7);
    public long mDirtyFlags = -1L;

    static {
        INCLUDES.N(0, new int[]{2}, new int[]{R.layout.view_charging_tags_toolbar}, new String[]{"view_charging_tags_toolbar"});
    }

    public FragmentBrasaRoAddBinding(View root) {
        this(root, Y.n_2.q(root, 7, INCLUDES, null));
    }

    private FragmentBrasaRoAddBinding(View root, Object[] bindings) {
        super(null, root, (LinearLayoutCompat) bindings[0], (TextView) bindings[1], (TwoImageButtonsBinding) bindings[2],
                (LinearLayoutCompat) bindings[3], (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[5], (TextView) bindings[6]);
        z(root);
        o();
    }

    @Override
    public final void setSettingsModel(BrasaRoAddState settingsModel) {
        this.settingsModel = settingsModel;
    }

    @Override
    public final boolean B(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void g() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        if (includedSection != null) {
            includedSection.executeBindingsInternal();
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return includedSection != null && includedSection.hasPendingBindings();
    }

    @Override
    public final void o() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        if (includedSection != null) {
            includedSection.invalidateAll();
        }
        u();
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
