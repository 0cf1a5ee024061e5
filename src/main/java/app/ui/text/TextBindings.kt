package app.ui.text

/** The data-binding library's text view adapter under the name the bindings call. */
typealias TextBindings = androidx.databinding.adapters.TextViewBindingAdapter
