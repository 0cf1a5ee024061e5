/*
 * Drives the main activity's dialogs by collecting dialog-trigger flows. onInit subscribes
 * handlers to the analytics consent and dialog-shown pair, to alert, notice and prompt events, to
 * three payment-card event streams and to app updates. It then asks the payment logic to refresh
 * its dialogs. The constructor only stores its dependencies; no collection starts until onInit.
 */
package fi.melranex.ui.main;

import dialogs.DialogFlows;

import fi.melranex.data.local.UserPreferencesFlows;
import fi.melranex.features.analytics.AnalyticsConsentStream;
import fi.melranex.features.payment.PaymentCardsLogic;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.refactor.ui.support.SupportViewModel;
import fi.melranex.sharedlogic.feature.auth.domain.RequestLogout;

import kotlinx.coroutines.flow.Flow;

import app.flow3.TakeWhileFlow;

import app.coroutines.BaseViewModel;

public final class MainActivityDialogViewModel extends BaseViewModel {

    public final RequestLogout authDomain;

    public final AnalyticsConsentStream analytics;

    public final DialogFlows flows;

    public final UserPreferencesFlows localPreferences;

    public final PaymentCardsLogic paymentState;

    public final NavigationViewModel attachable;

    public final SupportViewModel supportState;

    public MainActivityDialogViewModel(
        PaymentCardsLogic paymentState,
        RequestLogout authDomain,
        AnalyticsConsentStream analytics,
        DialogFlows flows,
        UserPreferencesFlows localPreferences,
        NavigationViewModel attachable,
        SupportViewModel supportState) {
        super(0);
        this.paymentState = paymentState;
        this.authDomain = authDomain;
        this.analytics = analytics;
        this.flows = flows;
        this.localPreferences = localPreferences;
        this.attachable = attachable;
        this.supportState = supportState;
    }

    @Override
    public final void onInit() {
        // Pairs the consent state with whether the analytics dialog was already shown, so the
        // decision sees both values together; a repeated decision asks no second time.
        Flow combined = app.flow.core.FlowUtils.distinctValues(com.bumptech.glide.d_2.f(
            analytics.observeConsentGranted(),
            localPreferences.analyticsDialogShown,
            new MainActivityDialogViewModel$onCreate$1(3, null)
        ));
        // This handler receives each distinct consent and dialog-shown pair produced above.
        launchIn(new MainActivityDialogViewModel$onCreate$2(this, null), combined);

        launchIn(new MainActivityDialogViewModel$onCreate$3(this, null), flows.alertEvents);

        // The three payment streams each get a separate handler, so card expiry, missing card and
        // prepaid expiry are handled independently.
        launchIn(new MainActivityDialogViewModel$onCreate$4(this, null), paymentState.expireCardEvents);
        launchIn(new MainActivityDialogViewModel$onCreate$5(this, null), paymentState.noCardDialogEvents);
        launchIn(new MainActivityDialogViewModel$onCreate$6(this, null), paymentState.prepaidExpireEvents);

        launchIn(new MainActivityDialogViewModel$onCreate$7(this, null), flows.noticeEvents);
        launchIn(new MainActivityDialogViewModel$onCreate$8(this, null), flows.promptEvents);

        TakeWhileFlow takeWhileFlow = flows.updateSource.updates;
        // Update events come from the update source's TakeWhileFlow and are collected like the
        // other streams.
        launchIn(new MainActivityDialogViewModel$onCreate$9(this, null), takeWhileFlow);

        // Runs last, after every collector above has been launched.
        paymentState.refreshPaymentsDialogs();
    }
}
