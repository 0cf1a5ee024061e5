/*
 * Binds WeaklyTariffsViewModel to the day tabs and two radio options of the weekly tariffs sheet.
 * setViewModel marks bit 2 and requests a rebind; executeBindings registers the view model's
 * category flow under local field 0 and re-checks the options, and s marks bit 1 when that field
 * reports a change.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.radiobutton.MaterialRadioButton;

import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsViewModel;
import fi.melranex.features.tariffs.weakly.view.WeaklyTariffsDaysTabs;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Binds the weekly tariffs sheet to its view model: the weekday tab labels and the checked price
 * category. Dirty flags: 1 category flow, 2 view model, 4 full rebind.
 */
public final class BottomSheetWeaklyTariffsBinding extends WeaklyTariffsBinding {
    public long dirtyFlags = -1L;

    public BottomSheetWeaklyTariffsBinding(View view) {
        this(view, Y.n_2.q(view, 4, null, null));
    }

    private BottomSheetWeaklyTariffsBinding(View view, Object[] bindings) {
        // Slots: 0 the root, 1 the day tabs, 2 and 3 the first and second option.
        super(null, view, (WeaklyTariffsDaysTabs) bindings[1], (MaterialRadioButton) bindings[2],
                (MaterialRadioButton) bindings[3]);
        ((View) bindings[0]).setTag(null);
        daysTabs.setTag(null);
        firstOption.setTag(null);
        secondOption.setTag(null);
        setRootTag(view);
        // Narrows the all-ones initial flags to bit 4, so the first pass registers the flow and
        // fills the tabs.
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
        notifyPropertyChanged(146);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WeaklyTariffsViewModel viewModel = this.viewModel;
        // The flags are already cleared, so the early return drops nothing; any of bits 1, 2 or 4
        // runs the option update.
        if ((dirtyFlags & 7L) == 0L) {
            return;
        }
        StateFlow categoryFlow = viewModel != null ? viewModel.getPriceCategoryTitle() : null;
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, categoryFlow);
        // With no view model or no value, safeUnbox gives 0; an option is checked only when its id
        // equals the value, so a value equal to secondOption's id checks it and unchecks
        // firstOption.
        int checkedId = ViewDataBinding.safeUnbox(categoryFlow != null ? (Integer) categoryFlow.getValue() : null);
        firstOption.setChecked(checkedId == firstOption.getId());
        secondOption.setChecked(checkedId == secondOption.getId());
        // A category change alone (bit 1) skips this, so tabs are rebuilt only for a new view
        // model or a full refresh.
        if ((dirtyFlags & 6L) != 0L && viewModel != null) {
            daysTabs.setTabs(viewModel.getWeekdayLabels());
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object value) {
        // Only local field 0 with field id 0, the category flow's slot, sets bit 1.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }
}
