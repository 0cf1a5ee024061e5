/*
 * Binds a BrasaRoListViewModel to the tag list screen through bit flags in dirtyFlags.
 * setViewModel, o and s each set a bit, and g takes and clears the bits under the lock, then
 * updates only the views whose masks match. g reads one StateFlow of the view model as a Boolean
 * that drives the swipe spinner and which container shows, and reads the other as the cell list
 * for tagList. A swipe reaches the view model through onRefresh, using the RefreshListener built
 * in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.helpers.ViewExtensions;
import app.callback.RefreshListener;
import app.refresh.OnRefreshListener;
import adapters.BinderAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fi.melranex.R;
import fi.melranex.features.profile.brasaro.BrasaRoListViewModel;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;

import java.util.List;

/**
 * Binds BrasaRoListViewModel to the tags screen and passes pull-to-refresh on through
 * refreshListener.
 */
public final class BrasaRoFragmentBinding extends BrasaRoBinding3 implements OnRefreshListener {
    /**
     * Registers only R.id.empty_view, at slot 6; the private constructor reads slots 0 to 5 by
     * position.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Created on the first rebind that has a view model and reused afterwards, with its mTarget
     * repointed at the current view model.
     */
    public ClickAction adapter;
    /**
     * Starts with every bit set; the constructor's call to o replaces it with 8.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final RefreshListener refreshListener;
    public final SwipeRefreshLayout refreshLayout;

    static {
        viewIds.put(R.id.empty_view, 6);
    }

    public BrasaRoFragmentBinding(final View container) {
        this(container, Y.n_2.q(container, 7, null, viewIds));
    }

    private BrasaRoFragmentBinding(final View container, final Object[] bindings) {
        // Slot mapping: 5 is the add button, 4 the tag list and 1 the recent list; slots 0, 2, 3
        // and 6 are read below.
        super(null, container, (FloatingActionButton)bindings[5], (CommonRecyclerView)bindings[4], (CommonRecyclerView)bindings[1]);
        final TextView emptyView = (TextView) bindings[6];
        this.addTagButton.setTag(null);
        this.tagList.setTag(null);
        ((FrameLayout)bindings[0]).setTag(null);
        (this.rootLayout = (ConstraintLayout)bindings[2]).setTag(null);
        (this.refreshLayout = (SwipeRefreshLayout)bindings[3]).setTag(null);
        this.recentTagList.setTag(null);
        z(container);
        this.refreshListener = new RefreshListener(this, 1);
        o();
    }

    @Override
    public final void g() {
        // Dirty bits: 1 = loading flow, 2 = tags flow, 4 = view model, 8 = full rebind
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BrasaRoListViewModel viewModel = this.viewModel;
        boolean loading = false;
        boolean contentVisible = false;
        Boolean loadingValue = null;
        List tagsValue = null;
        ClickAction adapter = null;
        if ((dirtyFlags & 0xFL) != 0L) {
            // 0xD is bits 1, 4 and 8, so the loading value is read again when that flow changes,
            // when the view model changes or on a full rebind, but not when only the tags flow
            // changes.
            if ((dirtyFlags & 0xDL) != 0L) {
                kotlinx.coroutines.flow.StateFlow loadingFlow;
                if (viewModel != null) {
                    loadingFlow = viewModel.getCards();
                }
                else {
                    loadingFlow = null;
                }
                // observed as local field 0
                Y.p_2.g(this, 0, loadingFlow);
                if (loadingFlow != null) {
                    loadingValue = (Boolean) loadingFlow.getValue();
                }
                loading = Y.n_2.w(loadingValue);
                contentVisible = !loading;
            }
            // 0xC is bits 4 and 8; with a null view model the local adapter stays null, and the
            // click callback below is then set to null.
            if ((dirtyFlags & 0xCL) != 0x0L && viewModel != null) {
                adapter = this.adapter;
                if (adapter == null) {
                    adapter = new ClickAction(4);
                    this.adapter = adapter;
                }
                adapter.mTarget = viewModel;
            }
            // 0xE is bits 2, 4 and 8, so a loading change alone leaves the list untouched; for
            // example, flags equal to 1 run only the 0xD block.
            if ((dirtyFlags & 0xEL) != 0x0L) {
                kotlinx.coroutines.flow.StateFlow tagsFlow;
                if (viewModel != null) {
                    tagsFlow = viewModel.getSelectedCards();
                }
                else {
                    tagsFlow = null;
                }
                // observed as local field 1
                Y.p_2.g(this, 1, tagsFlow);
                if (tagsFlow != null) {
                    tagsValue = (List) tagsFlow.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            ViewExtensions.setOnClickCallback(this.addTagButton, adapter);
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            BinderAdapter.setCells(this.tagList, tagsValue);
        }
        // loading and contentVisible are filled by the 0xD block above under the same mask, so
        // their false defaults are never applied here; rootLayout shows when not loading, while
        // recentTagList follows the raw Boolean, null included.
        if ((dirtyFlags & 0xDL) != 0x0L) {
            ViewExtensions.setVisibleOrGone(this.rootLayout, contentVisible);
            this.refreshLayout.setRefreshing(loading);
            ViewExtensions.setVisibleOrGone(this.recentTagList, loadingValue);
        }
        // Bit 8 is set only by o, so the refresh listener and the one-colour scheme are applied on
        // the initial bind and on each later o, not on data changes.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
            final int[] colors = new int[1];
            final SwipeRefreshLayout refreshLayout = this.refreshLayout;
            colors[0] = Y.n_2.k(refreshLayout, R.color.colorSecondary);
            refreshLayout.setColorSchemeColors(colors);
        }
    }

    // The refresh of the one swipe layout asks the view model to refresh
    @Override
    public final void onRefresh(int sourceId) {
        BrasaRoListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onSwipeRefresh();
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Assigns rather than ORs, dropping pending bits, but bit 8 is in every mask g tests, so the
     * next g updates everything.
     */
    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        u();
    }

    @Override
    public final boolean s(final int localFieldId, final int fieldId, final Object object) {
        boolean changed = false;
        // localFieldId 0 marks bit 1 and localFieldId 1 marks bit 2, matching the ids g registers
        // the loading and tags flows under; any other id, or a fieldId other than 0, reports no
        // change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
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
        // 146 is the only variable id accepted, the same id setViewModel passes to e; any other id
        // returns false.
        if (146 == variableId) {
            this.setViewModel((BrasaRoListViewModel)value);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(final BrasaRoListViewModel viewModel) {
        // The field is written before bit 4 is set, so any g that sees bit 4 reads the new view
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        e(146);
        u();
    }
}
