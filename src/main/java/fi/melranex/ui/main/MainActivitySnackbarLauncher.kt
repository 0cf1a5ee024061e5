/*
 * Collects the controller's message store within a coroutine scope and shows each message as a
 * snackbar on the given view, with the brand text and tint colors. create binds a new launcher to
 * a scope, and invoke runs that copy's body at once. invokeSuspend builds the per-message handler,
 * passes the store and handler to FlowUtils.onEach and hands the result with the scope to d_2.d.
 * It then returns Unit without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fi.melranex.ui.main

import Vb.H_2
import colors.ColorResolver
import androidx.core.content.res.ResourcesCompat as ResourceColors
import app.nav.SnackbarController
import app.nav.SnackbarMessage
import app.nav.TextMessage
import app.nav.SectionItem2
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar as MessageSnackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import fi.melranex.R
import java.lang.ref.WeakReference
import app.flow.core.FlowUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.d_2

// Collects the controller's messages in the given scope and shows each one as a snackbar,
// unless a snackbar is already on screen.
class MainActivitySnackbarLauncher(
        val controller: SnackbarController,
        val view: View,
        completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<H_2, Continuation<Unit>, Any?> {
    /**
     * Set only by create, so reading it on an instance built directly throws.
     */
    lateinit var scope: H_2

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result before any work starts.
        result.getOrThrow()
        // A message is dropped while the snackbar in currentSnackbar is shown; a null or cleared
        // reference counts as not shown.
        val lambda: suspend (SnackbarMessage) -> Unit = { message: SnackbarMessage ->
            val current = controller.currentSnackbar.get()
            if (!(current?.isShown ?: false)) {
                // A TextMessage always shows the generic unexpected-error string, not its own
                // text.
                val snackbar = when (message) {
                    is TextMessage -> MessageSnackbar.make(view, R.string.message_unexpected_error_appeared, message.duration)
                    is SectionItem2 -> MessageSnackbar.make(view, message.text, message.duration)
                }
                // Throws if the snackbar layout has no snackbar_text view.
                val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!
                textView.maxLines = 3
                val context = controller.context
                textView.setTextColor(ResourceColors.getColor(context.resources, R.color.brand_blue, null))
                ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(ColorResolver.getColor(context, R.color.partUnlimitedTint))

                // The action button appears only for a non-null action label, and clicking it just
                // dismisses the snackbar.
                val action = message.action
                if (action != null) snackbar.setAction(action) { snackbar.dismiss() }
                // Stored before show, so the next message sees this snackbar; the weak reference
                // lets a dismissed snackbar be collected.
                controller.currentSnackbar = WeakReference(snackbar)
                snackbar.show()
            }
            Unit
        }
        val storeEmpty = controller.messages.store
        d_2.d(FlowUtils.onEach(lambda, storeEmpty), scope)
        return Unit
    }

    /**
     * Builds a fresh launcher bound to p1 and runs its body once with a success result.
     */
    override fun invoke(p1: H_2, p2: Continuation<Unit>): Any? =
            (create(p1, p2) as MainActivitySnackbarLauncher).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val launcher = MainActivitySnackbarLauncher(controller, view, completion as Continuation<Any?>)
        launcher.scope = value as H_2
        return launcher
    }
}
