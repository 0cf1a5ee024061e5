/*
 * Runs the profile screen: createEmptyView inflates the data-bound layout, gives it the view model
 * and wires each row's click to a view model call or a ProfileClickListener, and configure
 * collects flows through FlowsHandler to update the views. The tag banner is re-checked whenever
 * the cards state or the tag flag emits; user data sets the logo and the divider color, and the
 * user type picks the section titles. The binding is read with safe calls throughout, so any flow
 * update that arrives while it is null changes nothing. onResume asks the view model to refresh
 * payment info each time the screen returns.
 */
package fi.melranex.features.profile.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import api.serialization.ImageAsset
import app.ui.helpers.observeViewLifecycle
import app.ui.helpers.setBackgroundColorFromString
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import app.brasaro.BrasaRoAddState
import app.databinding.BooleanStatusBinding
import app.databinding.ProfileMainBinding as FragmentProfileBinding
import fi.melranex.features.profile.logic.BrasaRoLogic
import fi.melranex.sharedlogic.api.model.ImageAssetName
import fi.melranex.sharedlogic.api.model.ImageAssetSize
import fi.melranex.sharedlogic.feature.seller.domain.RetrieveSellerAssets
import k5.toFlow
import kotlinx.coroutines.flow.first
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.layout.LayoutFragment
import java.io.File

/**
 * Subclasses may extend it but cannot replace configure, onResume or createEmptyView, which are
 * final; layoutMode is passed unchanged to LayoutFragment.
 */
open class ProfileFragment(layoutMode: Int = 2) : LayoutFragment(layoutMode) {

    val viewModel: ProfileViewModel by viewModel()

    /**
     * Null until createEmptyView assigns it, which is why every use goes through a safe call.
     */
    private var binding by observeViewLifecycle<FragmentProfileBinding>()
    private val sellerLogoProvider: RetrieveSellerAssets by inject()

    private val profileState: BrasaRoLogic by inject()

    /** Her add-tag screen's model, whose tagsFlow says whether ordering a tag is offered to her. */
    private val tagOrder: BrasaRoAddState by viewModel()

    /**
     * Each launchDefault collects one flow and runs its block for every value it emits.
     */
    final override fun configure(handler: FlowsHandler) {
        with(handler) {
            // The emitted cards state itself is ignored; any change just makes the view model
            // recompute banner visibility.
            launchDefault(profileState.cardsState) {
                viewModel.checkTagBannerVisibility()
            }
            // The banner offers ordering a tag only where her add-tag screen does.
            launchDefault(tagOrder.tagsFlow) {
                // A null emission counts as not offered, and the flag is stored before the recheck
                // so that the recheck sees the new value.
                viewModel.tagOrderOffered = it == true
                viewModel.checkTagBannerVisibility()
            }

            launchDefault(viewModel.userDisplayable.toFlow()) { user ->
                setupCoBrandLogo(user.logoUrl)

                val partnerColorCode = user.logoColor

                // The partner color is used only when the partial whitelabel flag is on and the
                // code is non-empty; a null or empty code falls back to the default divider color.
                if (resources.getBoolean(R.bool.app_feature_partial_whitelabel_display) && !partnerColorCode.isNullOrEmpty()) {
                    binding?.dividerView?.setBackgroundColorFromString(partnerColorCode)
                } else {
                    binding?.dividerView?.let { dividerView ->
                        dividerView.setBackgroundColor(
                            ResourcesCompat.getColor(dividerView.context.resources, R.color.melranex_divider, null))
                    }
                }
            }

            launchDefault(viewModel.userDisplayName) {
                // The name goes into the badge view's title, the one part of that row that
                // createEmptyView leaves visible.
                binding?.badgeView?.titleText?.text = it
            }

            // A guest's payment and footer rows open the guest's card and the legend (their first click), and say so.
            launchDefault(viewModel.userType) { type ->
                val guest = type != ProfileViewModel.UserTypes.LOGGED_IN
                binding?.run {
                    // Pending binding updates are flushed first, so the titles set just below are
                    // applied after them.
                    executePendingBindings()
                    contentLayout.setTitle(getString(if (guest) R.string.profile_guest_payment_card else R.string.profile_section_content))
                    footerLayout.setTitle(getString(if (guest) R.string.offlineLegend else R.string.profile_section_footer))
                }
            }
        }
    }

    /**
     * Chooses one of three sources: the partner URL when whitelabel is on and a URL exists, the
     * placeholder when the dynamic avatar flag is off, and otherwise the seller's local file, or
     * the placeholder if there is none. For example, with whitelabel on but logoUrl null, control
     * falls through to the dynamic-flag check. It returns at once if there is no binding.
     */
    private suspend fun setupCoBrandLogo(logoUrl: String?) {
        val logoImageView = binding?.avatarImage ?: return

        if (resources.getBoolean(R.bool.app_feature_partial_whitelabel_display) && !logoUrl.isNullOrEmpty()) {
            if (logoUrl.isNotEmpty()) {
                Glide.with(logoImageView)
                    .load(logoUrl)
                    .into(logoImageView)
            }

            // Returning here keeps the dynamic logo from replacing the partner logo.
            return
        }

        if (!resources.getBoolean(R.bool.app_feature_dynamic_avatar_logo)) {
            logoImageView.setImageResource(R.drawable.icn_profile_placeholder)
            return
        }

        // Fall back to the seller's locally stored logo, or the placeholder if it is missing
        getDynamicLogo()?.let { imageFile ->
            Glide.with(this)
                .load(imageFile)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(logoImageView)

        } ?: logoImageView.setImageResource(R.drawable.icn_profile_placeholder)
    }

