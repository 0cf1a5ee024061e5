package app.ui3

import ui.ScopedFragment

/** A scoped screen that other screens and Koin definitions hand results and requests to. */
interface ActivityResultOwner : ScopedFragment
