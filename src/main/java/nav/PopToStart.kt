package nav

import app.nav2.NavOperation

/** Pops the back stack down to the graph's start destination. */
object PopToStart : NavOperation
