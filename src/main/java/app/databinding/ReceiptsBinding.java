package app.databinding;

import android.view.View;
import android.widget.TextView;

import fi.melranex.features.profile.receipts.ReceiptsListViewModel;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;

/**
 * Holds the views and the receipts model. The concrete subclass implements setReceipts.
 */
public abstract class ReceiptsBinding extends Y.n_2 {

    public ReceiptsListViewModel receipts;

    public final CommonLinearLayout headerLayout;

    public final CommonLinearLayout footerLayout;

    /**
     * An included binding, not a view.
     */
    public final ToolbarCloseBinding summary;

    public final CommonRecyclerView list;

    public final TextView totalText;

    public final TextView dateText;

    public final TextView titleText;

    /**
     * Parameters are assigned in the order given. Several share the type TextView or
     * CommonLinearLayout, so a swapped argument would still compile and bind the wrong view.
     */
    public ReceiptsBinding(Object _bindingComponent, View _root,
        CommonLinearLayout headerLayout, CommonLinearLayout footerLayout,
        ToolbarCloseBinding summary, CommonRecyclerView list, TextView totalText,
        TextView dateText, TextView titleText) {
        super(5, _root, _bindingComponent);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.summary = summary;
        this.list = list;
        this.totalText = totalText;
        this.dateText = dateText;
        this.titleText = titleText;
    }

    public abstract void setReceipts(ReceiptsListViewModel receipts);
}
