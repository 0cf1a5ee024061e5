/*
 * Abstract binding holding an OdometerSettingsViewModel. SettingsRowBinding implements
 * setOdometer, stores the model here and reads its enabledState in g().
 */
package app.databinding;

import android.view.View;

import fi.melranex.features.odometer.OdometerSettingsViewModel;

public abstract class OdometerBinding extends Bindings.BindingUtil {

    public OdometerSettingsViewModel odometer;

    public OdometerBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setOdometer(OdometerSettingsViewModel odometer);

}
