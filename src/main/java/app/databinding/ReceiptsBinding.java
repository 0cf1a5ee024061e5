/*
 * Holds the views of a receipts list screen, including a nested ToolbarCloseBinding. Its view
 * model is kept in receipts behind an abstract setter. The constructor passes 5 to the superclass
 * and stores the seven arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import fi.melranex.features.profile.receipts.ReceiptsListViewModel;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;

public abstract class ReceiptsBinding extends Y.n_2 {

    public ReceiptsListViewModel receipts;

    public final CommonLinearLayout addressPickerSearch;

    public final CommonLinearLayout content;

    public final ToolbarCloseBinding summary;

    public final CommonRecyclerView rvReceiptsList;

    public final TextView filterSummary;

    public final TextView progressSummary;

    public final TextView query;

    public ReceiptsBinding(Object _bindingComponent, View _root,
        CommonLinearLayout headerLayout, CommonLinearLayout footerLayout,
        ToolbarCloseBinding summary, CommonRecyclerView list, TextView totalText,
        TextView dateText, TextView titleText) {
        super(5, _root, _bindingComponent);
        // Parameter and field names differ: headerLayout becomes addressPickerSearch, footerLayout
        // content and list rvReceiptsList. The three TextView arguments map to filterSummary,
        // progressSummary and query in that order.
        this.addressPickerSearch = headerLayout;
        this.content = footerLayout;
        this.summary = summary;
        this.rvReceiptsList = list;
        this.filterSummary = totalText;
        this.progressSummary = dateText;
        this.query = titleText;
    }

    public abstract void setReceipts(ReceiptsListViewModel receipts);
}
