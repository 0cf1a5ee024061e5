/*
 * Logs a linkOpened event when url is non-null, then runs OpenSafeUrlBlock in a fresh
 * coroutineScope. The delayed loading-dialog job it launches is therefore a child that must finish
 * or be cancelled before invoke returns. A null url is still passed on and leads home.
 */
package fi.melranex.refactor.ui.attachable

import analytics.logEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class OpenUrlInternalBlock(
    private val viewModel: NavigationViewModel,
    private val url: String?,
    private val inNewWindow: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (url != null) {
            logEvent(
                viewModel.navigationRepository,
                app.constant.AnalyticsEvents.linkOpened,
                mapOf("url" to url)
            )
        }
        coroutineScope(OpenSafeUrlBlock(viewModel, url, inNewWindow))
    }
}
