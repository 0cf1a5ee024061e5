package flow

import kotlinx.coroutines.flow.SharingStarted

/** The sharing start policies that the Java classes name. */
object StartPolicies {
    @JvmField
    val LAZILY: SharingStarted = SharingStarted.Lazily
}
