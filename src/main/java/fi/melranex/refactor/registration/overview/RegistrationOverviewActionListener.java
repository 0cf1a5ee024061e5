/*
 * Click handler for styled text spans whose action is chosen by kind. Kinds 0 and 1 launch the two
 * terms-and-conditions coroutines of a RegistrationOverviewViewModel, and any other value opens
 * the receipts link of a DeleteAccountViewModel.
 */
package fi.melranex.refactor.registration.overview;

import helpers.SpanClickListener;

import coroutines.CoroutineBuildersKt;

import app.coroutines.BaseViewModel;

import fi.melranex.features.profile.deleteaccount.DeleteAccountViewModel;

public final class RegistrationOverviewActionListener implements SpanClickListener {

    /**
     * kind must match the view model's type, because onClick casts viewModel per case and a
     * mismatch throws ClassCastException at click time.
     */
    public final int kind;
    public final BaseViewModel viewModel;

    public RegistrationOverviewActionListener(BaseViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick() {
        switch (this.kind) {
            case 0 -> {
                RegistrationOverviewViewModel baseViewModel = (RegistrationOverviewViewModel) viewModel;
                CoroutineBuildersKt.launch(baseViewModel, null, new RegistrationOverviewViewModel$resolveTermsAndConditions$1$args$1$1(baseViewModel, null), 3);
            }
            case 1 -> {
                RegistrationOverviewViewModel baseViewModel = (RegistrationOverviewViewModel) viewModel;
                CoroutineBuildersKt.launch(baseViewModel, null, new RegistrationOverviewViewModel$resolveTermsAndConditions$1$args$2$1(baseViewModel, null), 3);
            }
            // Covers every kind other than 0 and 1, negative values included.
            default -> {
                DeleteAccountViewModel baseViewModel = (DeleteAccountViewModel) viewModel;
                DeleteAccountViewModel.openReceiptsLink(baseViewModel);
            }
        }
    }
}
