/*
 * Runs the delete-account screen. It keeps the form inputs and flags as mutable state flows and
 * derives the user, payment, progress and delete-button states from them with sharedState, all in
 * the view model's scope and start policy. Actions return at once after launching one coroutine
 * each. continueOrFlagPayment and openPaymentFailedDialog take the view model and a Continuation
 * and return either Unit or the suspended marker from navigate. The password and progressState
 * observers are attached only when onCreate runs.
 */
package fi.melranex.features.profile.deleteaccount;

import app.payment.model.CardDisplayable;
import app.payments.card.CardUiMapper;
import app.ui.helpers.BrandResources;
import coroutines.CoroutineBuildersKt;
import app.ui.args.DialogRequest;
import app.flow.core.FlowUtils;
import kotlinx.coroutines.flow.StateFlow;
import app.charging.ProfileDisplayMapper;
import androidx.navigation.ActionOnlyNavDirections;
import app.brasaro.StepFlow;
import app.coroutines.BaseViewModel;

import fi.melranex.features.payment.PaymentCardsLogic;
import fi.melranex.logic.charging.ChargeLogic;
import fi.melranex.refactor.navigation.DialogRequests;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.sharedlogic.feature.account.domain.RequestDeleteAccount;
import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser;
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets;
import fi.melranex.ui.common.dialog.SolidLoadingClicks;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeleteAccountViewModel extends BaseViewModel {
    /** Where the payment step of a deletion stands. */
    public enum ProgressState { NONE, LOADING, SUCCESS, FAILURE }

    public final BrandResources navigator;
    public final RequestDeleteAccount accountRepository;
    public final PaymentCardsLogic paymentRepository;
    public final CardUiMapper userConfig;
    public final ChargeLogic chargingLogic;
    public final NavigationViewModel navigationHandler;
    public final SolidLoadingClicks dialogManager;
    /**
     * These six flows are the writable inputs. The constructor starts every boolean at false,
     * password and confirmation at an empty string, and errorMessage at null.
     */
    public final MutableStateFlow<Boolean> termsAccepted;
    public final MutableStateFlow<Boolean> isProcessing;
    public final MutableStateFlow<Boolean> isLoading;
    public final MutableStateFlow<String> password;
    public final MutableStateFlow<String> confirmation;
    public final MutableStateFlow<CardDisplayable> errorMessage;
    /**
     * These are derived read-only states. Each starts from the value given to sharedState: null,
     * false, NONE and false, in field order.
     */
    public final StateFlow userState;
    public final StateFlow paymentState;
    public final StateFlow progressState;
    public final StateFlow deleteButtonState;

    public DeleteAccountViewModel(BrandResources navigator, RequestDeleteAccount accountRepository, RetrieveSellerAssets sellerAssets, PaymentCardsLogic paymentCardsLogic, CardUiMapper userConfig, ProfileDisplayMapper profileDisplayMapper, RetrieveUser retrieveUser, ChargeLogic chargingLogic, NavigationViewModel navigationHandler, SolidLoadingClicks dialogManager) {
        super(0);
        this.navigator = navigator;
        this.accountRepository = accountRepository;
        this.paymentRepository = paymentCardsLogic;
        this.userConfig = userConfig;
        this.chargingLogic = chargingLogic;
        this.navigationHandler = navigationHandler;
        this.dialogManager = dialogManager;
        Boolean bool = Boolean.FALSE;
        this.termsAccepted = FlowUtils.mutableStateFlow(bool);
        this.isProcessing = FlowUtils.mutableStateFlow(bool);
        this.isLoading = FlowUtils.mutableStateFlow(bool);
        this.password = FlowUtils.mutableStateFlow("");
        this.confirmation = FlowUtils.mutableStateFlow("");
        this.errorMessage = FlowUtils.mutableStateFlow(null);
        // userState starts null and is fed from the observed user, the observed seller assets and
        // profileDisplayMapper's map reference. paymentState reads this.userState, so this
        // assignment must come before the next one or paymentState would be built over an unset
        // field.
        this.userState = sharedState(null, getScope(), com.bumptech.glide.d_2.f(retrieveUser.observeUser(), sellerAssets.observeAssets(), new DeleteAccountViewModel$user$1(3, profileDisplayMapper, ProfileDisplayMapper.class, "map", "map(Lfi/melranex/sharedlogic/refactored/data/remote/networking/apimodels/userdata/UserDataResponse;Lfi/melranex/sharedlogic/api/model/SellerAssetConfigResponse;)Lfi/melranex/features/profile/model/UserDisplayable;", 4)), getStarted());
        // paymentState starts false and is computed from userState through a StepFlow.
        this.paymentState = sharedState(bool, getScope(), new StepFlow(this.userState, 1), getStarted());
        // progressState starts at NONE and is recomputed from paymentState, isLoading,
        // termsAccepted and isProcessing. A write to termsAccepted, as in continueOrFlagPayment,
        // therefore feeds into it.
        this.progressState = sharedState(ProgressState.NONE, getScope(), com.bumptech.glide.d_2.i(this.paymentState, this.isLoading, this.termsAccepted, this.isProcessing, new DeleteAccountViewModel$paymentProcessing$1(5, null)), getStarted());
        // deleteButtonState starts false and is recomputed from password, isLoading, isProcessing
        // and confirmation.
        this.deleteButtonState = sharedState(bool, getScope(), com.bumptech.glide.d_2.i(this.password, this.isLoading, this.isProcessing, this.confirmation, new DeleteAccountViewModel$deleteButtonEnabled$1(5, null)), getStarted());
    }

    /**
     * Returns before the receipts-link work finishes, because that work runs in a coroutine
     * launched in the view model's scope.
     */
    public static void launchReceiptsLink(DeleteAccountViewModel viewModel) {
        CoroutineBuildersKt.launch(viewModel, null, new DeleteAccountViewModel$receiptsLink$1$args$1$1(viewModel, null), 3);
    }

    // While a payment is pending only the flag is raised; otherwise navigation moves on.
    public static final Object continueOrFlagPayment(DeleteAccountViewModel viewModel, Continuation continuation) {
        Object result;
        // paymentState starts false, so until it emits true this takes the navigation branch.
        if ((Boolean) viewModel.paymentState.getValue()) {
            Boolean value = Boolean.TRUE;
            // termsAccepted is one of progressState's sources, so this write can move the progress
            // state. The helper then returns Unit without suspending.
            viewModel.termsAccepted.setValue(value);
            result = Unit.INSTANCE;
        } else {
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(2131361886);
            // navigate may return COROUTINE_SUSPENDED. That marker is passed back unchanged so the
            // caller suspends, and any other result becomes Unit.
            result = viewModel.navigationHandler.navigate(action, continuation);
            CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != singletons) {
                result = Unit.INSTANCE;
            }
            if (result != singletons) {
                result = Unit.INSTANCE;
            }
        }
        return result;
    }

    public static final Object openPaymentFailedDialog(DeleteAccountViewModel viewModel, Continuation continuation) {
        // The request is tagged PaymentFailed and carries four Integer ids and a
        // DeleteAccountViewModel$openPaymentFailedDialog$2 callback bound to this view model.
        DialogRequest request = DialogRequests.create(viewModel, "PaymentFailed", null, new Integer(2132017486), null,
                new Integer(2132017485), null, new Integer(2132017484), null, new Integer(2132017509), null,
                new DeleteAccountViewModel$openPaymentFailedDialog$2(viewModel, null), null, null, 6826);
        Object result = viewModel.navigationHandler.navigate(request, continuation);
        // The result rule matches continueOrFlagPayment: the suspended marker passes through, and
        // anything else becomes Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }

    @Override
    public final void onCreate() {
        // Registers a handler that runs for each password value, coupled to this view model.
        observe(new DeleteAccountViewModel$onCreate$1(this, null), password);
        // The state the screen starts in (NONE) is no change to show: only the states that follow are.
        observe(new DeleteAccountViewModel$onCreate$2(this, null), kotlinx.coroutines.flow.FlowKt.drop(progressState, 1));
    }

    /**
     * checkCanDeleteAccount, openPaymentMethods and close only start coroutines and return at
     * once. Calling one twice starts two independent coroutines.
     */
    public final void checkCanDeleteAccount() {
        CoroutineBuildersKt.launch(this, null, new DeleteAccountViewModel$checkCanDeleteAccount$1(this, null), 3);
    }

    public final void openPaymentMethods() {
        CoroutineBuildersKt.launch(this, null, new DeleteAccountViewModel$openPaymentMethods$1(this, null), 3);
    }

    public final void close() {
        CoroutineBuildersKt.launch(this, null, new DeleteAccountViewModel$close$1(this, null), 3);
    }

}
