package binding

/** The base of the app's bindings and its static helpers (mapBindings, safeUnbox), under the name that the Kotlin bindings and presenters import. */
typealias LayoutBinding = Y.n_2
