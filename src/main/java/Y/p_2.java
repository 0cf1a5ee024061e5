/*
 * Ties a binding's local field to a Flow: g registers the flow under localFieldId, so each emitted
 * value rebinds the binding, and null unregisters it.
 */
package Y;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.Flow;

/** androidx.databinding.ViewDataBindingKtx under its short name: g = updateStateFlowRegistration. */
public final class p_2 {
    private p_2() {
    }

    public static boolean g(ViewDataBinding binding, int localFieldId, Flow<?> flow) {
        return ViewDataBindingKtx.updateStateFlowRegistration(binding, localFieldId, flow);
    }
}
