package bindings

/** The data binding base under the name the registration close dialog gives it. */
typealias BindingBase = Y.n_2
