/*
 * Shows the 3-D Secure page from the navigation argument's URL in a web view and turns a back
 * press, or any state other than the initial one, into a failed card addition. The web view client
 * gets this fragment, the state comes from one view model, and the failure dialog is requested
 * through another view model's navigator. On failure the loading state is reset, the activity goes
 * back, and then a dialog request named AddCardFailed is launched.
 */
package fi.melranex.features.profile.brasaro.order.order_confirm_web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.databinding.DataBindingUtil
import app.databinding.MelranexWebviewBinding
import fi.melranex.R
import fi.melranex.refactor.navigation.commonDialog as dialogRequest
import fi.melranex.refactor.resetState
import extensions.launch
import kotlinx.coroutines.flow.filter
import orderweb.OrderWebState
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.base.BaseBindingFragment

class Order3dSecureWebViewFragment : BaseBindingFragment<MelranexWebviewBinding, Order3dSecureViewModel>() {

    private val webViewModel by viewModel<Order3dSecureViewModel>()

    private val innerViewModel by viewModel<Order3dSecureInnerViewModel>()

    private val navArgs by navArgs<Order3dSecureWebViewFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated only when no binding exists yet, so a recreated view reuses the binding already
        // made.
        if (!isBindingInitialized()) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_charging_tags_new_order_3d_secure, container, false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initViews() {
        binding.webView.apply {
            webViewClient = Order3dSecureWebViewClient(this@Order3dSecureWebViewFragment)
            // JavaScript is enabled and the cache is cleared before the URL loads, so the page is
            // fetched afresh rather than from an earlier attempt.
            settings.javaScriptEnabled = true
            clearCache(true)
            loadUrl(navArgs.secure3dUrl)
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Removed first, as handling the failure presses back again.
                    remove()
                    handleAddCardFailed()
                }
            },
        )
    }

    override fun addObservers() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            webViewModel.state
                // The state the page starts in (INITIAL) is no outcome yet.
                .filter { it != OrderWebState.INITIAL }
                .collect {
                    // Any later state is handled as a failed card addition.
                    handleAddCardFailed()
                }
        }
    }

    fun handleAddCardFailed() {
        // The loading state is reset first, so no loading indicator stays up once this screen is
        // left.
        loadingViewModel.resetState()
        // Leaves through the activity's back handling first: the dialog is then asked for over the screen left to,
        // whose back stack holds it, so its Close closes it.
        requireActivity().onBackPressed()
        // The dialog request goes through the inner view model's navigator and is launched as a
        // coroutine after the back press above.
        with(innerViewModel) {
            launch {
                navigator.navigate(
                    dialogRequest(
                        "AddCardFailed",
                        titleRes = 2132018419,
                        messageRes = 2132018418,
                        positiveButtonRes = 2132017594,
                    )
                )
            }
        }
    }
}
