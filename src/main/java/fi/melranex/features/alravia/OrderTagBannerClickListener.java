/*
 * Handles clicks on the order-tag banner. Codes 0 and 1 clear the binding's status and launch
 * hideOrderTagBanner on the fragment's view model. Any other code first calls openBrasaRo and then
 * does the same clearing and launch.
 */
package fi.melranex.features.alravia;

import android.view.View;

import coroutines.CoroutineBuildersKt;

import app.databinding.BooleanStatusBinding;

public final class OrderTagBannerClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final BooleanStatusBinding banner;
    public final PublicFragment fragment;

    /**
     * Fixes the action at 2, which falls into the default branch, so a listener made this way
     * calls openBrasaRo as well as hiding the banner.
     */
    public OrderTagBannerClickListener(PublicFragment publicFragment, BooleanStatusBinding booleanStatusBinding) {
        this.action = 2;
        this.fragment = publicFragment;
        this.banner = booleanStatusBinding;
    }

    /**
     * With this form, 0 or 1 only hide the banner, and any other value also navigates.
     */
    public OrderTagBannerClickListener(BooleanStatusBinding booleanStatusBinding, PublicFragment publicFragment, int action) {
        this.action = action;
        this.banner = booleanStatusBinding;
        this.fragment = publicFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The status is cleared before the launch, so the binding changes even if the
                // launched coroutine has not run yet.
                this.banner.setStatus(Boolean.FALSE);
                PublicFragmentViewModel viewModel = this.fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, (scope, continuation) -> PublicFragmentViewModelHideOrderTagBannerKt.hideOrderTagBanner(viewModel, continuation), 3);
                return;
            }
            case 1: {
                this.banner.setStatus(Boolean.FALSE);
                PublicFragmentViewModel viewModel = this.fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, (scope, continuation) -> PublicFragmentViewModelHideOrderTagBannerKt.hideOrderTagBanner(viewModel, continuation), 3);
                return;
            }
            default: {
                // Open the charging tags, then hide the banner.
                PublicFragmentViewModel viewModel = this.fragment.getViewModel();
                // Unlike the default branches of the other banner listeners, navigation comes
                // first here and the status is cleared afterwards; hideOrderTagBanner is launched,
                // not awaited.
                OpenBrasaRoKt.openBrasaRo(viewModel);
                this.banner.setStatus(Boolean.FALSE);
                PublicFragmentViewModel hideViewModel = this.fragment.getViewModel();
                CoroutineBuildersKt.launch(hideViewModel, null, (scope, continuation) -> PublicFragmentViewModelHideOrderTagBannerKt.hideOrderTagBanner(hideViewModel, continuation), 3);
                return;
            }
        }
    }
}
