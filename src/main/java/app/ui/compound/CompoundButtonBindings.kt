package app.ui.compound

/** The data-binding library's compound button adapter under the name the bindings call. */
typealias CompoundButtonBindings = androidx.databinding.adapters.CompoundButtonBindingAdapter
