package app.nav

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import fi.melranex.ui.main.MainActivitySnackbarLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/** Shows the app's snackbar messages on the main screen, one at a time. */
class SnackbarController(val context: Context, val messages: SnackbarMessages) {
    /** The snackbar on screen, if any. */
    var currentSnackbar: WeakReference<Snackbar> = WeakReference(null)

    /** Shows each message of [messages] on [view] while [owner] lives. */
    @Suppress("UNCHECKED_CAST")
    fun onCreate(owner: LifecycleOwner, view: View) {
        owner.lifecycleScope.launch(block = MainActivitySnackbarLauncher(this, view, null) as suspend CoroutineScope.() -> Unit)
    }
}
