/*
 * Runs tasks one at a time in submission order. execute wraps each command in g.s_2 together with
 * this executor and queues it under lock, and it starts dispatch only when no task is active.
 * scheduleNext moves the next queued wrapper into active and hands it to the wrapped executor, or
 * leaves active null when the queue is empty. mode is fixed at 0, and both of its branches do the
 * same work.
 */
package app.executor2

import java.util.ArrayDeque
import java.util.concurrent.Executor

// Runs submitted tasks one at a time on the wrapped executor, in submission order.
class SerialExecutor(executor: g.u_2) : Executor {
    val tasks: ArrayDeque<Runnable> = ArrayDeque()
    /**
     * Null means no task is in flight, so the next execute call must start dispatch itself.
     */
    var active: Runnable? = null
    val mode: Int = 0
    val lock: Any = Any()
    val executor: Executor = executor

    fun scheduleNext() {
        when (mode) {
            0 -> synchronized(lock) {
                (tasks.poll().also { active = it })?.let { executor.execute(it) }
            }
            else -> synchronized(lock) {
                (tasks.poll().also { active = it })?.let { executor.execute(it) }
            }
        }
    }

    override fun execute(command: Runnable) {
        when (mode) {
            0 -> synchronized(lock) {
                val serialTask = g.s_2(0, this, command)

                tasks.add(serialTask)
                if (active == null) {
                    // Only the first task after an idle period starts dispatch. Later tasks wait
                    // in the queue until scheduleNext is called again.
                    scheduleNext()
                }
            }
            else -> synchronized(lock) {
                tasks.offer(g.s_2(this, command))
                if (active == null) {
                    scheduleNext()
                }
            }
        }
    }
}
