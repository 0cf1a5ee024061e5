package routing

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment
import app.nav2.BackUntil
import app.nav2.FragmentDestinationIdProvider
import app.nav2.NavControllerSource
import app.nav2.NavOperation
import app.nav2.NavWrapper
import app.nav2.UnspecifiedPop
import nav.PopToStart

/** Applies one operation to the source's controller; any other pop takes the top entry off. */
fun NavControllerSource.execute(operation: NavOperation) {
    val controller = invoke()
    when (operation) {
        is NavWrapper -> if (reaches(controller, operation.directions.actionId)) controller.navigate(operation.directions.actionId, operation.directions.arguments, operation.options, operation.extras)
        // An action id (navigateToAction(R.id.action_mainScreen, true)) navigates; a destination id pops back to it.
        is BackUntil -> if (controller.currentDestination?.getAction(operation.destinationId) != null) controller.navigate(operation.destinationId)
            else controller.popBackStack(operation.destinationId, operation.inclusive)
        // At the start of a nested host (a flow's own graph), the flow itself is closed in the graph around it; else back
        // to the start of the innermost graph on the back stack (a tab's, a flow's) that stands below, at last the graph's.
        is PopToStart -> enclosingFlow()?.let { NavHostFragment.findNavController(it).popBackStack() }
            ?: controller.backStack.toList().asReversed().mapNotNull { it.destination as? NavGraph }.any { controller.popBackStack(it.startDestination, false) }
        // Up, as closeCurrent: at the start of a nested host, the flow itself is closed.
        is UnspecifiedPop -> closeCurrent()
        else -> controller.popBackStack()
    }
}

/**
 * Whether navigate finds [id], an action or a destination, from where [controller] stands, as NavController resolves
 * it. A screen that no graph holds (the sign-in's ocpiPersistHandlingScreen) is not navigated to, as the screens' own
 * navigations check first (RegistrationCompleteFragment.navigateIfAvailable): navigate would throw.
 */
private fun reaches(controller: NavController, id: Int): Boolean {
    val from = controller.currentDestination ?: controller.graph
    return from.getAction(id) != null || controller.graph.id == id || (from as? NavGraph ?: from.parent)?.findNode(id) != null
}

fun NavControllerSource.navigate(vararg operations: NavOperation) = operations.forEach { execute(it) }

fun NavControllerSource.navigate(directions: NavDirections, options: NavOptions?, extras: Navigator.Extras?) =
    execute(NavWrapper(directions, options, extras))

/**
 * Takes the current destination off; at the start of a nested host (a flow's own graph), the flow
 * itself is closed in the graph around it, and so on while that flow stands at the start of its own;
 * at the start of its activity's own graph, which holds nothing to go back to, the activity closes, as the back key closes it.
 */
fun NavControllerSource.closeCurrent(): Boolean {
    val flow = enclosingFlow()
    val activity = atStart()?.fragment?.activity
    return if (flow != null) FragmentDestinationIdProvider(flow).closeCurrent() else activity?.run { finish(); true } ?: invoke().popBackStack()
}

/** This source, where it is a fragment's and that fragment stands at the start of its graph (no entry below it), or null. */
private fun NavControllerSource.atStart(): FragmentDestinationIdProvider? =
    (this as? FragmentDestinationIdProvider)?.takeIf { invoke().previousBackStackEntry == null }

/** The fragment that hosts the nested graph at whose start this source's fragment stands, or null. */
private fun NavControllerSource.enclosingFlow(): Fragment? {
    val controller = invoke()
    return atStart()?.let { source ->
        generateSequence(source.fragment) { it.parentFragment }.firstOrNull { it is NavHostFragment && it.navController === controller }?.parentFragment
    }
}

/** Closes the current destination only when it is the one given. */
fun NavControllerSource.closeCurrent(destinationId: Int) {
    if (currentNavigationId() == destinationId) invoke().popBackStack()
}

fun NavControllerSource.currentNavigationId(): Int? = invoke().currentDestination?.id
