package Bindings;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.Flow;

/**
 * Ties a binding's local field to a Flow (data binding's updateStateFlowRegistration), under each
 * name the bindings call it by: while the binding's lifecycle owner is started, every value the
 * flow emits marks that field dirty and rebinds; null unregisters the field.
 */
public class ObservableBinder {
    protected ObservableBinder() {
    }

    public static boolean updateRegistration(ViewDataBinding binding, int localFieldId, Flow<?> flow) {
        return ViewDataBindingKtx.updateStateFlowRegistration(binding, localFieldId, flow);
    }

    public static boolean updateFlowRegistration(ViewDataBinding binding, int localFieldId, Flow<?> flow) {
        return updateRegistration(binding, localFieldId, flow);
    }

    public static boolean update(ViewDataBinding binding, int localFieldId, Flow<?> flow) {
        return updateRegistration(binding, localFieldId, flow);
    }

    public static boolean bind(ViewDataBinding binding, int localFieldId, Flow<?> flow) {
        return updateRegistration(binding, localFieldId, flow);
    }

    public static boolean bindObservable(ViewDataBinding binding, int localFieldId, Flow<?> flow) {
        return updateRegistration(binding, localFieldId, flow);
    }

    public static boolean observe(ViewDataBinding binding, int localFieldId, Flow<?> flow) {
        return updateRegistration(binding, localFieldId, flow);
    }

    public static boolean register(ViewDataBinding binding, int localFieldId, Flow<?> flow) {
        return updateRegistration(binding, localFieldId, flow);
    }
}
