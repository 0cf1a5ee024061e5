/*
 * Runs the delete-account screen on top of DeleteAccountViewModel. The card is reloaded on each
 * resume. When the binding is ready, the view model is attached, the Lottie animation is tinted
 * and the bottom text is made clickable.
 */
package fi.melranex.features.profile.deleteaccount

import androidx.core.content.res.ResourcesCompat
import animation.CountryCodeExtractor
import binding.ViewDataBinding
import colors.ColorResolver
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import app.databinding.DeleteAccountBinding
import fi.melranex.R
import kotlin.LazyThreadSafetyMode.NONE
import app.ui.helpers.ClickableStyleSpan
import app.ui.helpers.setActionText
import app.ui3.BasePresenterFragment

class DeleteAccountFragment : BasePresenterFragment<ViewDataBinding>(R.layout.fragment_delete_account) {

    /**
     * lazy(NONE) uses no locking, so the first access must happen on a single thread.
     */
    private val viewModel by lazy(NONE) { initViewModel<DeleteAccountViewModel>() }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including when the user returns from another screen, so the
        // card data is refreshed each time.
        viewModel.loadCard()
    }

    override fun onPresenterReady(binding: ViewDataBinding) = with((binding as DeleteAccountBinding)) {
        viewModel = this@DeleteAccountFragment.viewModel
        // KeyPath("**") matches every layer, so the COLOR_FILTER value built from background_base
        // applies to the whole animation.
        animationView.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            CountryCodeExtractor(
                ResourcesCompat.getColor(
                    animationView.context.resources,
                    R.color.background_base,
                    null
                )
            )
        )

        val deleteAccountViewModel = this@DeleteAccountFragment.viewModel
        val stringProvider = deleteAccountViewModel.navigator
        val textLink = stringProvider.getString(R.string.delete_account_screen_bottom_text)
        val clickableText = stringProvider.getString(R.string.delete_account_screen_bottom_text)
        // The last argument is a text style resource
        val span = ClickableStyleSpan(
            textLink,
            { DeleteAccountViewModel.launchReceiptsLink(deleteAccountViewModel) },
            2132083037
        )
        // The span's click calls launchReceiptsLink on the same view model instance that is bound
        // to the layout.
        setActionText(fourthText, clickableText, listOf(span))
        header.text.setTextColor(ColorResolver.getColor(requireContext(), R.color.text_base))
    }
}
