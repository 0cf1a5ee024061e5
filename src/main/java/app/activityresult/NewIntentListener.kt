package app.activityresult

import android.content.Intent
import androidx.core.util.Consumer
import fi.melranex.refactor.ui.attachable.DeepLinkViewModel

/** Hands each new intent that the running activity receives to its deep-link view model. */
class NewIntentListener(private val owner: DeepLinkViewModel) : Consumer<Intent> {
    override fun accept(value: Intent) {
        owner.handle(value)
    }
}
