package app.coroutines

import app.di.lambdas.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The name some view models and helpers give [CoroutineLauncher.launchJob]. */
fun CoroutineLauncher.launchTask(block: suspend CoroutineScope.() -> Unit): Job = launchJob(block = block)
