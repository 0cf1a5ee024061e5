/*
 * Handles the Melranex info dialogs through the fragment's view model, which is looked up again on
 * every call. The dialog button calls openCo2Cashback. showMelranexInfoDialogs starts the impact
 * dialog display and the SetUserViewedMelranexCo2CashbackInfo update. A dismissal starts that same
 * update on its own.
 */
package fi.melranex.features.alravia;

import coroutines.CoroutineBuildersKt;

import listeners.InfoDialogListener;

public final class MelranexInfoDialogCallback implements InfoDialogListener {
    public final PublicFragment fragment;

    public MelranexInfoDialogCallback(PublicFragment publicFragment) {
        this.fragment = publicFragment;
    }

    @Override
    public final void onButtonClicked() {
        this.fragment.getViewModel().openCo2Cashback();
    }

    /**
     * Starts two separate coroutines back to back; the second launch call does not wait for
     * displayMelranexImpactInfoDialog to complete.
     */
    public final void showMelranexInfoDialogs() {
        PublicFragment publicFragment = this.fragment;
        PublicFragmentViewModel viewModel = publicFragment.getViewModel();
        CoroutineBuildersKt.launch(viewModel, null, (scope, continuation) -> DisplayMelranexImpactInfoDialogKt.displayMelranexImpactInfoDialog(viewModel, continuation), 3);
        PublicFragmentViewModel cashbackViewModel = publicFragment.getViewModel();
        CoroutineBuildersKt.launch(cashbackViewModel, null,
                new SetUserViewedMelranexCo2CashbackInfo(cashbackViewModel), 3);
    }

    /** The CO2 cashback dialog closed without going on: its info counts as viewed. */
    public final void onDialogDismissed() {
        PublicFragmentViewModel viewModel = this.fragment.getViewModel();
        CoroutineBuildersKt.launch(viewModel, null, new SetUserViewedMelranexCo2CashbackInfo(viewModel), 3);
    }
}
