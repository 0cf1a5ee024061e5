/*
 * Handles taps on the invoice list: the action code fixed at construction decides which
 * InvoiceListViewModel coroutine a click launches, with code 0 opening card management and any
 * other code opening the history.
 */
package fi.melranex.features.invoice.fragment;

import coroutines.CoroutineBuildersKt;

import android.view.View;

public final class InvoiceListClickListener implements View.OnClickListener {

    public final int action;

    public final InvoiceListFragment fragment;

    public InvoiceListClickListener(InvoiceListFragment invoiceListFragment, int action) {
        this.action = action;
        this.fragment = invoiceListFragment;
    }

    @Override
    public final void onClick(View view) {
        // The view model is fetched from the fragment on each click, so the listener holds only
        // the fragment and the fixed code.
        int i = this.action;
        InvoiceListFragment invoiceListFragment = this.fragment;
        switch (i) {
            case 0: {
                InvoiceListViewModel viewModel = invoiceListFragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new InvoiceListViewModel$openManageCards$1(viewModel, null), 3);
                return;
            }
            default: {
                InvoiceListViewModel viewModel = invoiceListFragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new InvoiceListViewModel$openHistory$1(viewModel, null), 3);
                return;
            }
        }
    }
}
