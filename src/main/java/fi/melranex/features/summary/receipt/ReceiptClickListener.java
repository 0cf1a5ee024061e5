package fi.melranex.features.summary.receipt;

import coroutines.CoroutineBuildersKt;

import android.view.View;

import kotlin.reflect.KProperty;

/**
 * Handles several receipt buttons. The position field picks the action a click starts, and any
 * value other than 0, 1 or 2 falls to the default branch.
 */
public final class ReceiptClickListener implements View.OnClickListener {

    public final int position;
    public final ReceiptFragment fragment;

    public ReceiptClickListener(ReceiptFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        ReceiptFragment fragment = this.fragment;
        switch (position) {
            case 0:
                KProperty[] properties = ReceiptFragment.delegatedProperties;
                ReceiptViewModel viewModel = fragment.getViewModel();
                viewModel.getClass();
                // Each branch launches a coroutine in the view model's own scope, so the click
                // returns at once and the work outlives the click.
                CoroutineBuildersKt.launch(viewModel, null, new ReceiptViewModel$openFeedbackPositive$1(viewModel, null), 3);
                return;
            case 1:
                KProperty[] properties2 = ReceiptFragment.delegatedProperties;
                ReceiptViewModel viewModel2 = fragment.getViewModel();
                viewModel2.getClass();
                CoroutineBuildersKt.launch(viewModel2, null, new ReceiptViewModel$openFeedbackPositive$1(viewModel2, null), 3);
                return;
            case 2:
                KProperty[] properties3 = ReceiptFragment.delegatedProperties;
                ReceiptViewModel viewModel3 = fragment.getViewModel();
                viewModel3.getClass();
                CoroutineBuildersKt.launch(viewModel3, null, new ReceiptViewModel$openEichrecht$1(viewModel3, null), 3);
                return;
            default:
                KProperty[] properties4 = ReceiptFragment.delegatedProperties;
                ReceiptViewModel viewModel4 = fragment.getViewModel();
                viewModel4.getClass();
                CoroutineBuildersKt.launch(viewModel4, null, new ReceiptViewModel$showEichrechtInformation$1(viewModel4, null), 3);
        }


    }
}
