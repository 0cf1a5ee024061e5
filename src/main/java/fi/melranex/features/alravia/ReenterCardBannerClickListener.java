/*
 * Handles clicks on the re-enter-card banner. Each code sets the binding's enabled value to false
 * and launches hideReenterCardBanner on the fragment's view model. Codes 0 and 1 end there, while
 * any other code also calls openManageCards.
 */
package fi.melranex.features.alravia;

import android.view.View;

import coroutines.CoroutineBuildersKt;

import app.databinding.TitleRowBinding;

public final class ReenterCardBannerClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final TitleRowBinding banner;
    public final PublicFragment fragment;

    public ReenterCardBannerClickListener(TitleRowBinding titleRowBinding, PublicFragment publicFragment, int action) {
        this.action = action;
        this.banner = titleRowBinding;
        this.fragment = publicFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PublicFragment publicFragment = this.fragment;
        TitleRowBinding titleRowBinding = this.banner;
        // 0 and 1 lead to the same steps; every other value, negative included, also opens card
        // management.
        switch (action) {
            case 0: {
                // The binding is updated at once on the click, without waiting for the launched
                // hideReenterCardBanner coroutine.
                titleRowBinding.setEnabled(Boolean.FALSE);
                PublicFragmentViewModel viewModel = publicFragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, (scope, continuation) -> PublicFragmentViewModelHideReenterCardBannerKt.hideReenterCardBanner(viewModel, continuation), 3);
                return;
            }
            case 1: {
                titleRowBinding.setEnabled(Boolean.FALSE);
                PublicFragmentViewModel viewModel = publicFragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, (scope, continuation) -> PublicFragmentViewModelHideReenterCardBannerKt.hideReenterCardBanner(viewModel, continuation), 3);
                return;
            }
            default: {
                // Hide the banner, then open card management.
                titleRowBinding.setEnabled(Boolean.FALSE);
                PublicFragmentViewModel viewModel = publicFragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, (scope, continuation) -> PublicFragmentViewModelHideReenterCardBannerKt.hideReenterCardBanner(viewModel, continuation), 3);
                PublicFragmentViewModel cardsViewModel = publicFragment.getViewModel();
                // Runs right after the launch call returns, so it does not wait for
                // hideReenterCardBanner to finish.
                OpenManageCardsKt.openManageCards(cardsViewModel);
                return;
            }
        }
    }
}
