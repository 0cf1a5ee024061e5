/*
 * Routes a tap on a profile row to a ProfileViewModel action, chosen by the index fixed when the
 * listener is built. Indexes 0 to 16 each have their own case, and any other value opens the
 * legend. Some indexes share an action: 7 and 11 both call openPaymentMethod, and 15 and 16 both
 * call showFaq. Index 0 calls login directly on the view model fetched from the fragment.
 */
package fi.melranex.features.profile.main;

import android.view.View;

// One listener class for all profile rows; the index selects the action.
public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Set once per listener. Values above 16 or below 0 reach the default branch; for example, 17
     * and -1 both open the legend.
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
        // Every branch asks the fragment for its view model at click time, so no reference is held
        // between taps.
        ProfileFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                // Login is the only case that chains the call without a local variable; the view
                // model is still fetched fresh for this click.
                fragment.getViewModel().login();
                break;
            }
            case 1: {
                final ProfileViewModel viewModel = fragment.getViewModel();
                // From here on every action starts its work in the view model's scope and
                // returns at once; a double tap starts two.
                viewModel.openSettings();
                break;
            }
            case 2: {
                final ProfileViewModel viewModel = fragment.getViewModel();
                viewModel.openContactInformation();
                break;
            }
            case 3: {
                final ProfileViewModel viewModel = fragment.getViewModel();
                viewModel.openPrivacyAndLegal();
                break;
            }
            case 4: {
                final ProfileViewModel viewModel = fragment.getViewModel();
                viewModel.openHistory();
                break;
            }
            case 5: {
                final ProfileViewModel viewModel = fragment.getViewModel();
                // Index 5 opens the logged-in payment view, which is a different call from the
                // payment-method calls at 7 and 11.
                viewModel.openPaymentLoggedIn();
                break;
            }
            case 6: {
                final ProfileViewModel viewModel = fragment.getViewModel();
                viewModel.openInvoiceList();
                break;
            }
            case 7: {
                final ProfileViewModel viewModel = fragment.getViewModel();
                viewModel.openPaymentMethod();
                break;
            }
            case 8: {
                final ProfileViewModel viewModel = fragment.getViewModel();
                // Index 8 calls openUrlRegister, while index 9 calls otpRegister; the two
                // registration rows use separate view model calls.
                viewModel.openUrlRegister();
                break;
            }
            case 9: {
                final ProfileViewModel viewModel = fragment.getViewModel();
                viewModel.otpRegister();
                break;
            }
            case 10: {
                final ProfileViewModel viewModel = fragment.getViewModel();
                viewModel.openAccountManagement();
                break;
            }
            case 11: {
                final ProfileViewModel viewModel = fragment.getViewModel();
                // This is the same call as index 7. Changing what one of these rows does means
                // editing its own case and leaving the other as it is.
                viewModel.openPaymentMethod();
                break;
            }
            case 12: {
                final ProfileViewModel viewModel = fragment.getViewModel();
                viewModel.openReceipts();
                break;
            }
            case 13: {
                final ProfileViewModel viewModel = fragment.getViewModel();
                viewModel.openBrasaRo();
                break;
            }
            case 14: {
                final ProfileViewModel viewModel = fragment.getViewModel();
                viewModel.openChargers();
                break;
            }
            case 15: {
                final ProfileViewModel viewModel = fragment.getViewModel();
                viewModel.showFaq();
                break;
            }
            case 16: {
                final ProfileViewModel viewModel = fragment.getViewModel();
                // This duplicates index 15, so both rows open the FAQ.
                viewModel.showFaq();
                break;
            }
            default: {
                final ProfileViewModel viewModel = fragment.getViewModel();
                // The default branch is reached by any index without its own case, so a mistyped
                // or new index opens the legend instead of failing.
                viewModel.openLegend();
                break;
            }
        }
    }

}
