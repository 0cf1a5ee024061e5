package app.coroutines

import androidx.lifecycle.ViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Marks the coroutines that a view model starts with that view model. */
class ViewModelContextElement(val viewModel: ViewModel) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<ViewModelContextElement>
}
