package app.executor2

/** The short name under which the app's dialog screens extend the library's DialogFragment. */
typealias M_2 = androidx.fragment.app.DialogFragment
