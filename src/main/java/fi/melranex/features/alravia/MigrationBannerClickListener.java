/*
 * Handles clicks on the migration-to-postpaid banner. Every code first clears the binding's flag
 * and launches hideMigrationToPostpaidBanner on the fragment's view model. Codes 0 and 1 stop
 * there, and any other code then calls openRegister. The binding and fragment are captured at
 * construction and read on each click.
 */
package fi.melranex.features.alravia;

import android.view.View;

import coroutines.CoroutineBuildersKt;

import app.databinding.ToggleItemBaseBinding;

public final class MigrationBannerClickListener implements android.view.View.OnClickListener {
    /**
     * 0 and 1 lead to the same steps; any other value, negative included, takes the default
     * branch, which also opens registration.
     */
    public final int action;
    public final ToggleItemBaseBinding banner;
    public final PublicFragment fragment;

    public MigrationBannerClickListener(ToggleItemBaseBinding toggleItemBaseBinding, PublicFragment publicFragment, int action) {
        this.action = action;
        this.banner = toggleItemBaseBinding;
        this.fragment = publicFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PublicFragment publicFragment = this.fragment;
        ToggleItemBaseBinding toggleItemBaseBinding = this.banner;
        switch (action) {
            case 0: {
                // The binding is updated on the click itself, without waiting for the launched
                // coroutine to run.
                toggleItemBaseBinding.setFlag(Boolean.FALSE);
                PublicFragmentViewModel viewModel = publicFragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null,
                        (scope, continuation) -> HideMigrationToPostpaidBannerKt.hideMigrationToPostpaidBanner(viewModel, continuation), 3);
                return;
            }
            case 1: {
                toggleItemBaseBinding.setFlag(Boolean.FALSE);
                PublicFragmentViewModel viewModel = publicFragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null,
                        (scope, continuation) -> HideMigrationToPostpaidBannerKt.hideMigrationToPostpaidBanner(viewModel, continuation), 3);
                return;
            }
            default: {
                // Hide the banner, then open registration.
                toggleItemBaseBinding.setFlag(Boolean.FALSE);
                PublicFragmentViewModel viewModel = publicFragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null,
                        (scope, continuation) -> HideMigrationToPostpaidBannerKt.hideMigrationToPostpaidBanner(viewModel, continuation), 3);
                PublicFragmentViewModel registerViewModel = publicFragment.getViewModel();
                // Called as soon as the launch call returns, not after
                // hideMigrationToPostpaidBanner completes, so navigation does not wait for that
                // update or depend on it succeeding.
                OpenRegisterKt.openRegister(registerViewModel);
                return;
            }
        }
    }
}
