package app.databinding;

import android.view.View;

import fi.melranex.features.odometer.OdometerSettingsViewModel;

/**
 * Base for bindings that take an OdometerSettingsViewModel. Subclasses implement setOdometer and
 * its dirty-flag bookkeeping.
 */
public abstract class OdometerBinding extends Y.n_2 {

    public OdometerSettingsViewModel odometer;

    public OdometerBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setOdometer(OdometerSettingsViewModel odometer);

}
