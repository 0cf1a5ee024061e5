/*
 * Pairs a view model class with the function that builds it from creation extras.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelInitializer(val viewModelClass: KClass<*>,
              val initializer: ((CreationExtras) -> ViewModel)?
)
