package hierarchy

import androidx.fragment.app.Fragment
import ui.ScopedFragment

/** The nearest fragment around this one that is a [ScopedFragment], or null at the top. */
fun Fragment.findParent(): ScopedFragment? {
    var current = parentFragment
    while (current != null && current !is ScopedFragment) {
        current = current.parentFragment
    }
    return current as ScopedFragment?
}
