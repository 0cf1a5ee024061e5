/*
 * Hosts the registration flow: onCreate creates the view model, sets the layout, then inflates the
 * registration graph into the nav host fragment, using the launching intent's extras as the start
 * arguments.
 */
package fi.melranex.refactor.registration

import android.os.Bundle
import fi.melranex.R
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistrationActivity : BaseActivity() {

    private val viewModel: RegistrationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Create the view model before the content is set
        viewModel
        setContentView(R.layout.registration_activity)

        // The fragment exists only after setContentView inflates the layout; the cast fails if the
        // fragment found is not a CommonNavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as CommonNavHostFragment
        val navController = navHostFragment.navController

        // Null when the intent has no extras; the graph then starts without arguments.
        val args = intent.extras
        val graph = navController.navInflater.inflate(R.navigation.registration_graph)

        navController.setGraph(graph, args)
    }
}
