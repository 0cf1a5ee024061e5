package hierarchy

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import ui.ScopedFragment

/**
 * The nearest fragment around this one that is a [ScopedFragment], past the navigation hosts that only hold the
 * screens of the one that shows them (a flow's steps share its view models), or null at the top.
 */
fun Fragment.findParent(): ScopedFragment? {
    var current = parentFragment
    while (current != null && (current !is ScopedFragment || current is NavHostFragment)) {
        current = current.parentFragment
    }
    return current as ScopedFragment?
}
