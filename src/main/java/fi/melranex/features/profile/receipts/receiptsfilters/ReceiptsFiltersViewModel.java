/*
 * Holds the editing state of the receipts filter sheet, seeded once from the parent list's applied
 * filters. selectedRange and dateSelectionActive are the writable inputs. filtersState is built
 * from both with FiltersLambda and exposed as a StateFlow. The start and end calendar visibility
 * flows each combine dateSelectionActive with their own toggle. Writes come through
 * setDateSelectionActive and through direct access to the public flows.
 */
package fi.melranex.features.profile.receipts.receiptsfilters;

import app.coroutines.BaseViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import app.flow.core.FlowUtils;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;

import com.bumptech.glide.d_2;


import fi.melranex.features.profile.receipts.ReceiptsListViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import receipts.EndCalendarVisible;
import receipts.Filters;
import receipts.FiltersLambda;
import receipts.StartCalendarVisible;

public final class ReceiptsFiltersViewModel extends BaseViewModel {
    /**
     * Starts true exactly when the parent has no applied filters, so a sheet opened without a
     * range begins with selection on.
     */
    public final MutableStateFlow<Boolean> dateSelectionActive;
    public final MutableStateFlow endCalendarToggle;
    public final Flow<Boolean> endCalendarVisible;
    public final StateFlow<Filters> filtersState;
    public final ReceiptsListViewModel parent;
    public final MutableStateFlow<Filters> selectedRange;
    public final MutableStateFlow startCalendarToggle;
    public final Flow<Boolean> startCalendarVisible;

    public ReceiptsFiltersViewModel(ReceiptsListViewModel receiptsListViewModel) {
        super(0);
        this.parent = receiptsListViewModel;
        // Reads the parent's applied filters once; later changes in the parent are not followed,
        // and a null value leaves no range selected.
        this.selectedRange = FlowUtils.mutableStateFlow(receiptsListViewModel.getAppliedFilters().getValue());
        this.dateSelectionActive = FlowUtils.mutableStateFlow(this.selectedRange.getValue() == null);
        // Passed to d_2.f along with FiltersLambda, which receives the current range and the
        // selection flag.
        Flow filters = d_2.f(this.selectedRange, this.dateSelectionActive, (range, active, c) -> FiltersLambda.INSTANCE.invoke((Filters) range, (Boolean) active, (Continuation) c));
        SharingStarted started = getStarted();
        // Exposed as a StateFlow through sharedState, using the view model's scope and its
        // getStarted policy.
        this.filtersState = sharedState(null, getScope(), filters, started);
        Boolean bool = Boolean.FALSE;
        // Both toggles start false and are flipped by the compareAndSet loops in
        // ReceiptsFiltersClickListener.
        this.startCalendarToggle = FlowUtils.mutableStateFlow(bool);
        this.startCalendarVisible = d_2.f(this.dateSelectionActive, this.startCalendarToggle, (active, start, c) -> StartCalendarVisible.INSTANCE.invoke((Boolean) active, (Boolean) start, (Continuation) c));
        this.endCalendarToggle = FlowUtils.mutableStateFlow(bool);
        this.endCalendarVisible = d_2.f(this.dateSelectionActive, this.endCalendarToggle, (active, end, c) -> EndCalendarVisible.INSTANCE.invoke((Boolean) active, (Boolean) end, (Continuation) c));
    }

    /**
     * Example: with no range selected, setDateSelectionActive(false) sets the flag to false and
     * then stores Filters(now, now), each end taken from its own now() call; with a range already
     * set, or with true, only the flag changes.
     */
    public final void setDateSelectionActive(boolean active) {
        Boolean valueOf;
        MutableStateFlow flag = this.dateSelectionActive;
        valueOf = Boolean.valueOf(active);
        // The flag is written before the range is filled, so a collector can briefly see selection
        // off while the range is still null.
        flag.setValue(valueOf);
        if (!active && this.selectedRange.getValue() == null) {
            this.selectedRange.setValue(new Filters(FlowUtils.INSTANCE.now(), FlowUtils.INSTANCE.now()));
        }
    }
}
