/*
 * Wraps a navigation view model in a base view model, passing 0 to the base constructor and
 * exposing the wrapped model publicly.
 */
package app.listeners2;

import app.coroutines.BaseViewModel;

import fi.melranex.refactor.ui.attachable.NavigationViewModel;

public final class AttachableHolder extends BaseViewModel {

    public final NavigationViewModel holder;

    public AttachableHolder(NavigationViewModel navigationViewModel) {
        super(0);
        this.holder = navigationViewModel;
    }
}
