package nav

import app.nav2.NavOperation

/** Pops the back stack down to the start destination of the innermost graph on it that stands below (routing.execute). */
object PopToStart : NavOperation
