/*
 * Routes clicks from many controls of one screen through one listener class. The code chosen at
 * construction selects a branch in onClick, and target supplies what that branch acts on. Most
 * branches take the PublicFragment's view model and then call a navigation helper, clear a uiState
 * flag, or launch a suspending helper on it. Codes 7, 10 and 11 instead run a suspending helper
 * with the fragment through launchInLifecycleScope. Any other code toggles a Boolean state flow,
 * and the view model is looked up again on every click.
 */
package fi.melranex.features.alravia;

import coroutines.CoroutineBuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import fi.melranex.refactor.utils.ViewExtensionsKt;


import navigation.SearchLauncher;

/**
 * For codes 0 to 11, target must be a PublicFragment. For any other code it must be an
 * MutableStateFlow. A mismatched pairing throws ClassCastException on click.
 */
public final class AlraViaClickListener implements android.view.View.OnClickListener {
    /**
     * Fixed at construction; any value outside 0 to 11, negative ones included, reaches the
     * default toggle branch.
     */
    public final int action;
    /**
     * Typed as Object so one class can serve both kinds of target; nothing is checked when it is
     * stored.
     */
    public final Object target;

    public AlraViaClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PublicFragmentViewModel viewModel = ((PublicFragment) this.target).getViewModel();
                // Runs onIsAboutToExpireCardUiPostpaidSuccess as a coroutine launched on the view
                // model, so the click handler returns without running it inline.
                CoroutineBuildersKt.launch(viewModel, null,
                        (scope, continuation) -> PublicFragmentViewModelOnIsAboutToExpireCardUiPostpaidSuccessKt.onIsAboutToExpireCardUiPostpaidSuccess(viewModel, continuation), 3);
                return;
            }
            case 1: {
                PublicFragmentViewModel viewModel = ((PublicFragment) this.target).getViewModel();
                OpenInvoiceListKt.openInvoiceList(viewModel);
                return;
            }
            case 2: {
                PublicFragment fragment = (PublicFragment) this.target;
                // The banner flag is set to false before openPrivate runs; code 3 keeps the same
                // order before openPrivateSetupLearnMore.
                fragment.getViewModel().uiState.privateBannerVisible.setValue(Boolean.FALSE);
                PublicFragmentViewModel viewModel = fragment.getViewModel();
                OpenPrivateKt.openPrivate(viewModel);
                return;
            }
            case 3: {
                PublicFragment fragment = (PublicFragment) this.target;
                fragment.getViewModel().uiState.privateBannerVisible.setValue(Boolean.FALSE);
                PublicFragmentViewModel viewModel = fragment.getViewModel();
                OpenPrivateSetupLearnMoreKt.openPrivateSetupLearnMore(viewModel);
                return;
            }
            case 4:
                ((PublicFragment) this.target).getViewModel().uiState.noticeVisible.setValue(Boolean.FALSE);
                return;
            case 5: {
                PublicFragmentViewModel viewModel = ((PublicFragment) this.target).getViewModel();
                OpenScanCodeKt.openScanCode(viewModel);
                return;
            }
            case 6: {
                Fragment fragment = (PublicFragment) this.target;
                // getActivity returns null while the fragment is not attached; in that case the
                // click does nothing instead of failing.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    SearchLauncher.start(activity);
                }
                return;
            }
            case 7: {
                PublicFragment fragment = (PublicFragment) this.target;
                // Passes the fragment itself, not its view model, so the suspending helper runs
                // through launchInLifecycleScope rather than the view model launch used by code 0.
                ViewExtensionsKt.launchInLifecycleScope(fragment, (scope, continuation) -> PublicFragmentMoveCameraToMyLocation1Kt.publicFragmentMoveCameraToMyLocation1(fragment, continuation));
                return;
            }
            case 8: {
                PublicFragmentViewModel viewModel = ((PublicFragment) this.target).getViewModel();
                OpenSettingsFiltersKt.openSettingsFilters(viewModel);
                return;
            }
            case 9:
                ((PublicFragment) this.target).onPrimaryActionClicked();
                return;
            case 10: {
                PublicFragment fragment = (PublicFragment) this.target;
                ViewExtensionsKt.launchInLifecycleScope(fragment, (scope, continuation) -> PublicFragmentCheckPermissions1Kt.publicFragmentCheckPermissions1(fragment, continuation));
                return;
            }
            case 11: {
                PublicFragment fragment = (PublicFragment) this.target;
                ViewExtensionsKt.launchInLifecycleScope(fragment, (scope, continuation) -> PublicFragmentInitReservationTimer1Kt.publicFragmentInitReservationTimer1(fragment, continuation));
                return;
            }
            default: {
                // For example, a flow holding false becomes true after one click and false again
                // after the next.
                MutableStateFlow flag = (MutableStateFlow) this.target;
                MutableStateFlow stateFlow;
                Object value;
                // Atomically flip the flag.
                do {
                    stateFlow = (MutableStateFlow) flag;
                } while (!stateFlow.compareAndSet(value = stateFlow.getValue(), !(Boolean) value));
                return;
            }
        }
    }
}
