/*
 * Shows the V2G setup info text and hides the toolbar view. Tapping the title opens the learn-more
 * link from a resource key. Creating the view also stores "isV2gInfoShowed" as true, the same name
 * the setup screen checks before opening this screen.
 */
package fi.melranex.features.v2g

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.TextBinding
import app.resourcestring.ResourceStringKeys
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.layout.LayoutFragment

open class V2gSetupInfoFragment : LayoutFragment(1) {

    private val viewModel: V2gSetupInfoViewModel by viewModel()

    final override fun onCreateViewLayoutFeature(inflater: LayoutInflater, container: ViewGroup?): View {
        navigator.run {
            updateStartButtonVisibility()
            showDefaultSecondaryButton()
            // Described by its picture: this screen sets no endAction, so its tap runs nothing.
            toolbarBinding?.firstButton?.contentDescription = getString(R.string.v2g_info_settings)
            hideView()
        }

        val binding = DataBindingUtil.inflate<TextBinding>(inflater, R.layout.v2g_setup_info_fragment, container, false).apply {
            // The URL opens inside a coroutine launched on the view model, so the tap returns at
            // once.
            titleView.setOnClickListener {
                viewModel.run {
                    launch {
                        navigation.openUrlFromKey(ResourceStringKeys.UrlV2gSetupLearnMore)
                    }
                }
            }
        }

        viewModel.run {
            launch {
                // Written on every view creation, not when the screen is left, so just opening it
                // once counts as shown.
                userPreferences.store.put("isV2gInfoShowed", true)
            }
        }

        return binding.root
    }
}
