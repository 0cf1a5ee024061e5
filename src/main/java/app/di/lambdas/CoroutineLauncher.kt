package app.di.lambdas

import fi.melranex.core.util.Flows

/** The launching and state helpers of [Flows], under the name that view models and logic classes use. */
typealias CoroutineLauncher = Flows
