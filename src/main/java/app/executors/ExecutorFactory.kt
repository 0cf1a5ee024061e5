/*
 * Turns an index into a coroutine Dispatcher by fetching the Executor registered under one
 * qualifier in the dependency container and wrapping it with FlowUtils.asDispatcher. The container
 * calls create, which forwards to provideExecutor, and the four shared companion instances each
 * fix the index for one qualifier.
 */
package app.executors

import app.components.InstanceFactory
import app.components.Qualified
import app.container.DependencyContainer
import app.coroutines.Dispatcher
import app.flow.core.FlowUtils
import app.qualifiers.Background
import app.qualifiers.Blocking
import app.qualifiers.Lightweight
import app.qualifiers.UiThread
import java.util.concurrent.Executor

class ExecutorFactory(val index: Int) : InstanceFactory {
    /**
     * Index 0 picks Blocking, 1 picks Lightweight and 2 picks Background; any other value,
     * including 3 or a negative number, falls through to UiThread. If the container returns
     * something that is not an Executor, the cast throws ClassCastException.
     */
    fun provideExecutor(container: DependencyContainer): Dispatcher = when (index) {
        0 -> {
            val executor = (container.get(Qualified(Blocking::class.java, Executor::class.java))) as Executor
            FlowUtils.asDispatcher(executor)
        }

        1 -> {
            val executor = (container.get(Qualified(Lightweight::class.java, Executor::class.java))) as Executor
            FlowUtils.asDispatcher(executor)
        }

        2 -> {
            val executor = (container.get(Qualified(Background::class.java, Executor::class.java))) as Executor
            FlowUtils.asDispatcher(executor)
        }

        else -> {
            val executor = (container.get(Qualified(UiThread::class.java, Executor::class.java))) as Executor
            FlowUtils.asDispatcher(executor)
        }
    }

    override fun create(container: DependencyContainer): Dispatcher = provideExecutor(container)

    companion object {
        val BLOCKING = ExecutorFactory(0)
        val LIGHTWEIGHT = ExecutorFactory(1)
        val BACKGROUND = ExecutorFactory(2)
        val UI = ExecutorFactory(3)
    }
}
