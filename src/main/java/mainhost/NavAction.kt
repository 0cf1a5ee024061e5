package mainhost

import androidx.navigation.NavDirections

/**
 * Where the main host opens (MainHostDirections): [id] is the start destination of its graph and
 * [args] the directions whose arguments that destination starts with.
 */
class NavAction(val id: Int, val args: NavDirections)
