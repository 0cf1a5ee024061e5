package app.coroutines

/**
 * The element that BaseViewModel's coroutines carry: CoroutineExceptionHandlerElement, which logs a failed coroutine and
 * reports it through the view model's error reporter.
 */
typealias ViewModelContextElement = CoroutineExceptionHandlerElement
