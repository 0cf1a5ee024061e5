/*
 * Binds the charge-country selection screen to a RegistrationCountrySelectionViewModel. It drives
 * the next button's enabled state, the RecyclerView's cells, the title view and the button's click
 * callback. setViewModel, o() and the change handler s() each set a bit in dirtyFlags, and g()
 * takes and clears those bits under the lock, then reads only the flows whose bits are set and
 * pushes their values into the views. Bit 1 tracks the enabled flow, 2 the countries flow, 4 the
 * button-text flow, 8 a new view model and 16 the first bind, so each mask in g() combines one
 * flow bit with 8 and 16.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import callback.ActionListener;
import callback.ActionListenerImpl;
import fi.melranex.refactor.registration.chargecountryselection.RegistrationCountrySelectionViewModel;
import app.ui.helpers.ViewExtensions;

public final class ChargeCountrySelectionBinding2 extends ChargeCountrySelectionBinding implements ActionListener {
    /**
     * Built in the constructor with this binding and the id 1, and set as the button's click
     * callback on passes that have bit 16.
     */
    public final ActionListenerImpl callback;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    public ChargeCountrySelectionBinding2(View anchor) {
        this(anchor, Y.n_2.q(anchor, 6, null, viewIdMap));
    }

    // Receives the views resolved from the layout so they can be passed to the base binding.
    private ChargeCountrySelectionBinding2(View anchor, Object[] objArr) {
        super(null, anchor, (Button) objArr[3], (RecyclerView) objArr[2], (TextView) objArr[1]);
        TextView serviceInfo = (TextView) objArr[5];
        TextView listTitle = (TextView) objArr[4];
        // Starts at -1, but the o() call at the end of the constructor replaces it with 16, so the
        // first g() runs every block.
        this.dirtyFlags = -1;

        this.button.setTag(null);
        this.recyclerView.setTag(null);
        title.setTag(null);

        ((ConstraintLayout) objArr[0]).setTag(null);
        this.z(anchor);

        // Created before o() so the callback already exists when a g() pass with bit 16 hands it
        // to the button.
        this.callback = new ActionListenerImpl(this, 1);

        o();
    }

    static {
        viewIdMap.put(2131363853, 4);
        viewIdMap.put(2131363851, 5);
    }

    @Override
    public final void setViewModel(RegistrationCountrySelectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in all three flow masks of g(), so a new view model makes the next pass
            // re-read the enabled, countries and button-text flows.
            this.dirtyFlags |= 8;
        }
        e(146);
        this.u();
    }

    @Override
    public final void g() {
        String titleText = null;
        List cells = null;
        boolean isEnabled = false;
        long dirtyFlags;

        synchronized (this) {
            // Copying and then zeroing the flags under the lock means a change arriving during
            // this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RegistrationCountrySelectionViewModel model = this.viewModel;

        // 31 is the union of all five bits. For example, if only the countries flow changed, the
        // flags are 2, so only the 26 block (16|8|2) runs and the button and title are left alone.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                kotlinx.coroutines.flow.StateFlow countryItems = (model == null ? null : model.getNextEnabled());
                // Index 0 is the local field id that s() maps to bit 1.
                Y.p_2.g(this, 0, countryItems);

                boolean value = Y.n_2.w((countryItems == null ? null : (Boolean) countryItems.getValue()));
                isEnabled = value;
            }
            if ((dirtyFlags & 26) != 0) {
                kotlinx.coroutines.flow.StateFlow placeholderItems = (model == null ? null : model.getCountries());
                // Index 1 pairs with bit 2 in s(). A null model or flow leaves cells null when
                // they reach setCells.
                Y.p_2.g(this, 1, placeholderItems);

                List list = (placeholderItems == null ? null : (List) placeholderItems.getValue());
                cells = list;
            }
            if ((dirtyFlags & 28) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow title = (model == null ? null : model.getNextButtonText());
                // Index 2 pairs with bit 4 in s(). This local title exists only inside the block,
                // and the title written below is the view field.
                Y.p_2.g(this, 2, title);

                String value_2 = (title == null ? null : (String) title.getValue());
                titleText = value_2;
            }
        }

        if ((dirtyFlags & 25) != 0) {
            button.setEnabled(isEnabled);
        }
        // Bit 16 comes only from o(), so the click callback is attached on the first bind and
        // after any later o(), never on flow changes alone.
        if ((dirtyFlags & 16) != 0) {
            ViewExtensions.setOnClickCallback(button, this.callback);
        }
        if ((dirtyFlags & 26) != 0) {
            adapters.BinderAdapter.setCells(this.recyclerView, cells);
        }
        if ((dirtyFlags & 28) != 0) {
            Vb.J_2.r(title, titleText);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.u();
    }

    @Override
    public final boolean s(int localFieldId, int localFieldIdx, Object obj) {
        // Sets the flow's bit and returns true only when localFieldIdx is 0. Any other index or
        // field id leaves the flags unchanged and returns false.
        switch (localFieldId) {
            case 0:
                kotlinx.coroutines.flow.StateFlow countryItems = (kotlinx.coroutines.flow.StateFlow) obj;
                boolean result_2 = false;
                if (localFieldIdx == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    result_2 = true;
                }
                return result_2;
            case 1:
                kotlinx.coroutines.flow.StateFlow placeholderItems = (kotlinx.coroutines.flow.StateFlow) obj;
                boolean result = false;
                if (localFieldIdx == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    result = true;
                }
                return result;
            case 2:
                kotlinx.coroutines.flow.MutableStateFlow title = (kotlinx.coroutines.flow.MutableStateFlow) obj;
                boolean result_4 = false;
                if (localFieldIdx == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    result_4 = true;
                }
                return result_4;
            default:
                return false;
        }
    }

    @Override
    public final boolean B(int variableId, Object value) {
        boolean result = true;

        // Only variable id 146, the id setViewModel passes to e(), is accepted, and other ids
        // return false.
        if (146 == variableId) {
            this.setViewModel((RegistrationCountrySelectionViewModel) value);
            return result;
        }

        return false;
    }

    @Override
    public final void onAction(int c) {
        // The action id c is ignored. With no view model set the click does nothing; otherwise it
        // calls openServiceDescription(false).
        RegistrationCountrySelectionViewModel vm = this.viewModel;
        if (vm != null) {
            vm.openServiceDescription(false);
        }
    }
}
