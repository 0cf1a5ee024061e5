package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import kotlinx.coroutines.flow.StateFlow;

import app.brasaro.BrasaRoAddState;
import app.taginput.TagInput;
import app.ui.helpers.ViewExtensions;
import fi.melranex.R;

/**
 * Binding of fragment_charging_tags_add: the title, the toolbar include, three rows and the footer.
 * The fragment wires the rows itself; a pass observes the model's tag order (its price, which the
 * order row hands on, and its description, which the footer shows) and whether ordering is offered,
 * which shows or hides the order row, and flushes the toolbar include.
 * Dirty bits: 0x1 the tag order (field 0), 0x2 the model, 0x4 a full pass, 0x8 the offer (field 1).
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
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        u();
    }

    @Override
    public final boolean B(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void g() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BrasaRoAddState model = settingsModel;
        if ((dirtyFlags & 7L) != 0L) {
            StateFlow input = model == null ? null : model.inputFlow;
            // Observing the tag order starts its flow, whose value the order row hands on.
            Y.p_2.g(this, 0, input);
            TagInput order = input == null ? null : (TagInput) input.getValue();
            setText(footerText, order == null ? null : order.getDescription());
        }
        if ((dirtyFlags & 14L) != 0L) {
            StateFlow offered = model == null ? null : model.tagsFlow;
            Y.p_2.g(this, 1, offered);
            ViewExtensions.setVisibleOrGone(secondRow, offered == null ? null : (Boolean) offered.getValue());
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
            mDirtyFlags = 4L;
        }
        if (includedSection != null) {
            includedSection.invalidateAll();
        }
        u();
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object object) {
        if (localFieldId > 1 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 1L : 8L;
        }
        return true;
    }
}
