/*
 * One attach listener class serves two tariff views, and the action value picks what runs the
 * first time the watched view is attached to a window. Each branch removes the listener before
 * doing anything else, so the work runs once even if the view is later detached and reattached.
 * Actions 0 and 1 cast the container to WeaklyTariffsDaysTabs and any other value casts it to
 * WeaklyTariffsPricingView, so a container of the wrong type for its action throws
 * ClassCastException.
 */
package fi.melranex.features.tariffs.weakly.view;

import tabs.HomeSetupViewModel;

import app.flow.core.ButtonClickFlow;

import android.view.View;

import app.logging.lazy.Coroutines;

import com.google.android.material.tabs.TabLayout;

import fi.melranex.core.util.FlowsKt;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;

import app.flow.core.FlowUtils;

import maps.MapsSupport;

import kotlin.time.DurationUnit;

import kotlinx.coroutines.flow.d_2;

public final class WeaklyTariffsAttachListener implements View.OnAttachStateChangeListener {

    public final int action;
    public final CommonLinearLayout container;
    public final View view;

    public WeaklyTariffsAttachListener(View view, CommonLinearLayout container, int action) {
        this.action = action;
        this.view = view;
        this.container = container;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        int action = this.action;
        CommonLinearLayout container = this.container;
        View view = this.view;
        switch (action) {
            case 0: // add weakly tab observers
                view.removeOnAttachStateChangeListener(this);
                DurationUnit dailyInterval = DurationUnit.DAYS;
                // A ticker flow with a one-day unit is wrapped with WeaklyTariffsDaysTabs$1$1 by
                // FlowUtils.onEach and handed to d_2.d together with the lifecycle owner found for
                // the tabs view.
                ButtonClickFlow tickFlow = FlowsKt.tickerFlow(dailyInterval);
                WeaklyTariffsDaysTabs view2 = (WeaklyTariffsDaysTabs) container;
                d_2.d(FlowUtils.onEach(new WeaklyTariffsDaysTabs$1$1(view2, null), tickFlow), MapsSupport.findLifecycleOwner(view2));
                return;
            case 1: // set tabs
                view.removeOnAttachStateChangeListener(this);
                WeaklyTariffsDaysTabs daysTabs = (WeaklyTariffsDaysTabs) container;
                TabLayout tl = daysTabs.binding.tabLayout;
                HomeSetupViewModel tabMediator = daysTabs.tabMediator;
                // The mediator is detached while the tabs are rebuilt (tl.j() once, then tl.h()
                // once per entry in tabLabels) and is reattached only afterwards, after which the
                // selection is refreshed.
                if (tabMediator.attached)
                    tabMediator.detach();

                tl.j();
                for (int i = 0, size = daysTabs.tabLabels.size(); i < size; i++) {
                    tl.h();
                }
                tabMediator.attach();
                daysTabs.refreshSelection();
                return;
            default:
                view.removeOnAttachStateChangeListener(this);
                WeaklyTariffsPricingView view3 = (WeaklyTariffsPricingView)container;
                Coroutines.launch(MapsSupport.findLifecycleOwner(view3), null, null, new WeaklyTariffsPricingView$3$1(view3, null), 3);

        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }
}
