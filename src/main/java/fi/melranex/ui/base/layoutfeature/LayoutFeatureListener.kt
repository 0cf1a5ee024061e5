package fi.melranex.ui.base.layoutfeature

import android.view.MenuItem
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The screens' bottom navigation: a tap on an item opens the destination of the item's id. */
open class LayoutFeatureListener : BottomNavigationView.OnNavigationItemSelectedListener {

    /** The bottom navigation's views, while the host shows them. */
    var binding: NavigationBinding? = null

    val bottomNavBinding: NavigationBinding?
        get() = binding

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val view = binding?.navigationView ?: return false
        return NavigationUI.onNavDestinationSelected(item, Navigation.findNavController(view))
    }

    /** A tap on the selected item again scrolls the screen's list [viewId] back to its top. */
    fun setListenerForView(viewId: Int) {
        val view = binding?.navigationView ?: return
        view.setOnNavigationItemReselectedListener { view.rootView.findViewById<RecyclerView>(viewId)?.scrollToPosition(0) }
    }

    class NavigationBinding(@JvmField val navigationView: BottomNavigationView)
}

typealias NavigationItemListener = LayoutFeatureListener
