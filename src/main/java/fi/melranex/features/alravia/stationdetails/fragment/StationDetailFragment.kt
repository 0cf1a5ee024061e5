/*
 * Shows a charging station's details: a photo pager, the brand logo, the operator card, a map
 * marker, two lists of charge points, and swipe controls that start and stop charging.
 * addObservers binds the view model's flows to the views through the flowsHandler, and
 * onBindingCreated sets up listeners, adapters, the map and location updates. The marker observer
 * suspends until mGoogleMapLiveData holds a map. The header fields are public mutable state, and
 * the fragment passes itself to several helper objects such as the layout listeners, the map
 * callback and the swipe animator.
 */
package fi.melranex.features.alravia.stationdetails.fragment

import app.adapter.ClickablePagerAdapter
import app.adapter.ImageUrlPagerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ui3.BasePresenterFragment
import app.ui3.NestedAdapterProvider
import base.navigate
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import app.ui.helpers.ClickableStyleSpan
import fi.melranex.utils.LocationHelper as LocationAccess
import app.ui.helpers.setActionText
import cpo.CpoDetails
import kotlinx.coroutines.flow.update
import app.stationdetails.StationDetailToV2gSetupAction
import app.databinding.StationDetailsBinding4
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import fi.melranex.features.alravia.stationdetails.model.EvseDisplayable
import fi.melranex.features.alravia.stationdetails.model.StationDisplayable
import fi.melranex.refactor.utils.launchInLifecycleScope
import fi.melranex.refactor.utils.repeatOnLifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.nav2.BackUntil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import adapters.BinderAdapter
import app.stationdetails.StationDetailAppBarListener
import app.stationdetails.AttachStateListener
import app.stationdetails.BrandCallback
import station.ChargeEvent
import station.ChargeFailed
import station.ChargeFinished
import station.ChargeStarted
import station.ChargeStopped
import app.stationdetails.BinderAdapterLambda as EvseBindingProvider
import app.stationdetails.HideViewClickListener
import app.stationdetails.StationDetailHeaderLayoutListener
import app.stationdetails.StationDetailLifecycleCallback
import app.charging.display.ChargeProgressAnimator

