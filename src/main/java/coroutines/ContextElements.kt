package coroutines

/** The coroutine context elements that AppConfigBlock picks out of a context. */
typealias JobElement = kotlinx.coroutines.Job
typealias DispatcherElement = kotlinx.coroutines.CoroutineDispatcher
