package fi.melranex.features.ixretra;

import app.coroutines.BaseViewModel;
import app.ui.helpers.BrandResources;

import fi.melranex.core.util.FlowsKt;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.refactor.ui.support.SupportViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Scan-code screen view model. It follows codeFlow of the given HomeSetupViewModel and owns
 * its own event flow.
 */
public final class HomeSetupScanCodeViewModel extends BaseViewModel {

    public final BrandResources host;

    public final HomeSetupViewModel viewModel;

    public final NavigationViewModel attachable;

    public final SupportViewModel support;

    public final MutableSharedFlow<kotlin.Unit> events;

    public HomeSetupScanCodeViewModel(BrandResources brandResources, HomeSetupViewModel homeSetupViewModel, NavigationViewModel navigationViewModel, SupportViewModel supportViewModel) {
        super(0);
        this.host = brandResources;
        this.viewModel = homeSetupViewModel;
        this.attachable = navigationViewModel;
        this.support = supportViewModel;
        // Each instance creates its own event flow here.
        this.events = FlowsKt.createSignal();
    }

    @Override
    public final void onCreate() {
        // The code state is followed from here on; collection begins only once onCreate runs.
        launchIn(new HomeSetupScanCodeViewModel$onCreate$1(this, null), this.viewModel.codeFlow);
    }
}
