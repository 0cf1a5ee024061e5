/*
 * Hosts a nested navigation graph whose start destination comes from the fragment's arguments. The
 * graph is inflated, its start is set to the requested destination's id, and that destination's
 * arguments are passed when the graph is installed.
 */
package fi.melranex.ui.main

import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.navigation.BaseViewModelNavFragment
import app.nav.MainHostFragmentArgs
import mainhost.MainHostViewModel

class MainHostFragment : BaseViewModelNavFragment<MainHostViewModel>(
  2131820555,
  MainHostViewModel::class,
) {
  private val args: MainHostFragmentArgs by navArgs()

  override fun NavController.navigateToDestination() {
    navInflater.inflate(navGraphId).let { graph ->
      val action = args.startDestination.action
      // The start destination must be set before setGraph, because setGraph navigates straight to
      // the graph's start destination.
      graph.setStartDestination(action.id)
      setGraph(graph, action.args.arguments)
    }
  }
}
