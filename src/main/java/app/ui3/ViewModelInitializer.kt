package app.ui3

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import ui.ScopedFragment

/**
 * Creates the view model of [viewModelClass] from the fragment's Koin scope, kept in the
 * fragment's own view-model store. Mode 0 is the one form that screens use.
 */
class ViewModelInitializer(
    val mode: Int,
    val fragment: ScopedFragment,
    val viewModelClass: KClass<*>,
    val parameters: ParametersDefinition?,
) : () -> ViewModel {

    @OptIn(KoinInternalApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModel = resolveViewModel(
        viewModelClass as KClass<ViewModel>,
        fragment.viewModelStore,
        null,
        fragment.getCreationExtras(),
        null,
        fragment.getKoinScope(),
        parameters,
    )
}
