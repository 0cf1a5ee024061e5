/*
 * Map action listener that, on each onAction call, passes Boolean.TRUE to the helper's
 * mapReadyState through its j method.
 */
package app.ui;

import fi.melranex.features.ixretra.HomeChargerSetupMapHelper;

import maps.OnActionListener;

public final class ViewModelActionListener implements OnActionListener {
    public final HomeChargerSetupMapHelper helper;

    public ViewModelActionListener(HomeChargerSetupMapHelper homeChargerSetupMapHelper) {
        this.helper = homeChargerSetupMapHelper;
    }

    @Override // maps.OnActionListener
    public final void onAction() {
        this.helper.mapReadyState.j(Boolean.TRUE);
    }
}
