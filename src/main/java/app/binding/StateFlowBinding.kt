package app.binding

import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import kotlinx.coroutines.flow.Flow

/** Observes [flow] for [binding] under its local field id, so a new value marks that field dirty. */
object StateFlowBinding {
    @JvmStatic
    fun bind(binding: ViewDataBinding, localFieldId: Int, flow: Flow<*>?) =
        ViewDataBindingKtx.updateStateFlowRegistration(binding, localFieldId, flow)
}