class StationDetailFragment :
    BasePresenterFragment<StationDetailsBinding4>(R.layout.fragment_station_detail) {

    /**
     * Set from the page layout on the first station value, as 16 density-scaled pixels plus the
     * map holder's height, the menu bar's measured height and one status-text line height.
     */
    var headerHeight = 0
    var headerOffset = 0
    /**
     * Guards the header measurement so it is scheduled only for the first station value, not for
     * each later emission.
     */
    var isHeaderMeasured = false
    /**
     * Cleared at the end of onBindingCreated.
     */
    var pendingScroll = false
    var statusLineHeight = 0
    /**
     * When true as the binding is created, the status text is made multi-line and the flag is
     * cleared, so this happens once per set.
     */
    var pendingLineLimit = false

    /**
     * Injected with Koin and shared with the view pager; the station observer replaces its photo
     * list and notifies it.
     */
    private val pagerAdapter: ClickablePagerAdapter by inject()
    private val locationHelper: LocationAccess by inject()
    /**
     * Null until a map is stored here; the marker observer waits for the first non-null value
     * before it draws.
     */
    val mGoogleMapLiveData: MutableStateFlow<GoogleMap?> = MutableStateFlow(null)

    /**
     * Created without synchronization, so the first access must not come from two threads at once.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<StationDetailViewModel>()
    }

    override fun addObservers(flowsHandler: FlowsHandler) {
        with(viewModel) {
            flowsHandler.observe({ displayable: StationDisplayable ->
                // Measure the collapsed header height once
                if (!isHeaderMeasured) {
                    isHeaderMeasured = true
                    val binding = bindingHolder.requireBinding()
                    // Measured once the page is laid out: before that the map measures 0.
                    binding.root.doOnLayout {
                        val header = binding.menuBar
                        header.measure(
                            View.MeasureSpec.makeMeasureSpec(binding.root.width, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        val headerContentHeight = header.measuredHeight + binding.statusText.lineHeight
                        // Example: with density 2.0, a map holder of 400 px, a menu bar measured
                        // at 120 px and a line height of 40 px, the result is 32 + 400 + 160 =
                        // 592. The menu bar is measured again here at most the root's width with
                        // unbounded height, while the map holder's size comes from the layout pass
                        // that just ran.
                        headerHeight = (this@StationDetailFragment.resources.displayMetrics.density * 16 +
                            (binding.mapHolder.measuredHeight + headerContentHeight)).toInt()
                    }
                }

                val images = displayable.images
                // One photo shows the pager but hides the indicator as INVISIBLE, which keeps its
                // space. No photos sets both views to GONE, which collapses them.
                if (images.isNotEmpty()) {
                    pagerAdapter.photoUrls = images
                    // The viewer that a tapped photo opens shows the same photos.
                    pagerAdapter.listener.adapter = ImageUrlPagerAdapter(requireContext(), images)
                    // The page indicator is registered as an observer of this adapter in
                    // onBindingCreated, so it updates its page count from this call.
                    pagerAdapter.notifyDataSetChanged()
                    bindingHolder.requireBinding().viewPager.visibility = View.VISIBLE
                    bindingHolder.requireBinding().pageIndicator.visibility =
                        if (images.size == 1) View.INVISIBLE else View.VISIBLE
                } else {
                    bindingHolder.requireBinding().viewPager.visibility = View.GONE
                    bindingHolder.requireBinding().pageIndicator.visibility = View.GONE
                }

                val brand = displayable.brand
                val logoUrl = brand.logoUrl
                // With no logo URL nothing is loaded, and nothing resets the view, so the logo
                // image keeps whatever it showed before.
                if (logoUrl != null) {
                    val brandLogo = bindingHolder.requireBinding().logoImage
                    Glide.with(brandLogo.context)
                        .load(logoUrl)
                        .listener(BrandCallback(this@StationDetailFragment, brand))
                        .into(brandLogo)
                }
            }, stationDisplayableFlow)
            // Toggled by a tap on the session card, which flips isCpoSupportedPaymentFlow and
            // swaps the icon here between active and inactive.
            flowsHandler.observe({ isSupported: Boolean ->
                val iconRes = if (isSupported) R.drawable.ic_action_active else R.drawable.ic_action_inactive
                val binding = bindingHolder.requireBinding()
                val drawable = ResourcesCompat.getDrawable(requireContext().resources, iconRes, null)
                binding.detailRowThree.setIcon(drawable)
            }, isCpoSupportedPaymentFlow)
            // The station's operator and its support number, which a tap on the card calls.
            flowsHandler.observe({ cpo: CpoDetails? ->
                bindingHolder.requireBinding().infoCard.run {
                    titleView.text = cpo?.name
                    subtitleView.text = cpo?.supportPhoneNumber
                }
            }, cpoProvider.details)
            // ChargeStopped is matched by type, while ChargeFinished is matched by equality.
            // Either one navigates back through BackUntil to the map fragment.
            flowsHandler.observe({ event: ChargeEvent ->
                when (event) {
                    is ChargeStarted -> bindingHolder.requireBinding().animationOne.playAnimation()
                    is ChargeStopped, ChargeFinished -> dialogs.navigate(BackUntil(R.id.mapFragment, false))
                    is ChargeFailed -> {
                        showChargeStartError(event.throwable)
                        // Returns the start swipe to its starting position after the error is
                        // shown.
                        bindingHolder.requireBinding().backButton.swipeView.animateProgress(0.0f)
                    }
                }
            }, stationFlow)
            // The first value of the pair is the marker position and the second holds the marker's
            // options. The map is cleared before each marker is added, so only the latest station
            // marker stays, and the camera centers on it at GOOGLE_MAP_ZOOM.
            flowsHandler.observe({ (position, marker): Pair<LatLng, StationDisplayable.MarkerOptionsWrapper> ->
                val map = mGoogleMapLiveData.filterNotNull().first()
                map.clear()
                map.addMarker(markerOptionsForStation(marker).position(position))
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, GOOGLE_MAP_ZOOM))
            }, v2gReadyByFlow)
            // The first list feeds the reserved-slot list and the second feeds the main charge
            // point list. Both adapters are created as BinderAdapter in onBindingCreated, which
            // these casts rely on.
            flowsHandler.observe({ (reservedForMe, others): Pair<List<EvseDisplayable>, List<EvseDisplayable>> ->
                (bindingHolder.requireBinding().slotList.adapter as BinderAdapter).submitCells(reservedForMe)
                (bindingHolder.requireBinding().recyclerView.adapter as BinderAdapter).submitCells(others)
            }, evsesFlow)
            // Runs refreshReservations again each time the view returns to RESUMED.
            viewLifecycleOwner.repeatOnLifecycleScope(Lifecycle.State.RESUMED) {
                refreshReservations()
            }
        }
    }

    override fun onBindingCreated(dataBinding: StationDetailsBinding4) {
        // Location requests start each time the view reaches STARTED, and only when isNoScreenShot
        // is true. They stop again when the view falls below STARTED.
        viewLifecycleOwner.repeatOnLifecycleScope(Lifecycle.State.STARTED) {
            if (viewModel.isNoScreenShot()) {
                locationHelper.startLocationUpdates(requireActivity())
                try {
                    awaitCancellation()
                } finally {
                    locationHelper.stopLocationUpdates(requireActivity())
                }
            }
        }.invokeOnCompletion {
            lifecycleScope.launch {
                if (viewModel.isNoScreenShot()) {
                    locationHelper.stopLocationUpdates(requireActivity())
                }
            }
        }

        with(dataBinding) {
            setFragment(this@StationDetailFragment.viewModel)
            val vm = this@StationDetailFragment.viewModel
            vm.launchSafe { vm.updateOtpPaymentInfo() }
            connectorList.adapter = BinderAdapter()

            // Google Map setup
            with(childFragmentManager.findFragmentById(R.id.station_map_fragment) as SupportMapFragment) {
                // The map is delivered later to mapCallback, so code that needs it waits on
                // mGoogleMapLiveData instead of assuming it is ready.
                getMapAsync(mapCallback)
            }
            appBarLayout.addOnOffsetChangedListener(layoutChangeListener)

            // Listen for layout changes of the content view
            with(StationDetailHeaderLayoutListener(dataBinding, this@StationDetailFragment)) {
                // One listener instance serves both the global-layout callback and the
                // attach-state listener built next, which also receives the root view and the
                // binding.
                dataBinding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
                dataBinding.root.addOnAttachStateChangeListener(
                    AttachStateListener(
                        dataBinding.root,
                        dataBinding,
                        this@StationDetailFragment,
                        this
                    )
                )
            }

            detailRowThree.setLoading(true)
            detailRowThree.setStation(vm)
            // Like the icon image and close button further down, this tap finishes the whole
            // activity, not just this fragment.
            detailRowThree.iconView.setOnClickListener {
                activity?.finish()
            }

            detailRowTwo.setExpanded(true)
            detailRowTwo.setTitle(context?.getString(R.string.label_price_instruction))

            val infoDrawable = ResourcesCompat.getDrawable(
                requireContext().resources,
                R.drawable.ic_badge_help,
                null
            )
            detailRowTwo.header.setIcon(infoDrawable)
            // Each header row's rounded button is labelled by the row's subtitle.
            detailRowTwo.setSubtitle(getString(R.string.error_buttons_help))
            detailRowTwo.header.setOnClick {
                vm.errorHandler.showFaq()
            }

            val rfidCardInstructionTitle = context?.getString(R.string.melranex_flow__station_action_buy_card)
            primaryAction.setTitle(rfidCardInstructionTitle)
            primaryAction.header.setOnClick {
                vm.launchSafe { vm.openOtpCardDetails1() }
            }

            // Get the colors
            val infoText = getContext()?.getColor(R.color.primary_header_font_color)

            if (infoText != null) {
                detailRowOne.labelView.setTextColor(infoText)
            }
            detailRowOne.setTitle(getContext()?.getString(R.string.label_send_roaming_request))
            detailRowOne.setExpanded(true)
            detailRowOne.setSubtitle(getString(R.string.send))
            detailRowOne.header.setOnClick {
                vm.errorHandler.showChargingSupport()
            }

            // Drawable alpha runs from 0 to 255, so 38 leaves the background at about 15% opacity.
            sectionRow.background.alpha = BACKGROUND_ALPHA

            // One animator instance drives both swipe views. Both references are cleared in
            // onPresenterDestroy.
            val rvTranslationYAnimator = ChargeProgressAnimator(this@StationDetailFragment, this)
            // The swipe view fires once a swipe is released past its end.
            swipeItem.swipeView.setOnActiveListener {
                // Releasing the stop swipe past its end asks the charging logic to stop. The start
                // swipe below launches startCharging, and a later ChargeFailed event resets that
                // start swipe's progress.
                vm.chargingLogic.stopCharge()
            }
            // The stop swipe reads what it does, as the start swipe does (else its layout's own start text).
            swipeItem.setLabel(getString(R.string.swipe_row_default_title))
            swipeItem.setCaption(getString(R.string.swipe_to_stop_charging))
            backButton.swipeView.setOnActiveListener {
                vm.launchSafe { vm.startCharging() }
            }

            swipeItem.swipeView.onSwipe = rvTranslationYAnimator
            backButton.swipeView.onSwipe = rvTranslationYAnimator

            swipeItem.setPrimaryClickListener {
                vm.launchSafe { vm.openReservationInfoUrl() }
            }
            statusLayout.isNestedScrollingEnabled = true
            swipeItem.setRemoveClickListener {
                vm.setUserDismissedChargingTagAlert()
            }

            // Each tap inverts the flag atomically through update, and the icon observer in
            // addObservers redraws from the new value.
            sessionCard.root.setOnClickListener { vm.isCpoSupportedPaymentFlow.update { !it } }

            hintTwo.rootLayout.setOnClickListener { vm.errorHandler.showFaq() }
            hintFive.rootLayout.setOnClickListener { vm.launchSafe { vm.openOtpCardDetails1() } }
            hintFour.rootLayout.setOnClickListener { vm.launchSafe { vm.dialogs.navigate(StationDetailToV2gSetupAction()) } }

            actionButton.setOnClickListener {
                vm.onFavoriteClicked()
            }

            hintOne.rootLayout.setOnClickListener { vm.launchSafe { vm.openOtpCardDetails1() } }
            hintThree.rootLayout.setOnClickListener { vm.launchSafe { vm.openOtpCardDetails1() } }
            controlRow.setState { vm.launchSafe { vm.onIncreaseBalanceClick1() } }
            photoImage.setOnClickListener { vm.launchSafe { vm.openNavigationApp1() } }

            val termsBody = getString(R.string.stationfragment_notification_body_terms)
            val roamingTermsLink = getString(R.string.stationfragment_notification_link)
            // If the body reads "A" and the link reads "B", the footer shows "A B.", and the span
            // makes only the "B" part clickable to open the FAQ.
            val termsLink = "$termsBody $roamingTermsLink."
            val acceptActionClicked = ClickableStyleSpan(roamingTermsLink, { vm.errorHandler.showFaq() }, R.style.message_color)
            setActionText(swipeItem.footerView, termsLink, listOf(acceptActionClicked))

            iconImage.setOnClickListener {
                requireActivity().finish()
            }

            closeButton.setOnClickListener {
                activity?.finish()
            }

            swipeItem.setFooterClickListener {
                vm.errorHandler.openSupport()
            }

            // Click listeners of the action rows
            firstProfileAction.setOnClick(HideViewClickListener(firstProfileAction, 0))

            secondProfileAction.setOnClick(HideViewClickListener(secondProfileAction, 1))

            thirdProfileAction.apply {
                setEnabled(true)
                actionView.setOnClickListener {
                    vm.errorHandler.reportIssueOrGetHelp()
                }
                setOnClick(HideViewClickListener(this, 2))
            }

            // EVSE lists with nested connector and price items
            val pricesProvider = NestedAdapterProvider(3, "prices", StationDetailCallback(this@StationDetailFragment, 1))
            val connectorsProvider = NestedAdapterProvider(
                3,
                "connectors",
                EvseBindingProvider(pricesProvider, this@StationDetailFragment)
            )
            with(slotList) {
                // The cell binder is applied to the new adapter through also, before the adapter
                // is assigned to the list.
                adapter = BinderAdapter("MyReservedEvses").also(EvseBindingProvider(this@StationDetailFragment, connectorsProvider, 1))
                addItemDecoration(com.bumptech.glide.e_2.c(this@StationDetailFragment, R.dimen.station_detail_list_divider_height))
            }

            with(recyclerView) {
                adapter = BinderAdapter("Evses").also(EvseBindingProvider(this@StationDetailFragment, connectorsProvider, 2))
                addItemDecoration(com.bumptech.glide.e_2.c(this@StationDetailFragment, R.dimen.station_detail_list_divider_height))
            }

            // Starts a coroutine that runs only after the first operator details arrive.
            arrangeCpoDetailsLayout()
            infoCard.root.setOnClickListener { vm.launchSafe { vm.callStationProvider() } }

            // Add viewpager with adapter
            with(dataBinding.viewPager) {
                adapter = pagerAdapter
                dataBinding.pageIndicator.setViewPager(this)
                // Keeps the indicator's page count in step with the adapter after the photo list
                // changes.
                pagerAdapter.registerDataSetObserver(
                    dataBinding.pageIndicator.dataSetObserver
                )
            }

            if (pendingLineLimit) {
                pendingLineLimit = false
                dataBinding.statusText.apply {
                    isSingleLine = false
                }
            }

            pendingScroll = false
        }
    }

    override fun onPresenterDestroy(dataBinding: StationDetailsBinding4) {
        // Drops both swipe views' references to the shared animator, which was built with this
        // fragment and the binding.
        dataBinding.swipeItem.swipeView.onSwipe = null
        dataBinding.backButton.swipeView.onSwipe = null
    }

    // Places the CPO details list right below the station info once CPO details are available
    private fun arrangeCpoDetailsLayout() {
        launchInLifecycleScope {
            // Waits for the first value of the details flow and stops if it is null, so without
            // operator details the card stays where the layout put it.
            if (viewModel.cpoProvider.details.first() is CpoDetails) {
                // The block moves views and sets layout params, so it switches to the main thread
                // first.
                withContext(Dispatchers.Main) {
                    val binding = bindingHolder.requireBinding()
                    val listCpoDetails = binding.infoCard.root
                    val contentLayout = binding.extraRow
                    // Example: with the station info at index 2 and the card at index 5, the
                    // target is 3. The card is removed from 5, which leaves earlier indices
                    // unchanged, and inserted at 3. If the card is already at 3, nothing moves.
                    val targetIndex = contentLayout.indexOfChild(binding.stationInfo.root) + 1
                    if (contentLayout.indexOfChild(listCpoDetails) != targetIndex) {
                        contentLayout.removeView(listCpoDetails)
                        contentLayout.addView(listCpoDetails, targetIndex)
                    }
                    val topMargin = com.bumptech.glide.d_2.k(16.0f, listCpoDetails.context)
                    // Only margin-aware params are changed, and only the top margin. Other params
                    // leave the margins untouched.
                    val params = listCpoDetails.layoutParams as? ViewGroup.MarginLayoutParams
                    if (params != null) {
                        params.setMargins(params.leftMargin, topMargin.toInt(), params.rightMargin, params.bottomMargin)
                        // Reassigning the params makes the view request a new layout with the
                        // changed margin.
                        listCpoDetails.layoutParams = params
                    }
                }
            }
        }
    }

    /** Shows the error that stopped the station from loading, if one did. */
    fun showLoadingError() {
        // If the loading flow currently holds null, nothing is shown.
        viewModel.loadingFlow.value?.let { viewModel.showChargeStartError(it) }
    }

    /**
     * Initialized when the fragment is constructed, so it is ready before onBindingCreated passes
     * it to getMapAsync.
     */
    private val mapCallback = StationDetailLifecycleCallback(this)

    val layoutChangeListener = StationDetailAppBarListener(this)

    companion object {
        private const val BACKGROUND_ALPHA = 38

        const val DEFAULT_ZERO = 0

        // Zoom level used each time the camera moves to a new station marker.
        private const val GOOGLE_MAP_ZOOM = 16f
    }
}
