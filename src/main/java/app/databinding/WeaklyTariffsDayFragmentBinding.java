/*
 * Fills one day's tariff list: each pass reads the view model's tariffs StateFlow, observed as
 * local field 0, keeps the cells that the weekday filter for dayOfWeek accepts and hands them to
 * the recycler. setViewModel and setDayOfWeek only mark a bit and request a rebind; all work
 * happens in executeBindings.
 */
package app.databinding;

import android.view.View;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.List;

import adapters.BinderAdapter;
import androidx.databinding.ViewDataBindingKtx;
import fi.melranex.features.tariffs.weakly.cells.TariffsCell;
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsViewModel;
import fi.melranex.refactor.ui.binderadapter.BinderCell;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;
import fi.melranex.refactor.ui.widget.common.CommonText;

import kotlinx.coroutines.flow.StateFlow;

import tariffs.weakly.ui.WeekdayFilterFunctionKt;

/**
 * Binds one day's page of the weekly tariffs: the view model's cells of that day fill the list.
 * Dirty flags: 1 tariffs flow, 2 view model, 4 day, 8 full rebind.
 */
public final class WeaklyTariffsDayFragmentBinding extends WeeklyTariffBinding {
    /**
     * Starts all set; the constructor's invalidateAll replaces it with 8.
     */
    public long dirtyFlags = -1L;

    public WeaklyTariffsDayFragmentBinding(View view) {
        // Three slots and no includes: slot 0 the root, 1 the title, 2 the list.
        this(view, Y.n_2.q(view, 3, null, null));
    }

    private WeaklyTariffsDayFragmentBinding(View view, Object[] bindings) {
        super(null, view, (CommonText) bindings[1], (CommonRecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        titleText.setTag(null);
        recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (146 != variableId) {
            return false;
        }
        setViewModel((WeaklyTariffsViewModel) value);
        return true;
    }

    @Override
    public final void setViewModel(WeaklyTariffsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        // Only the view model is announced, as property 146; setDayOfWeek notifies nothing.
        notifyPropertyChanged(146);
        requestRebind();
    }

    @Override
    public final void setDayOfWeek(DayOfWeek dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // 15 covers all four bits, so any change, even just the day, rebuilds the whole list.
        if ((dirtyFlags & 15L) == 0L) {
            return;
        }
        StateFlow tariffsFlow = viewModel != null ? viewModel.getTariffs() : null;
        // Done before the null check, so the registration is updated for a null flow too.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, tariffsFlow);
        if (tariffsFlow == null) {
            // With no flow the list keeps whatever cells it already had.
            return;
        }
        List<BinderCell> cells = new ArrayList<>();
        for (TariffsCell cell : (List<TariffsCell>) tariffsFlow.getValue()) {
            // The filter is looked up per cell and accepted cells keep the flow's order: cells A,
            // B, C with only B rejected give A, C.
            if (WeekdayFilterFunctionKt.getFilter(dayOfWeek).invoke(cell)) {
                cells.add(cell);
            }
        }
        BinderAdapter.setCells(recyclerView, cells);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // No included bindings, so only this binding's own bits count.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object value) {
        // Only the tariffs flow, local field 0 with field id 0, marks bit 1.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }
}
