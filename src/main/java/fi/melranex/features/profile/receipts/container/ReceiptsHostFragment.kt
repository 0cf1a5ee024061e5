/*
 * Inflates the receipts navigation graph and sets it on the nav controller, passing this
 * fragment's arguments to the graph's start destination.
 */
package fi.melranex.features.profile.receipts.container

import fi.melranex.R
import androidx.navigation.NavController as InputChecks
import app.navigation.BaseNavHostFragment

class ReceiptsHostFragment : BaseNavHostFragment() {

    override fun configureNavigation(navController: InputChecks) = with(navController) {
        val navInflater = this.navInflater
        val graph = navInflater.inflate(R.navigation.nav_receipts)
        setGraph(graph, arguments)
    }
}
