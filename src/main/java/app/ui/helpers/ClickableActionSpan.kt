package app.ui.helpers

import android.text.style.ClickableSpan
import android.view.View

/**
 * ClickableSpan that runs an action chosen by kind:
 *  0 — the StoreReset action
 *  other — the interaction of a ClickableStyleSpan
 */
class ClickableActionSpan(
    val target: Any,
    val kind: Int,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Any kind other than 0 expects a ClickableStyleSpan; a wrong target throws
        // ClassCastException on click, not at construction.
        if (kind == 0) {
            (target as StoreReset).perform()
        } else {
            (target as ClickableStyleSpan).interaction.perform()
        }
    }
}
