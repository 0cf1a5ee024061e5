/*
 * Routes clicks in the receipts filter bottom sheet to its view model, which is fetched from the
 * sheet on each click. Codes 0 and 1 launch SaveFilters and close the sheet, and code 0 clears the
 * selected range first. Codes 2 and 3 turn date selection on, and 4 and 5 turn it off. Code 6
 * flips the end-calendar toggle, and any other code flips the start-calendar toggle.
 */
package fi.melranex.features.profile.receipts.receiptsfilters;

import coroutines.CoroutineBuildersKt;

import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ReceiptsFiltersClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final ReceiptsFiltersBottomSheet sheet;

    public ReceiptsFiltersClickListener(ReceiptsFiltersBottomSheet bottomSheet, int action) {
        this.action = action;
        this.sheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ReceiptsFiltersViewModel viewModel = this.sheet.getViewModel();
                // The range is cleared before the launch, so the save is started with no range
                // selected, whereas code 1 saves whatever range is set.
                viewModel.selectedRange.setValue(null);
                CoroutineBuildersKt.launch(viewModel, null, (scope, continuation) -> receipts.SaveFilters.INSTANCE.invoke(scope, viewModel, (kotlin.coroutines.Continuation) continuation), 3);
                // Dismissal follows the launch call at once and does not wait for SaveFilters to
                // finish.
                this.sheet.dismiss();
                return;
            }
            case 1: {
                ReceiptsFiltersViewModel viewModel = this.sheet.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, (scope, continuation) -> receipts.SaveFilters.INSTANCE.invoke(scope, viewModel, (kotlin.coroutines.Continuation) continuation), 3);
                this.sheet.dismiss();
                return;
            }
            case 2:
                this.sheet.getViewModel().setDateSelectionActive(true);
                return;
            case 3:
                this.sheet.getViewModel().setDateSelectionActive(true);
                return;
            case 4:
                // Turning selection off also fills a null range inside setDateSelectionActive, so
                // an empty range becomes Filters(now, now).
                this.sheet.getViewModel().setDateSelectionActive(false);
                return;
            case 5:
                this.sheet.getViewModel().setDateSelectionActive(false);
                return;
            case 6: {
                MutableStateFlow toggle = this.sheet.getViewModel().endCalendarToggle;
                Object value;
                // Atomically flip the flag.
                while (!toggle.compareAndSet(value = toggle.getValue(), !(Boolean) value)) {}
                return;
            }
            default: {
                // Reached by code 7 and by any other code not listed above.
                MutableStateFlow toggle = this.sheet.getViewModel().startCalendarToggle;
                Object value;
                // Atomically flip the flag.
                while (!toggle.compareAndSet(value = toggle.getValue(), !(Boolean) value)) {}
                return;
            }
        }
    }
}
