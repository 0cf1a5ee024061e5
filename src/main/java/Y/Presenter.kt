package Y

/** The name under which screens receive their binding (Y.n_2, the ViewDataBinding). */
typealias Presenter = n_2
