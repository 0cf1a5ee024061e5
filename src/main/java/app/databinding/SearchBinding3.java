/*
 * Binds a search screen to a SearchViewModel whose seven flows drive the progress container,
 * result cells, empty state, query text, clear button, results list and results layout. Each flow
 * is registered with FlowBindings under a local id from 0 to 6. When flow n emits, onFieldChange
 * sets bit 1<<n, and executeBindings reruns only the blocks whose masks include that bit.
 * Replacing the view model (bit 0x80) or calling invalidateAll (bit 0x100) reruns every flow
 * block, and only a full invalidation attaches the query text watcher. The flags are read and
 * cleared together under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.BinderAdapter;
import Bindings.FlowBindings;
import fi.melranex.R;
import app.ui.helpers.ViewExtensions;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import textadapters.TextAdapters;

import fi.melranex.features.search.SearchViewModel;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SearchBinding3 extends SearchBaseBinding {

    /**
     * Slots 7 to 13 are resolved by these ids.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.search_initial_disclaimer_text, 7);
        VIEW_IDS.put(R.id.search_initial_disclaimer_image, 8);
        VIEW_IDS.put(R.id.search_results_header_text, 9);
        VIEW_IDS.put(R.id.search_results_header_text_icon, 10);
        VIEW_IDS.put(R.id.search_progress_container, 11);
        VIEW_IDS.put(R.id.search_progress_indicator, 12);
        VIEW_IDS.put(R.id.search_query_divider, 13);
    }

    /**
     * Bits 0x1 to 0x40 stand for the seven flows in local-id order, 0x80 for a new view model and
     * 0x100 for a full invalidation. The field starts at 0, so nothing is pending until one of
     * these bits is set.
     */
    public long dirtyFlags;

    /**
     * Passed to the query text watcher only on full rebinds, so it must be assigned before the
     * rebind that invalidateAll requests runs if that watcher is to receive it.
     */
    public ListenerCallback handler;

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean state = false;
        switch (variableId) {
            // Id 149 is the view model, and any other id returns false. The value is cast to
            // SearchViewModel, so a value of another type throws.
            case 149:{
                setViewModel((SearchViewModel) variable);
                state = true;
            }
        }
        return state;
    }
    @Override
    public final void setViewModel(final SearchViewModel viewModel) {
        // The model is stored before bit 0x80 is set, so a bind that sees the bit also sees the
        // new model.
        super.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        // Uses the same id 149 that setVariable accepts.
        notifyPropertyChanged(149);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so that every block below works with the same model.
        final SearchViewModel viewModel = this.viewModel;

        // 0x1ff is the union of all nine bits, so any pending change enters here.
        if ((0x1ffL & dirtyFlags) != 0) {
            // The 0x181 mask matches flow 0 (0x1), a new model (0x80) or a full invalidation
            // (0x100). Each later block follows the same pattern with its own flow bit; for
            // example, 0x188 pairs the query flow's 0x8 with 0x180.
            if ((dirtyFlags & 0x181L) != 0) {
                Boolean unbox0 = null;
                // With no model the flow is null. It is still passed to FlowBindings, and the view
                // then receives null.
                StateFlow unbox0_ref = (viewModel != null) ? viewModel.getModeEnabled() : (StateFlow) null;
                // The local id 0 here must match case 0 in onFieldChange, which sets bit 0x1 when
                // this flow emits.
                FlowBindings.bind(this, 0, unbox0_ref);

                if(unbox0_ref != null) unbox0 = (Boolean) unbox0_ref.getValue();
                ViewExtensions.setVisibleOrGone(this.progressContainer,unbox0);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                List unbox1 = null;
                MutableStateFlow unbox1_ref = (viewModel != null) ? viewModel.getStationResults() : (MutableStateFlow) null;
                FlowBindings.bind(this, 1, unbox1_ref);

                if(unbox1_ref != null) unbox1 = (List) unbox1_ref.getValue();
                BinderAdapter.setCells(this.resultsList, unbox1);
            }
            if ((dirtyFlags & 0x184L) != 0) {
                boolean unbox2 = false;
                StateFlow unbox2_ref = (viewModel != null) ? viewModel.getModeLabel() : (StateFlow) null;
                FlowBindings.bind(this, 2, unbox2_ref);

                // Unlike the other blocks, this one unboxes its value to a primitive boolean with
                // safeUnbox before passing it to setVisibleWithAnimation.
                unbox2 = safeUnbox(unbox2_ref != null ? (Boolean) unbox2_ref.getValue() : null);
                ViewExtensions.setVisibleWithAnimation(this.emptyState, unbox2);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                CharSequence unbox3 = null;
                MutableStateFlow unbox3_ref = (viewModel != null) ? viewModel.getQuery() : (MutableStateFlow) null;
                // For example, when the query flow emits, onFieldChange(3, 0, flow) sets 0x8. On
                // the next bind only this block runs, because 0x188 is the only mask that contains
                // 0x8.
                FlowBindings.bind(this, 3, unbox3_ref);

                if(unbox3_ref != null) unbox3 = (CharSequence) unbox3_ref.getValue();
                TextAdapters.setText(this.queryInput,unbox3);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                Boolean unbox4 = null;
                StateFlow unbox4_ref = (viewModel != null) ? viewModel.getSuggestions() : (StateFlow) null;
                FlowBindings.bind(this, 4, unbox4_ref);

                if(unbox4_ref != null) unbox4 = (Boolean) unbox4_ref.getValue();
                ViewExtensions.setVisibleOrGone(this.clearButton, unbox4);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                Boolean unbox5 = null;
                StateFlow unbox5_ref = (viewModel != null) ? viewModel.getModeIcon() : (StateFlow) null;
                FlowBindings.bind(this, 5, unbox5_ref);

                if(unbox5_ref != null) unbox5 = (Boolean) unbox5_ref.getValue();
                // resultsList gets its cells in the 0x182 block, and this block changes only its
                // visibility.
                ViewExtensions.setVisibleOrGone(this.resultsList, unbox5);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                Boolean unbox6 = null;
                StateFlow unbox6_ref = (viewModel != null) ? viewModel.getModeVisible() : (StateFlow) null;
                FlowBindings.bind(this, 6, unbox6_ref);

                if(unbox6_ref != null) unbox6 = (Boolean) unbox6_ref.getValue();
                ViewExtensions.setVisibleOrGone(this.resultsLayout, unbox6);
            }
            // Only a full invalidation attaches the watcher again, so a new view model alone does
            // not replace it.
            if ((dirtyFlags & 0x100L) != 0) {
                TextAdapters.setTextWatcher(this.queryInput, null, handler);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The assignment leaves only 0x100 set, and every flow block's mask includes that bit,
            // so all seven flows are rebound and the watcher attached. Earlier flow bits are
            // dropped, but their blocks run anyway.
            dirtyFlags = 0x100L;
        }
        super.requestRebind();
    }

    // The numbers refer to the viewModel properties 0..6
    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // Each case casts the object to the flow type bound under that local id. An id outside 0
        // to 6 is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisible((StateFlow) object, fieldId);
            case 1 :
                return onChangeViewModelResults((MutableStateFlow) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyStateVisible((StateFlow) object, fieldId);
            case 3 :
                return onChangeViewModelQuery((MutableStateFlow) object, fieldId);
            case 4 :
                return onChangeViewModelClearButtonVisible((StateFlow) object, fieldId);
            case 5 :
                return onChangeViewModelResultsListVisible((StateFlow) object, fieldId);
            case 6 :
                return onChangeViewModelResultsLayoutVisible((StateFlow) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProgressVisible(final StateFlow ViewModelProgressVisible, final int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only change handled; it sets bit 0x1 for the progress block and
            // returns true, while other ids return false. The six handlers below do the same for
            // bits 0x2 to 0x40.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default: return false;
        }
    }
    private boolean onChangeViewModelResults(final MutableStateFlow ViewModelResults, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            default: return false;
        }
    }
    private boolean onChangeViewModelEmptyStateVisible(final StateFlow ViewModelEmptyStateVisible, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            default: return false;
        }
    }
    private boolean onChangeViewModelQuery(final MutableStateFlow ViewModelQuery, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            default: return false;
        }
    }
    private boolean onChangeViewModelClearButtonVisible(final StateFlow ViewModelClearButtonVisible, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            default: return false;
        }
    }
    private boolean onChangeViewModelResultsListVisible(final StateFlow ViewModelResultsListVisible, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            default: return false;
        }
    }
    private boolean onChangeViewModelResultsLayoutVisible(final StateFlow ViewModelResultsLayoutVisible, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            default: return false;
        }
    }
    public SearchBinding3(Object component, View view, ImageButton backBtn, ImageButton clearButton, AppCompatEditText queryInput, ConstraintLayout emptyState, ConstraintLayout resultsLayout, CommonRecyclerView resultsList, FrameLayout progressContainer, ConstraintLayout toolbarLayout, View backOverlay) {
        // All views go to the base class. This constructor sets no flags and does not call
        // invalidateAll.
        super(component, view, backBtn, clearButton, queryInput, emptyState, resultsLayout, resultsList, progressContainer, toolbarLayout, backOverlay);
    }
}
