/*
 * A view model factory whose constructor fixes kind and payload once; create then branches on
 * kind. With initializers, it picks the entry whose class matches the requested class. With a Koin
 * scope, it resolves the class from the scope, passing the creation extras as parameters.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.parameter.AndroidParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates view models either from a list of initializers ([kind] 0) or from a Koin scope ([kind] 1).
 */
class ViewModelFactory : ViewModelProvider.Factory {
    
    val kind: Int

    val payload: Any

    constructor(initializers: Array<ViewModelInitializer>) {
        kind = 0
        payload = initializers
    }

    constructor(scope: Scope) {
        kind = 1
        payload = scope
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Only the two constructors set kind, so the else branch always holds a Scope payload.
        return when (kind) {
            0 -> {
                val kClass = modelClass.kotlin
                val viewModel =
                    (payload as Array<ViewModelInitializer?>).copyOf().toList().firstOrNull {
                        it!!.viewModelClass == kClass
                    }
                        ?.initializer?.invoke(extras)
                        ?: throw IllegalArgumentException("No initializer set for given class ${kClass.qualifiedName}")
                viewModel as T
            }
            else -> {
                val viewModel = modelClass.kotlin

                AndroidParametersHolder(null, extras).let { scope ->
                    (payload as Scope).get<Any>(viewModel, null) { scope }
                }
                    as
                        T
            }
        }
    }
}
