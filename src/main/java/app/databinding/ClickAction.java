/*
 * Routes a click to one view-model action chosen by the integer id fixed at construction. invoke
 * switches on mId, casts mTarget to the view-model type that case expects and calls a single
 * method on it. The target must be set before invoke runs, and its runtime type must match the id,
 * or the cast throws ClassCastException; a null target fails with NullPointerException at the
 * call.
 */
package app.databinding;

import app.coroutines.BaseViewModel;
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailViewModel;
import fi.melranex.features.profile.account.AccountManagementViewModel;
import fi.melranex.features.profile.account.EditAccountInnerViewModel;
import fi.melranex.features.profile.brasaro.BrasaRoListViewModel;
import fi.melranex.features.profile.fragment.settings.notifications.settings.NotificationsSettingsViewModel;
import fi.melranex.features.profile.main.ProfileViewModel;
import fi.melranex.features.profile.receipts.ReceiptsListViewModel;
import fi.melranex.features.widget.phone.CountryCodeSelectorViewModel;
import fi.melranex.refactor.profile.changepassword.ChangePasswordContainerViewModel;
import fi.melranex.refactor.profile.changepassword.newpassword.AddNewPasswordViewModel;
import fi.melranex.refactor.registration.countryresidence.RegistrationCountryResidenceViewModel;
import fi.melranex.refactor.registration.createpassword.RegistrationCreatePasswordViewModel;
import fi.melranex.ui.common.dialog.SolidLoadingViewModel;
import app.ui.helpers.ActionCallback;

public final class ClickAction implements ActionCallback {
    /**
     * Public so bindings can assign any view model directly. For example, ReceiptsBinding2 builds
     * ClickAction(8) and stores its ReceiptsListViewModel here, so a click reaches openFilters.
     */
    public BaseViewModel mTarget;
    public final int mId;

    public ClickAction(int id) {
        this.mId = id;
    }

    /**
     * Accepts only a StationDetailViewModel, the type case 11 expects, and returns this so
     * creation and targeting can be chained.
     */
    public final ClickAction setTarget(StationDetailViewModel viewModel) {
        this.mTarget = viewModel;
        return this;
    }

    @Override
    public final void invoke() {
        switch (mId) {
            case 0:
                ((CountryCodeSelectorViewModel) mTarget).close();
                break;
            case 1:
                ((AccountManagementViewModel) mTarget).loadMoreOptions();
                break;
            case 2:
                ((AddNewPasswordViewModel) mTarget).confirmPassword();
                break;
            case 3:
                ((ChangePasswordContainerViewModel) mTarget).close();
                break;
            case 4:
                ((BrasaRoListViewModel) mTarget).showAddCardScreen();
                break;
            case 5:
                ((EditAccountInnerViewModel) mTarget).selectCountryCode();
                break;
            case 6:
                ((NotificationsSettingsViewModel) mTarget).navigateBack();
                break;
            case 7:
                ((ProfileViewModel) mTarget).onProfileClick();
                break;
            case 8:
                ((ReceiptsListViewModel) mTarget).openFilters();
                break;
            case 9:
                ((RegistrationCountryResidenceViewModel) mTarget).close();
                break;
            case 10:
                ((RegistrationCreatePasswordViewModel) mTarget).submitPassword();
                break;
            case 11:
                ((StationDetailViewModel) mTarget).onFavoriteClicked();
                break;
            // Any id outside 0 to 11, negatives included, lands here and treats the target as a
            // SolidLoadingViewModel.
            default:
                ((SolidLoadingViewModel) mTarget).close();
                break;
        }
    }
}
