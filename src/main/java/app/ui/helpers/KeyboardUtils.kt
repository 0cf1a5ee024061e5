package app.ui.helpers

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import app.stationdetails.StationDetailLayoutListener
import java.lang.ref.WeakReference
import java.util.WeakHashMap

object KeyboardUtils {

    @JvmField
    val listenerMap = WeakHashMap<Any, Any>()
    private val observerMap = WeakHashMap<View, WeakReference<ViewTreeObserver.OnGlobalLayoutListener>>()

    /**
     * Toggles the soft keyboard (show if hidden, hide if shown).
     */
    fun toggleKeyboard(context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    /**
     * Hide the soft keyboard.
     *
     * @param view any view within the window where the keyboard is shown
     * @param onHidden optional callback run after the keyboard is hidden
     */
    @JvmStatic
    fun hideKeyboard(view: View?, onHidden: (() -> Unit)? = null) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        if (onHidden == null) {
            // The root view's window token lets any view in the window be passed.
            imm.hideSoftInputFromWindow(view.rootView.windowToken, 0)
        } else {
            // Handler() binds to the calling thread's Looper, so this must be called on a Looper
            // thread; onHidden runs there.
            val handler = Handler()
            imm.hideSoftInputFromWindow(view.rootView.windowToken, 0, object : ResultReceiver(handler) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    // Runs for any result code, including when the keyboard was already hidden.
                    onHidden()
                }
            })
        }
    }

    @JvmStatic
    fun addLayoutListener(container: View?, listener: KeyboardVisibilityListener) {
        if (container == null) return

        removeLayoutListener(container)
        // Use a WeakReference so the listener can be garbage collected if needed
        val weakListener = WeakReference(listener)
        // Create the global layout listener
        val globalLayoutListener = StationDetailLayoutListener(1, container, weakListener)
        container.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        //Store the listener in the weak map so we can remove later
        observerMap[container] = WeakReference(globalLayoutListener)
    }

    /**
     * Remove a layout listener from the given container via the TreeObserver.
     */
    @JvmStatic
    fun removeLayoutListener(container: View?) {
        if (container == null) return

        val observer = container.viewTreeObserver
        // Retrieve the listener from the map
        val listenerRef = observerMap[container] ?: return
        // If the listener was already collected, the map entry is left as is.
        val listener = listenerRef.get() ?: return

        observer.removeOnGlobalLayoutListener(listener)

        observerMap.remove(container)
    }

}
