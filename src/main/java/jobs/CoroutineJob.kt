@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(InternalCoroutinesApi::class)

package jobs

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlin.coroutines.CoroutineContext

// kotlinx.coroutines' Job and its parent links under the short names that the flow checks use.

typealias CoroutineJob = Job

/** The context key of a Job. */
object JobKey {
    val KEY: CoroutineContext.Key<Job> = Job
}

/** A job's handle to its parent, reduced to the parent. */
class ParentHandle(val parent: Job?)

/** updater.get(job) reads a job's handle to its parent. */
object ParentHandleField {
    val updater = Reader

    object Reader {
        fun get(job: Any?): ParentHandle? = (job as JobSupport).parentHandle?.let { ParentHandle(it.parent) }
    }
}
