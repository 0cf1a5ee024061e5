/*
 * Opens the dialer prefilled with phoneNumber by building an ACTION_DIAL intent with a tel: URI
 * and starting it from the context urlViewModel supplies once attached.
 */
package fi.melranex.refactor.ui.attachable

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import logging.logWarning

internal class OpenDialBlock(
    private val viewModel: NavigationViewModel,
    private val phoneNumber: String
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val intent = Intent("android.intent.action.DIAL")
        intent.data = Uri.parse("tel:".plus(phoneNumber))
        val context: Context = viewModel.urlViewModel.awaitAttached()
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logWarning("startSafeActivity: cannot open the intent=" + intent.action)
        }
    }
}
