package app.ui.helpers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

/**
 * The fragment this container holds, as FragmentContainerView.getFragment of fragment 1.5 gives it
 * (the build's fragment 1.4 lacks it): looked up in the manager of the fragment around the
 * container, or of the activity when no fragment holds it.
 */
@Suppress("UNCHECKED_CAST")
fun <F : Fragment> FragmentContainerView.getFragment(): F {
    val owner = runCatching { FragmentManager.findFragment<Fragment>(this) }.getOrNull()
    val manager = owner?.childFragmentManager ?: (context as FragmentActivity).supportFragmentManager
    return manager.findFragmentById(id) as F
}
