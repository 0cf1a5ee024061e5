package jobs

import kotlinx.coroutines.Job

/** A job that [launch] starts the first time [job] is read. */
class LazyJob(launch: () -> Job) {
    val job: Job by lazy(launch)
}
