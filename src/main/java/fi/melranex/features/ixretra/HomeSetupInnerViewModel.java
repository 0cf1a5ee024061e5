/*
 * Ties an inner setup screen to the shared HomeSetupViewModel and keeps the brand resources and
 * navigation model it was built with.
 */
package fi.melranex.features.ixretra;

import app.coroutines.BaseViewModel;

import app.ui.helpers.BrandResources;

import fi.melranex.refactor.ui.attachable.NavigationViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Inner-screen view model that follows installFlow of the given HomeSetupViewModel.
 */
public final class HomeSetupInnerViewModel extends BaseViewModel {

    public final BrandResources host;

    public final HomeSetupViewModel viewModel;

    public final NavigationViewModel attachable;

    public HomeSetupInnerViewModel(BrandResources brandResources, HomeSetupViewModel homeSetupViewModel, NavigationViewModel navigationViewModel) {
        super(0);
        this.host = brandResources;
        this.viewModel = homeSetupViewModel;
        this.attachable = navigationViewModel;
    }

    @Override
    public final void onCreate() {
        // Collection begins only once onCreate runs, so install states set before then reach the
        // collector only as the flow's current value.
        MutableStateFlow installFlow = this.viewModel.installFlow;
        launchIn(new HomeSetupInnerViewModel$onCreate$1(this, null), installFlow);
    }
}
