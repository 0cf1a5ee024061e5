/*
 * When the info dialog's button is pressed, launches SetUserViewedMelranexImpactInfo as a
 * coroutine on the fragment's view model, which is fetched at click time, not at construction.
 */
package fi.melranex.features.alravia;

import coroutines.CoroutineBuildersKt;

import listeners.InfoDialogListener;

public final class MelranexImpactInfoCallback implements InfoDialogListener {
    public final PublicFragment fragment;

    public MelranexImpactInfoCallback(PublicFragment publicFragment) {
        this.fragment = publicFragment;
    }

    @Override
    public final void onButtonClicked() {
        PublicFragmentViewModel viewModel = this.fragment.getViewModel();
        CoroutineBuildersKt.launch(viewModel, null, new SetUserViewedMelranexImpactInfo(viewModel), 3);
    }
}
