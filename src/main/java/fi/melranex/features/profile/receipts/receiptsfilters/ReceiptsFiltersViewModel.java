package fi.melranex.features.profile.receipts.receiptsfilters;

import app.coroutines.BaseViewModel;
import app.flow.FlowAdapter;
import app.flow.core.FlowUtils;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;

import com.bumptech.glide.d_2;

import dates.DateUtils;

import fi.melranex.features.profile.receipts.ReceiptsListViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import receipts.Filters;

/**
 * Holds the sheet's draft filter state. It is seeded from the parent list's applied filters, which
 * it does not change itself.
 */
public final class ReceiptsFiltersViewModel extends BaseViewModel {
    public final MutableStateFlow dateSelectionActive;
    public final MutableStateFlow endCalendarToggle;
    public final FlowAdapter endCalendarVisible;
    public final StateFlow filtersState;
    public final ReceiptsListViewModel parent;
    public final MutableStateFlow selectedRange;
    public final MutableStateFlow startCalendarToggle;
    public final FlowAdapter startCalendarVisible;

    public ReceiptsFiltersViewModel(ReceiptsListViewModel receiptsListViewModel) {
        super(0);
        this.parent = receiptsListViewModel;
        // The sheet opens showing the filters already applied in the list.
        this.selectedRange = FlowUtils.mutableStateFlow(receiptsListViewModel.appliedFilters.getValue());
        // Date selection starts active only when no range is applied. An applied range starts it
        // inactive.
        this.dateSelectionActive = FlowUtils.mutableStateFlow(this.selectedRange.getValue() == null);
        FlowAdapter filters = d_2.f(this.selectedRange, this.dateSelectionActive, new ReceiptsFiltersViewModel$filters$1(3, null));
        SharingStarted started = getStarted();
        this.filtersState = sharedState(null, getScope(), filters, started);
        // Both calendar toggles start at FALSE. The click listener unboxes them when flipping, so
        // they must never hold null.
        Boolean bool = Boolean.FALSE;
        this.startCalendarToggle = FlowUtils.mutableStateFlow(bool);
        this.startCalendarVisible = d_2.f(this.dateSelectionActive, this.startCalendarToggle, new ReceiptsFiltersViewModel$startCalendarVisible$1(3, null));
        this.endCalendarToggle = FlowUtils.mutableStateFlow(bool);
        this.endCalendarVisible = d_2.f(this.dateSelectionActive, this.endCalendarToggle, new ReceiptsFiltersViewModel$endCalendarVisible$1(3, null));
    }

    /**
     * Turning selection off while no range is set fills in a range from now to now. After such a
     * call, selectedRange is non-null. Each end reads the clock separately.
     */
    public final void setDateSelectionActive(boolean active) {
        Boolean valueOf;
        MutableStateFlow flag = this.dateSelectionActive;
        valueOf = Boolean.valueOf(active);
        flag.setValue(valueOf);
        if (!active && this.selectedRange.getValue() == null) {
            this.selectedRange.setValue(new Filters(DateUtils.now(), DateUtils.now()));
        }
    }
}
