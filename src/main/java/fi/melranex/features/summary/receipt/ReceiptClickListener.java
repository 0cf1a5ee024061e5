/*
 * Routes clicks on receipt screen controls to the fragment's ReceiptViewModel, with the position
 * fixed at construction choosing the action; the view model is fetched from the fragment on each
 * click rather than held.
 */
package fi.melranex.features.summary.receipt;

import android.view.View;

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
        // Positions 0 and 1 both open positive feedback, 2 opens Eichrecht, and any other value,
        // negative included, shows the Eichrecht information.
        switch (position) {
            case 0:
                ReceiptViewModel viewModel = fragment.getViewModel();
                viewModel.openFeedbackPositive();
                return;
            case 1:
                ReceiptViewModel viewModel2 = fragment.getViewModel();
                viewModel2.openFeedbackPositive();
                return;
            case 2:
                ReceiptViewModel viewModel3 = fragment.getViewModel();
                viewModel3.openEichrecht();
                return;
            default:
                ReceiptViewModel viewModel4 = fragment.getViewModel();
                viewModel4.showEichrechtInformation();
        }


    }
}
