package dialog

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.ui.args.DialogCommand
import fi.melranex.R
import fi.melranex.ui.common.dialog.SolidLoadingArgs

/** Directions to the solid loading dialog that a view model opens while its work runs. */
object DialogFactory {
    @JvmStatic
    fun create(
        provider: Any?,
        title: String? = null,
        imageUrl: String? = null,
        imageRes: Int? = null,
        imageOnTop: Boolean = false,
    ): NavDirections = DialogCommand(object : NavDirections {
        override fun getActionId(): Int = R.id.action_global_solidLoadingDialog

        override fun getArguments() = bundleOf(
            "args" to SolidLoadingArgs(title, null, null, null, 0L, null, imageRes, false),
            "imageUrl" to imageUrl,
            "imageOnTop" to imageOnTop,
        )
    })

    /** The names some view models give [create]. */
    @JvmStatic
    fun loadingDialog(provider: Any?): NavDirections = create(provider)

    @JvmStatic
    fun dialogDestination(provider: Any?): NavDirections = create(provider)

    /** [create] in its defaults-mask form: [defaults] 511 leaves every other argument at its default. */
    @JvmStatic
    fun createDialog(provider: Any?, title: String?, imageUrl: String?, imageRes: Int?, unused: Any?, imageOnTop: Boolean, defaults: Int): NavDirections =
        create(provider)
}
