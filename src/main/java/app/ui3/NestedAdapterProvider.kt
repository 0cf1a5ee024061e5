package app.ui3

import adapters.BinderAdapter

/**
 * Makes the adapter of a nested list: a [BinderAdapter] named [name], set up by [configure].
 */
class NestedAdapterProvider(
    val kind: Int,
    val name: String,
    private val configure: (BinderAdapter) -> Unit
) : () -> BinderAdapter {
    override fun invoke(): BinderAdapter = BinderAdapter(name).also(configure)
}
