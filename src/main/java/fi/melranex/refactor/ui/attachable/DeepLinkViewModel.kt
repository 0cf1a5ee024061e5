package fi.melranex.refactor.ui.attachable

import androidx.activity.ComponentActivity
import app.activityresult.NewIntentListener

/**
 * An attachable that listens for new intents delivered to its activity.
 * */

class DeepLinkViewModel: AttachableViewModel() {
    suspend fun onCreate() {
        val activity = getActivity() as ComponentActivity
        // Hands this attachable to the listener so it receives intents delivered to the running
        // activity.
        activity.addOnNewIntentListener(NewIntentListener(this))

    }
}
