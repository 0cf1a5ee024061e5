package fi.melranex.features.profile.receipts.container

import fi.melranex.R
import nav.InputChecks
import app.navigation.BaseNavHostFragment

class ReceiptsHostFragment : BaseNavHostFragment() {

    override fun InputChecks.configureNavigation() {
        val navInflater = this.navInflater
        // Passes this fragment's arguments to the inflated receipts graph.
        val graph = navInflater.inflate(R.navigation.nav_receipts)
        setGraph(graph, arguments)
    }
}
