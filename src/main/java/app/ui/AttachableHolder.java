/*
 * A view model that only holds the NavigationViewModel it is given; ViewModelProviderFactory
 * requests it in variant 1 through the owner's own store.
 */
package app.ui;

import app.coroutines.BaseViewModel;

import fi.melranex.refactor.ui.attachable.NavigationViewModel;

public final class AttachableHolder extends BaseViewModel {
    public final NavigationViewModel attachable;

    public AttachableHolder(NavigationViewModel navigationViewModel) {
        super(0);
        this.attachable = navigationViewModel;
    }
}
