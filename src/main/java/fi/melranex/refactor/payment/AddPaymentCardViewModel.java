/*
 * Holds the add-payment-card screen's state and starts fetching the card page's address as soon as
 * the view model is built. The state flow begins at Loading, and errorFlow is built over that same
 * state flow. The constructor, onAddCardClick and handleUiEvent each launch a coroutine on this
 * view model's scope. The first two run fetchAddPaymentCardUrl, and the last hands the web-view
 * event to handleUiEvent, so the real work lives in those functions.
 */
package fi.melranex.refactor.payment;

import analytics.AnalyticsTrackerWrapper;

import app.ui.helpers.BrandResources;

import fi.melranex.features.payment.AddCardViewModel;

import coroutines.CoroutineBuildersKt;

import addcard.Loading;
import app.events.CardsRepository;
import app.events.OnWebViewStarted;

import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.sharedlogic.refactored.domain.usecase.paymentcards.GetAddPaymentCardUrlUseCase;

import app.flow.core.ErrorFlow;
import app.flow.core.FlowUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.nav.NavigationHolder;

import repository.wrappers.RegisterCallbackUseCase;

import kotlin.coroutines.Continuation;

import app.coroutines.BaseViewModel;

public final class AddPaymentCardViewModel extends BaseViewModel {

    public final ErrorFlow errorFlow;
    public final MutableStateFlow<CardsRepository> state;
    public final GetAddPaymentCardUrlUseCase getAddPaymentCardUrlUseCase;
    public final BrandResources brandResources;
    public final RegisterCallbackUseCase registerCallbackUseCase;
    public final AddCardViewModel addCardViewModel;
    public final AnalyticsTrackerWrapper analytics;
    public final NavigationHolder navHandler;
    public final NavigationViewModel navigationViewModel;

    public AddPaymentCardViewModel(
        GetAddPaymentCardUrlUseCase getAddPaymentCardUrl,
        RegisterCallbackUseCase registerCallbackUseCase,
        AddCardViewModel addCardViewModel,
        AnalyticsTrackerWrapper analytics,
        NavigationViewModel navigationViewModel,
        BrandResources brandResources,
        NavigationHolder navHandler
    ) {
        super(0);
        this.getAddPaymentCardUrlUseCase = getAddPaymentCardUrl;
        this.registerCallbackUseCase = registerCallbackUseCase;
        this.addCardViewModel = addCardViewModel;
        this.analytics = analytics;
        this.navigationViewModel = navigationViewModel;
        this.brandResources = brandResources;
        this.navHandler = navHandler;

        Loading idle = Loading.INSTANCE;
        this.state = FlowUtils.mutableStateFlow(idle);
        // errorFlow has to be built after state, because it takes the state flow as its argument.
        this.errorFlow = new ErrorFlow(this.state);

        // Resets the state to idle unless it already is idle
        if (!(this.state.getValue() instanceof Loading)) {
            MutableStateFlow<CardsRepository> current;
            CardsRepository previous;
            // The read-then-compareAndSet loop retries until no other writer changed the value
            // between the read and the swap, so the loop only ends once idle has been stored.
            do {
                current = this.state;
                previous = current.getValue();
            } while (!current.compareAndSet(previous, idle));
        }

        // Launching here starts the fetch when the view model is created, before any screen event
        // arrives; a later onAddCardClick runs the same fetch again.
        CoroutineBuildersKt.launch(this, null, (scope, continuation) -> FetchAddPaymentCardUrlKt.fetchAddPaymentCardUrl(this, (Continuation) continuation), 3);
    }

    /** The footer's add-card button: requests the card page's address again. */
    public final void onAddCardClick() {
        CoroutineBuildersKt.launch(this, null, (scope, continuation) -> FetchAddPaymentCardUrlKt.fetchAddPaymentCardUrl(this, (Continuation) continuation), 3);
    }

    public final void handleUiEvent(OnWebViewStarted event) {
        // The lambda captures the event and passes it on together with this view model.
        CoroutineBuildersKt.launch(this, null, (scope, continuation) -> HandleUiEventKt.handleUiEvent(event, this, (Continuation) continuation), 3);
    }
}
