package fi.melranex.features.profile.main;

import coroutines.CoroutineBuildersKt;

import android.view.View;

import kotlin.reflect.KProperty;

// One listener class for all profile rows; the index selects the action.
public final class ProfileClickListener implements View.OnClickListener {
    /**
     * The index is fixed for the life of the listener; each row gets its own instance built with
     * its position.
     */
    public final int index;

    public final ProfileFragment fragment;

    public ProfileClickListener(final ProfileFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View it) {
        final int index = this.index;
        ProfileFragment fragment = this.fragment;
        // Indices 0 to 16 have explicit cases. Any other value, negative or 17 and above, opens
        // the legend through the default. Cases are keyed by position only, so reordering rows
        // means updating this switch.
        switch (index) {
            case 0: {
                KProperty[] properties = ProfileFragment.properties;
                // Unlike the other rows, login is called directly rather than launched, so it runs
                // on the click thread before onClick returns.
                fragment.getViewModel().login();
                break;
            }
            case 1: {
                KProperty[] properties = ProfileFragment.properties;
                final ProfileViewModel viewModel = fragment.getViewModel();
                // From here on every action starts a coroutine in the view model's scope and
                // returns at once; a double tap starts two.
                CoroutineBuildersKt.launch(viewModel, null, new ProfileViewModel$openSettings$1(viewModel, null), 3);
                break;
            }
            case 2: {
                KProperty[] properties = ProfileFragment.properties;
                final ProfileViewModel viewModel = fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new ProfileViewModel$openContactInformation$1(viewModel, null), 3);
                break;
            }
            case 3: {
                KProperty[] properties = ProfileFragment.properties;
                final ProfileViewModel viewModel = fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new ProfileViewModel$openPrivacyAndLegal$1(viewModel, null), 3);
                break;
            }
            case 4: {
                KProperty[] properties = ProfileFragment.properties;
                final ProfileViewModel viewModel = fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new ProfileViewModel$openHistory$1(viewModel, null), 3);
                break;
            }
            case 5: {
                KProperty[] properties = ProfileFragment.properties;
                final ProfileViewModel viewModel = fragment.getViewModel();
                // Row 5 opens the logged-in payment view, which is a different action from the
                // payment method opened by 7 and 11.
                CoroutineBuildersKt.launch(viewModel, null, new ProfileViewModel$openPaymentLoggedIn$1(viewModel, null), 3);
                break;
            }
            case 6: {
                KProperty[] properties = ProfileFragment.properties;
                final ProfileViewModel viewModel = fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new ProfileViewModel$openInvoiceList$1(viewModel, null), 3);
                break;
            }
            case 7: {
                KProperty[] properties = ProfileFragment.properties;
                final ProfileViewModel viewModel = fragment.getViewModel();
                // Index 11 launches this same action, so both rows behave alike; changing one case
                // leaves the other as it is.
                CoroutineBuildersKt.launch(viewModel, null, new ProfileViewModel$openPaymentMethod$1(viewModel, null), 3);
                break;
            }
            case 8: {
                KProperty[] properties = ProfileFragment.properties;
                final ProfileViewModel viewModel = fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new ProfileViewModel$openUrlRegister$1(viewModel, null), 3);
                break;
            }
            case 9: {
                KProperty[] properties = ProfileFragment.properties;
                final ProfileViewModel viewModel = fragment.getViewModel();
                // This is a different action from openUrlRegister at index 8.
                CoroutineBuildersKt.launch(viewModel, null, new ProfileViewModel$otpRegister$1(viewModel, null), 3);
                break;
            }
            case 10: {
                KProperty[] properties = ProfileFragment.properties;
                final ProfileViewModel viewModel = fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new ProfileViewModel$openAccountManagement$1(viewModel, null), 3);
                break;
            }
            case 11: {
                KProperty[] properties = ProfileFragment.properties;
                final ProfileViewModel viewModel = fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new ProfileViewModel$openPaymentMethod$1(viewModel, null), 3);
                break;
            }
            case 12: {
                KProperty[] properties = ProfileFragment.properties;
                final ProfileViewModel viewModel = fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new ProfileViewModel$openReceipts$1(viewModel, null), 3);
                break;
            }
            case 13: {
                KProperty[] properties = ProfileFragment.properties;
                final ProfileViewModel viewModel = fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new ProfileViewModel$openBrasaRo$1(viewModel, null), 3);
                break;
            }
            case 14: {
                KProperty[] properties = ProfileFragment.properties;
                final ProfileViewModel viewModel = fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new ProfileViewModel$openChargers$1(viewModel, null), 3);
                break;
            }
            case 15: {
                KProperty[] properties = ProfileFragment.properties;
                final ProfileViewModel viewModel = fragment.getViewModel();
                // Indices 15 and 16 both show the FAQ, so removing one case changes only that row.
                CoroutineBuildersKt.launch(viewModel, null, new ProfileViewModel$showFaq$1(viewModel, null), 3);
                break;
            }
            case 16: {
                KProperty[] properties = ProfileFragment.properties;
                final ProfileViewModel viewModel = fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new ProfileViewModel$showFaq$1(viewModel, null), 3);
                break;
            }
            default: {
                KProperty[] properties = ProfileFragment.properties;
                final ProfileViewModel viewModel = fragment.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new ProfileViewModel$openLegend$1(viewModel, null), 3);
                break;
            }
        }
    }

}
