/*
 * Pairs a navigation view model with an event flow of Unit values made by FlowsKt.createSignal, so
 * subscribers learn only that something happened, never any data.
 */
package app.brasaro;

import app.coroutines.BaseViewModel;

import fi.melranex.core.util.FlowsKt;

import fi.melranex.refactor.ui.attachable.NavigationViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class BrasaRoViewState extends BaseViewModel {
    public final NavigationViewModel attachable;
    public final MutableSharedFlow<kotlin.Unit> eventFlow;

    public BrasaRoViewState(NavigationViewModel navigationViewModel) {
        super(0);
        this.attachable = navigationViewModel;
        this.eventFlow = FlowsKt.createSignal();
    }
}
