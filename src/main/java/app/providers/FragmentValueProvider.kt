package app.providers

import androidx.lifecycle.ViewModel
import chargehistory.ViewModelInitializer
import ui.ScopedFragment

/** The view model that [kind] names (chargehistory.ViewModelInitializer's kinds), from [fragment]'s scope and store. */
@Suppress("UNCHECKED_CAST")
fun <T : ViewModel> FragmentValueProvider(fragment: ScopedFragment, kind: Int): () -> T =
    { ViewModelInitializer(fragment, null, kind)() as T }
