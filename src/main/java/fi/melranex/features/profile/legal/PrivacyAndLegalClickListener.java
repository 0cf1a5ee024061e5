/*
 * Maps a tap on a privacy and legal row to a coroutine that this listener launches directly in the
 * PrivacyAndLegalViewModel's scope: index 0 opens permissions, 1 the imprint, 2 the terms of
 * service, and any other value the privacy policy.
 */
package fi.melranex.features.profile.legal;

import coroutines.CoroutineBuildersKt;

import android.view.View;

import kotlin.reflect.KProperty;

import privacylegal.PrivacyAndLegalViewModel;

public final class PrivacyAndLegalClickListener implements View.OnClickListener {
    /**
     * Set once at construction. Any value other than 0, 1 or 2, including a negative one, opens
     * the privacy policy.
     */
    public final int index;

    public final PrivacyAndLegalFragment fragment;

    public PrivacyAndLegalClickListener(final PrivacyAndLegalFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View it) {
        // Each branch fetches the view model from the fragment at click time rather than keeping a
        // reference.
        switch (this.index) {
            case 0: { //privacy permissions
                KProperty[] properties = PrivacyAndLegalFragment.delegatedProperties;
                PrivacyAndLegalViewModel viewModel = this.fragment.getViewModel();
                // Unlike the other row listeners, this one builds and launches the view model's
                // coroutine itself instead of calling a view model method; onClick returns as soon
                // as the coroutine is started.
                CoroutineBuildersKt.launch(viewModel, null, new PrivacyAndLegalViewModel$openPermissions$1(viewModel, null), 3);
                break;
            }
            case 1: { //imprint
                KProperty[] properties = PrivacyAndLegalFragment.delegatedProperties;
                PrivacyAndLegalViewModel viewModel = this.fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new PrivacyAndLegalViewModel$openUrlImprint$1(viewModel, null), 3);
                break;
            }
            case 2: { //terms of service
                KProperty[] properties = PrivacyAndLegalFragment.delegatedProperties;
                PrivacyAndLegalViewModel viewModel = this.fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new PrivacyAndLegalViewModel$openTermsOfService$1(viewModel, null), 3);
                break;
            }
            default: { //privacy policy
                KProperty[] properties = PrivacyAndLegalFragment.delegatedProperties;
                PrivacyAndLegalViewModel viewModel = this.fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new PrivacyAndLegalViewModel$openPrivacyPolicy$1(viewModel, null), 3);
                break;
            }
        }
    }


}
