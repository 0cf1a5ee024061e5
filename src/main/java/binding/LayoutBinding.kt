package binding

/**
 * The base of the app's bindings, under the names that bindings and presenter screens import; it
 * carries the static helpers (mapBindings, safeUnbox) that the Kotlin bindings call.
 */
typealias LayoutBinding = Y.n_2

typealias ViewDataBinding = Y.n_2

typealias ViewBinding = Y.n_2
