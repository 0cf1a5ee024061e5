package fi.melranex.ui.base.layoutfeature

import android.view.MenuItem
import androidx.navigation.Navigation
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

    class NavigationBinding(@JvmField val navigationView: BottomNavigationView)
}

typealias NavigationItemListener = LayoutFeatureListener