    /**
     * Suspends until observeAssets emits once, resolves the high-resolution logo address from
     * those assets and treats it as a local file path; it returns null when no file exists there,
     * which leads the caller to use the placeholder.
     */
    private suspend fun getDynamicLogo(): File? {
        val sellerAssets = sellerLogoProvider.observeAssets().first()
        val animationUrl = sellerLogoProvider.resolveAssetUrl(sellerAssets, ImageAsset(ImageAssetName.LOGO, ImageAssetSize.HIRES))
        val imageFile = File(animationUrl)
        return imageFile.takeIf { it.exists() }
    }


    final override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first; the completion handler does nothing.
        viewModel.checkPspInfo().invokeOnCompletion { }
    }

    final override fun createEmptyView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // The progress view is hidden before the content is inflated.
        viewFeature.hideView(R.id.progressView)

        binding = DataBindingUtil.inflate<FragmentProfileBinding>(inflater, R.layout.fragment_profile, parent, false)
        binding?.profile = viewModel
        // Setting the lifecycle owner lets the layout's bindings follow the view model's
        // observable values while the view lives.
        binding?.lifecycleOwner = viewLifecycleOwner

        binding?.run {
            toggleButton.setLabelClickListener {
                // A label tap is ignored only when the value is false; a null value still toggles.
                // Title taps toggle in every case.
                if (viewModel.userIsLoggedIn.value == false) {
                    return@setLabelClickListener
                }

                viewModel.toggleAutostart()
            }
            toggleButton.setTitleClickListener { viewModel.toggleAutostart() }
            // Rows with no lambda go through ProfileClickListener, given this fragment and an
            // integer code.
            headerContainer.setClickListener(ProfileClickListener(this@ProfileFragment, 10))
            rowLayout.setClickListener { viewModel.onPrivacyRowClicked(MelranexRoutes.externalWebView) }
            optionsLayout.setClickListener(ProfileClickListener(this@ProfileFragment, 9))
            contentLayout.setClickListener(ProfileClickListener(this@ProfileFragment, 6))
            tagsLayout.setClickListener { viewModel.onBrasaRoRowClicked() }
            statusLayout.setClickListener { viewModel.onSettingsClicked() }
            bottomLayout.setClickListener { viewModel.logOut() }
            chipsLayout.setClickListener(ProfileClickListener(this@ProfileFragment, 12))
            detailsLayout.setClickListener { }
            footerLayout.setClickListener(ProfileClickListener(this@ProfileFragment, 15))
            actionsLayout.setClickListener { viewModel.onShowCurrentSessionsClicked() }
            buttonsLayout.setClickListener(ProfileClickListener(this@ProfileFragment, 14))
            separatorView.setOnClickListener {viewModel.onOrderTagBtnClicked()}
            // A guest's rows (their first state): sign in, privacy and legal, the guest's payment method, the legend
            headerContainer.setFirstClickListener(ProfileClickListener(this@ProfileFragment, 0))
            rowLayout.setFirstClickListener(ProfileClickListener(this@ProfileFragment, 3))
            tagsLayout.setFirstClickListener(ProfileClickListener(this@ProfileFragment, 0))
            contentLayout.setFirstClickListener(ProfileClickListener(this@ProfileFragment, 7))
            footerLayout.setFirstClickListener(ProfileClickListener(this@ProfileFragment, 17))
            // The toolbar and footer action buttons both open support.
            toolbarBar.actionButton.setOnClickListener {
                viewModel.onSupportClicked()
            }
            footerBar.actionButton.setOnClickListener {
                viewModel.onSupportClicked()
            }

            // iconView is the order-tag banner: its icon, title and subtitle are hidden, and
            // tapping its container hides the banner.
            iconView.run {
                icon.isVisible = false
                titleText.isVisible = false
                subtitleText.isVisible = false
                container.setOnClickListener { hideOrderTagBanner(this,this@ProfileFragment) }

            }
            // Only the chip's root remains clickable, and a tap opens the top-up settings.
            chipView.run {
                iconView.isVisible = false
                secondaryText.isVisible = false
                trailingText.isVisible = false
                rootLayout.setOnClickListener { viewModel.onTopUpSettingsClicked() }
            }
            badgeView.run {
                icon.isVisible = false
                subtitleText.isVisible = false
                statusText.isVisible = false
                // Tapping the badge row pauses all charge stations for migration.
                container.setOnClickListener { viewModel.pauseAllChargeStationsForMigration() }
            }
        }

        return binding?.root
    }

    /**
     * The banner's status is cleared on the binding at once, and then the view model is told; the
     * fragment comes in as a parameter so the companion can pass any instance.
     */
    private fun hideOrderTagBanner(bannerBinding: BooleanStatusBinding, fragment: ProfileFragment) {
        bannerBinding.status = false
        fragment.viewModel.hideOrderTagBanner()
    }

    /**
     * Being inside the class, the companion can reach the private hideOrderTagBanner; it runs it
     * on the fragment it is given.
     */
    companion object {
        /** hideOrderTagBanner in the form ClickDispatcher's action 5 calls. */
        fun onViewCreated(bannerBinding: BooleanStatusBinding, fragment: ProfileFragment) = fragment.hideOrderTagBanner(bannerBinding, fragment)
    }
}
