/*
 * Plain holder that keeps one HomeChargerSetupMapHelper reference, set once in the constructor.
 */
package app.ui;

import fi.melranex.features.ixretra.HomeChargerSetupMapHelper;

public final class ViewModelHolder {
    public final HomeChargerSetupMapHelper viewModel;

    public ViewModelHolder(HomeChargerSetupMapHelper homeChargerSetupMapHelper) {
        this.viewModel = homeChargerSetupMapHelper;
    }
}
