package app.executor2

import Y.n_2
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import binding.BindingDialog

/** Inflates the data binding of one layout for a screen and keeps it while the screen's view lives. */
class BindingHolder<B : n_2>(@LayoutRes private val layoutId: Int) {
    var cachedBinding: B? = null
    private var dialogTheme = 0
    private var dialogContext: Context? = null

    /** For a dialog screen: builds its dialog in [theme] on [context]. */
    constructor(theme: Int, context: Context) : this(0) {
        dialogTheme = theme
        dialogContext = context
    }

    fun createDialog(): Dialog = BindingDialog(checkNotNull(dialogContext), dialogTheme)

    fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding: B = DataBindingUtil.inflate(inflater, layoutId, container, false)
        cachedBinding = binding
        return binding.root
    }

    /** The binding of the current view; it throws between the view's destruction and the next createView. */
    fun bindingUtils(): B = checkNotNull(cachedBinding)

    val binding: B get() = bindingUtils()

    fun requireBinding(): B = bindingUtils()

    fun get(): B = bindingUtils()

    val value: B get() = bindingUtils()
}
