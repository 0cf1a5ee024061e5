/*
 * Binds one connector panel from three sources: a connector model and an adapter set through B, a
 * station model whose observed values drive most views, and a fragment model that drives the
 * collapsed mode of connectorStatus. Every setter and every flow-change callback ORs its own bit
 * into mDirtyFlags and calls u(). g() then takes and clears those bits, reads only the sources
 * whose bits are set, derives visibility and styling from them, and writes only to the views those
 * bits affect. The included panel held in connectorPanel is kept in step through o, m, y and the
 * end of g. A click on the root view calls displayTariffs on the current station model.
 */
package app.databinding

import app.ui.helpers.setExpanded
import app.ui.helpers.setVisibleOrGone
import app.ui.helpers.setVisibleOrInvisible
import adapters.BinderAdapter
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import callback.ClickCallback as ClickHandler
import callback.ClickListener
import fi.melranex.customview.ConnectorStatusView
import fi.melranex.features.alravia.stationdetails.fragment.StationDetailViewModel
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable
import fi.melranex.features.alravia.stationdetails.model.ConnectorViewModel
import fi.melranex.features.alravia.stationdetails.model.OperativeStatusDisplayable
import fi.melranex.refactor.ui.widget.common.CommonImageView
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView
import fi.melranex.refactor.ui.widget.common.CommonText
import fi.melranex.refactor.ui.binderadapter.BinderCell
import net.cachapa.expandablelayout.ExpandableLayout

/**
 * The superclass receives views picked by index from mapBindings. Every index read here or in init
 * must stay below 21, the count passed by the secondary constructor.
 */
class PanelConnectorBinding private constructor(
    root: View,
    mapBindings: Array<Any?>
) : StationDetailsBinding5(
    null,
    root,
    mapBindings[11] as CommonText,
    mapBindings[13] as ImageView,
    mapBindings[14] as ExpandableLayout,
    mapBindings[3] as CommonImageView,
    mapBindings[2] as TextView,
    mapBindings[5] as TextView,
    mapBindings[4] as TextView,
    mapBindings[9] as TextView,
    mapBindings[8] as TextView,
    mapBindings[10] as TextView,
    mapBindings[17] as CommonRecyclerView,
    mapBindings[12] as ConnectorStatusView,
    mapBindings[6] as CommonLinearLayout
), ClickHandler {
    /**
     * Created on the first rebind that has a fragment, then reused. Each later rebind only
     * retargets it.
     */
    var collapsedModeListener: ActionCallback? = null

    /**
     * Bit set of pending changes, read and written only under synchronized(this). Bits 0x1 through
     * 0x20000 are the observed station and fragment values, in the order of the local ids in s.
     * 0x40000 is the connector, 0x80000 the adapter, 0x100000 the station, 0x200000 the fragment
     * and 0x400000 a full rebind. It starts at -1 until o() in init sets it to 0x400000.
     */
    var mDirtyFlags: Long = -1L

    val constraintRoot: ConstraintLayout

    val spacer: View

    /**
     * The included layout at index 19. The companion registers it inside the LinearLayout at index
     * 15.
     */
    val connectorPanel: PriceRowBinding

    /**
     * Shown only while the connector's rfidChargeOnlyDisclaimerVisible is true.
     */
    val statusLabel: TextView

    /**
     * Shows one of two strings chosen by the connector's gst flag. It is visible only while the
     * expand button is enabled and extra info is not shown.
     */
    val actionText: CommonText

    /**
     * Its text is set only during a full rebind (bit 0x400000), because no source feeds it.
     */
    val infoText: CommonText

    /**
     * Built with this binding and source id 1. It is attached to constraintRoot only during a full
     * rebind.
     */
    val clickListener7: ClickListener

    /**
     * The 21 here matches the size given to includedLayouts and covers indices 0 through 20, which
     * are read in the primary constructor and init.
     */
    constructor(
        root: View
    ) : this(root, Y.n_2.q(root, 21, includedLayouts, viewIds))

    init {
        val barrier = mapBindings[20] as Barrier?
        this.title.setTag(null)
        this.icon.setTag(null)
        this.expandableSection.setTag(null)
        this.photo.setTag(null)
        this.addressText.setTag(null)
        this.powerText.setTag(null)
        this.priceText.setTag(null)
        this.openingText.setTag(null)
        this.distanceText.setTag(null)
        this.statusText.setTag(null)
        // Index 0 is the layout root. It receives the click listener and the station's background
        // resource.
        this.constraintRoot = mapBindings[0] as ConstraintLayout
        constraintRoot.setTag(null)
        this.spacer = mapBindings[1] as View
        spacer.setTag(null)
        (mapBindings[15] as LinearLayout).setTag(null)
        this.connectorPanel = mapBindings[19] as PriceRowBinding
        // The included panel reports its changes through this binding.
        connectorPanel.j = this
        this.statusLabel = mapBindings[16] as TextView
        statusLabel.setTag(null)
        this.actionText = mapBindings[18] as CommonText
        actionText.setTag(null)
        this.infoText = mapBindings[7] as CommonText
        infoText.setTag(null)
        connectorList.setTag(null)
        connectorStatus.setTag(null)
        actionsLayout.setTag(null)
        z(root)
        // Created before o() runs, so the first g() pass can attach it to constraintRoot.
        this.clickListener7 = ClickListener(
            this,
            1
        )
        // Marks everything dirty, so the first g() writes every view even when no variable has
        // been set yet.
        o()
    }

    // Sets a bound variable by its id; returns false for ids this layout does not use.
    override fun B(
        variableId: Int,
        variable: Any?
    ): Boolean {
        when (variableId) {
            // Connector bit 0x40000 is part of masks 0x440000 and 0x540400. Changing it refreshes
            // the image, the texts and the visibility derived from the connector.
            19 -> {
                this.connector = variable as ConnectorDisplayable?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40000L
                }
                e(19)
                u()
            }
            // Adapter bit 0x80000 is tested only by mask 0x480000. A new adapter therefore only
            // reaches connectorList.setAdapter.
            10 -> {
                this.sheetController = variable as BinderAdapter?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80000L
                }
                e(10)
                u()
            }
            // Ids 26 and 121 go through the public setters, so their dirty bits are set in one
            // place.
            26 -> {
                this.setStation(variable as ConnectorViewModel?)
            }
            121 -> {
                this.setFragment(variable as StationDetailViewModel?)
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Bit 0x100000 is in every mask that reads a station flow. A new station rereads all of its
     * flows and re-registers them under local ids 0 to 17 (3 excepted).
     */
    override fun setStation(
        station: ConnectorViewModel?
    ) {
        this.station = station
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100000L
        }
        e(26)
        u()
    }

    /**
     * Bit 0x200000 appears only in masks 0x600008 and 0x600000. A new fragment touches only the
     * cpo flow and the collapsed-mode listener.
     */
    override fun setFragment(
        fragment: StationDetailViewModel?
    ) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200000L
        }
        e(121)
        u()
    }

    /**
     * sourceId is ignored, so any click source leads to displayTariffs. Nothing happens while no
     * station is bound.
     */
    override fun onClick(
        sourceId: Int
    ) {
        val station: ConnectorViewModel? = this.station
        if (station != null) {
            station.displayTariffs()
        }
    }

    // Applies the changed variables and observed flows to the views; each dirty bit stands for one source.
    override fun g() {
        // Takes and clears the flags in one locked step. Changes flagged while g runs stay in
        // mDirtyFlags for the next pass, and this pass works on a local copy.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Snapshots the bound variables, so a setter called during the pass does not mix old and
        // new models.
        val connector: ConnectorDisplayable? = this.connector
        val adapter: BinderAdapter? = sheetController
        val station: ConnectorViewModel? = this.station
        val fragment: StationDetailViewModel? = this.fragment
        var rfidDisclaimerVisible = false
        var typeDrawable: Drawable? = null
        var evseIdText: String? = null
        var notV2g = false
        // Starts as the POI check and later also covers visible status texts.
        var hideEvseId = false
        var v2g = false
        var notPoi = false
        var actionTextString: String? = null
        // Mask 0x540400 is full rebind, station, connector or the isLongEvse flow.
        // Connector-derived locals are computed only when one of these changed.
        if ((dirtyFlags and 0x540400L) != 0L) {
            val connectorFlags = dirtyFlags and 0x440000L
            if (connectorFlags != 0L) {
                var type: String? = null
                var gst = false
                var evseId = 0
                if (connector != null) {
                    // A null connector leaves hideEvseId false, so the connector status view stays
                    // visible.
                    hideEvseId = connector.provider == "Poi"
                    rfidDisclaimerVisible = connector.rfidChargeOnlyDisclaimerVisible
                    type = connector.type
                    gst = connector.gst
                    evseId = connector.evseId
                }
                if (connectorFlags != 0L) {
                    // Records in the local flags which branch gst took, the same way the other
                    // derived cases are recorded below.
                    dirtyFlags = dirtyFlags or if (gst) 281474976710656L else 140737488355328L
                }
                notPoi = !hideEvseId
                typeDrawable = com.bumptech.glide.e_2.s(e.context, type)
                actionTextString = if (gst) {
                    actionText.resources.getString(2132018193)
                } else {
                    actionText.resources.getString(2132018194)
                }
                // The numeric evseId becomes its decimal text, for example 7 becomes "7". With no
                // connector it stays 0 and shows "0".
                evseIdText = "" + evseId
            }
            // A null connector counts as not V2G, which hides actionsLayout and lets the
            // current-type title be considered.
            v2g = if (connector != null) connector.v2g else false
            notV2g = !v2g
            if ((dirtyFlags and 0x540400L) != 0L) {
                // Bit 0x400000000 marks notV2g. It is tested later before showCurrentType is
                // derived from textVisible.
                dirtyFlags = dirtyFlags or if (notV2g) 0x400000000L else 0x200000000L
            }
        }
        var iconRotation = 0.0f
        var spacerVisible = false
        var actionAvailable = false
        var expandedIconRes = 0
        var expandedColorRes = 0
        var labelColorRes = 0
        var labelIconRes = 0
        var hasExpandedText = false
        var statusAnimation: Animation? = null
        var expandedSubTitle: CharSequence? = null
        var statusTextValue: String? = null
        var iconVisible: Boolean? = null
        var openingTextValue: String? = null
        var expanded = false
        var availableColor = 0
        var availableBackground: Drawable? = null
        var cells: List<*>? = null
        var priceLabel: String? = null
        var backgroundRes = 0
        var textVisible = false
        var expandedTitle: CharSequence? = null
        var labelName: String? = null
        var contentAlpha = 0.0f
        var distanceFlow: Yb.E_2<*>? = null
        var distance: String? = null
        var infoAlpha = 0.0f
        var textVisibleValue: Boolean? = null
        // Mask 0x57fff7 is every station flow bit except 0x8, plus connector, station and full
        // rebind.
        if ((dirtyFlags and 0x57fff7L) != 0L) {
            if ((dirtyFlags and 0x500001L) != 0L) {
                // Each block below reads one station flow, passes it to Y.p_2.g with the local id
                // that s uses for it, and keeps its current value. A null station yields null
                // values.
                distanceFlow = station?.evsePrefix
                Y.p_2.g(this, 0, distanceFlow)
                distance = distanceFlow?.value as String?
            }
            if ((dirtyFlags and 0x500002L) != 0L) {
                val iconVisibleFlow = station?.expandButtonVisible
                Y.p_2.g(this, 1, iconVisibleFlow)
                iconVisible = iconVisibleFlow?.value as Boolean?
            }
            if ((dirtyFlags and 0x500004L) != 0L) {
                val statusTextFlow = station?.shortEvse
                Y.p_2.g(this, 2, statusTextFlow)
                statusTextValue = statusTextFlow?.value as String?
            }
            if ((dirtyFlags and 0x500010L) != 0L) {
                val openingTextFlow = station?.longEvse
                Y.p_2.g(this, 4, openingTextFlow)
                openingTextValue = openingTextFlow?.value as String?
            }
            if ((dirtyFlags and 0x500040L) != 0L) {
                val expandedFlow = station?.expanded
                Y.p_2.g(this, 6, expandedFlow)
                // The raw Boolean goes through Y.n_2.w before reaching setExpanded. The same
                // pattern is used for the other Boolean flows below.
                expanded = Y.n_2.w(expandedFlow?.value as Boolean?)
            }
            if ((dirtyFlags and 0x500080L) != 0L) {
                val infoAlphaFlow = station?.stateAlpha
                Y.p_2.g(this, 7, infoAlphaFlow)
                val alpha = infoAlphaFlow?.value as Float?
                infoAlpha = if (alpha != null) alpha else 0.0f
            }
            val availableFlags = dirtyFlags and 0x500100L
            if (availableFlags != 0L) {
                val availableFlow = station?.isOperative
                Y.p_2.g(this, 8, availableFlow)
                val available = Y.n_2.w(availableFlow?.value as Boolean?)
                if (availableFlags != 0L) {
                    // Records the availability branch in the local flags. The color and background
                    // below are picked directly from available.
                    dirtyFlags = dirtyFlags or if (available) 70373039144960L else 35186519572480L
                }
                availableBackground = com.bumptech.glide.c_2.g(addressText.context, if (available) 2131232694 else 2131232693)
                availableColor = if (available) {
                    Y.n_2.k(addressText, 2131100924)
                } else {
                    Y.n_2.k(addressText, 2131100959)
                }
            }
            val spacerFlags = dirtyFlags and 0x500200L
            if (spacerFlags != 0L) {
                val spacerEnabledFlow = station?.separatorVisible
                Y.p_2.g(this, 9, spacerEnabledFlow)
                val spacerEnabled = Y.n_2.w(spacerEnabledFlow?.value as Boolean?)
                if (spacerFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (spacerEnabled) 268435456L else 134217728L
                }
                // Example: separatorVisible true with that resource boolean false gives a visible
                // spacer. If either condition fails, the spacer is gone.
                spacerVisible = spacerEnabled && !spacer.resources.getBoolean(2131034180)
            }
            // Mask 0x540401 adds the distance bit to the connector mask, because both the distance
            // visibility and the evse-id hiding depend on isLongEvse.
            if ((dirtyFlags and 0x540401L) != 0L) {
                val textVisibleFlow = station?.isLongEvse
                Y.p_2.g(this, 10, textVisibleFlow)
                textVisibleValue = textVisibleFlow?.value as Boolean?
                textVisible = Y.n_2.w(textVisibleValue)
                if ((dirtyFlags and 0x500401L) != 0L) {
                    // Bit 0x1000000000 marks textVisible true. It is the only case where the
                    // distance text is made visible below.
                    dirtyFlags = dirtyFlags or if (textVisible) 0x1000000000L else 0x800000000L
                }
                if ((dirtyFlags and 0x540400L) != 0L) {
                    // Bit 0x20000000000 marks textVisible false. Only then is the Poi check on the
                    // connector repeated further down.
                    dirtyFlags = dirtyFlags or if (textVisible) 0x40000000000L else 0x20000000000L
                }
            }
            val actionFlags = dirtyFlags and 0x500820L
            if (actionFlags != 0L) {
                val actionAvailableFlow = station?.expandButtonEnabled
                Y.p_2.g(this, 11, actionAvailableFlow)
                actionAvailable = Y.n_2.w(actionAvailableFlow?.value as Boolean?)
                if (actionFlags != 0L) {
                    // Bit 0x4000000 marks an enabled expand button. Only then is
                    // shouldShowExtraInfo read.
                    dirtyFlags = dirtyFlags or if (actionAvailable) 0x4000000L else 0x2000000L
                }
            }
            if ((dirtyFlags and 0x501000L) != 0L) {
                val cellsFlow = station?.currentTariffCells
                Y.p_2.g(this, 12, cellsFlow)
                cells = cellsFlow?.value as List<*>?
            }
            if ((dirtyFlags and 0x502000L) != 0L) {
                val priceLabelFlow = station?.evseLabel
                Y.p_2.g(this, 13, priceLabelFlow)
                priceLabel = priceLabelFlow?.value as String?
            }
            if ((dirtyFlags and 0x504000L) != 0L) {
                val contentAlphaFlow = station?.evseAlpha
                Y.p_2.g(this, 14, contentAlphaFlow)
                val alpha = contentAlphaFlow?.value as Float?
                contentAlpha = if (alpha != null) alpha else 0.0f
            }
            if ((dirtyFlags and 0x508000L) != 0L) {
                val backgroundResFlow = station?.background
                Y.p_2.g(this, 15, backgroundResFlow)
                backgroundRes = Y.n_2.v(backgroundResFlow?.value as Int?)
            }
            val rotationFlags = dirtyFlags and 0x510000L
            if (rotationFlags != 0L) {
                val iconRotatedFlow: kotlinx.coroutines.flow.t_2<*>? = station?.expandRequested
                Y.p_2.g(this, 16, iconRotatedFlow)
                val iconRotated = Y.n_2.w(iconRotatedFlow?.value as Boolean?)
                if (rotationFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (iconRotated) 16777216L else 8388608L
                }
                // The icon turns 180 degrees while expandRequested is true and returns to 0
                // otherwise.
                if (iconRotated) {
                    iconRotation = 180.0f
                }
            }
            val statusFlags = dirtyFlags and 0x520000L
            // Status values stay 0 or null when operativeStatus is null, which clears the panel
            // texts and the status icon.
            if (statusFlags != 0L) {
                val operativeStatusFlow = station?.operativeStatus
                Y.p_2.g(this, 17, operativeStatusFlow)
                val operativeStatus = operativeStatusFlow?.value as OperativeStatusDisplayable?
                var applyAnimation = false
                if (operativeStatus != null) {
                    labelName = operativeStatus.labelName
                    expandedIconRes = operativeStatus.expandedIconRes
                    expandedColorRes = operativeStatus.expandedColorRes
                    labelColorRes = operativeStatus.labelColorRes
                    expandedSubTitle = operativeStatus.expandedSubTitle
                    labelIconRes = operativeStatus.labelIconRes
                    val title = operativeStatus.expandedTitle
                    // Example: a blank title with subtitle "x" gives true. Both blank or both null
                    // gives false and hides the panel's view e.
                    if (title == null || title.isBlank()) {
                        val subTitle = operativeStatus.expandedSubTitle
                        hasExpandedText = !(subTitle == null || subTitle.isBlank())
                    } else {
                        hasExpandedText = true
                    }
                    expandedTitle = operativeStatus.expandedTitle
                    applyAnimation = operativeStatus.applyAnimation
                }
                if (statusFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (applyAnimation) 1073741824L else 536870912L
                }
                // A null animation is passed on when applyAnimation is false, so a previous
                // animation is replaced.
                statusAnimation = if (applyAnimation) AnimationUtils.loadAnimation(e.context, 2130772022) else null
            }
        }
        var collapsedListener: ActionCallback? = null
        var forceCollapsed: Boolean? = null
        // Mask 0x600008 is full rebind, fragment or the cpo flow. The flow value is passed as is,
        // and null is allowed.
        if ((dirtyFlags and 0x600008L) != 0L) {
            val cpoSupportedFlow: kotlinx.coroutines.flow.t_2<*>? = fragment?.isCpoSupportedFlow
            Y.p_2.g(this, 3, cpoSupportedFlow)
            forceCollapsed = cpoSupportedFlow?.value as Boolean?
            if ((dirtyFlags and 0x600000L) != 0L && fragment != null) {
                // The cached listener is reused and only its target is replaced, so
                // connectorStatus receives a wrapper that always reaches the latest fragment.
                var listener = collapsedModeListener
                if (listener == null) {
                    listener = ActionCallback()
                    collapsedModeListener = listener
                }
                listener.target = fragment
                collapsedListener = listener
            }
        }
        // This runs only when textVisible was false. It recomputes the Poi check that the
        // connector block already made.
        if ((dirtyFlags and 0x20000000000L) != 0L && connector != null) {
            hideEvseId = connector.provider == "Poi"
        }
        var distanceVisible = false
        // Example: isLongEvse true with evsePrefix "AB" makes the distance visible. A null prefix
        // keeps it hidden.
        if ((dirtyFlags and 0x1000000000L) != 0L) {
            if (station != null) {
                distanceFlow = station.evsePrefix
            }
            Y.p_2.g(this, 0, distanceFlow)
            if (distanceFlow != null) {
                distance = distanceFlow.value as String?
            }
            distanceVisible = distance != null
        }
        var showCurrentType = false
        // The current type can show only when the connector is not V2G and the long-evse text is
        // hidden.
        if ((dirtyFlags and 0x400000000L) != 0L) {
            showCurrentType = !textVisible
        }
        var actionTextVisible = false
        if ((dirtyFlags and 0x4000000L) != 0L) {
            val showActionFlow = station?.shouldShowExtraInfo
            Y.p_2.g(this, 5, showActionFlow)
            // The action text shows only when the extra-info flag is false. A null flag also
            // counts as false.
            actionTextVisible = !Y.n_2.w(showActionFlow?.value as Boolean?)
        }
        // Example: expand button disabled gives hidden text whatever the extra-info flag says.
        if ((dirtyFlags and 0x500820L) == 0L || !actionAvailable) {
            actionTextVisible = false
        }
        val connectorFlags = dirtyFlags and 0x540400L
        if (connectorFlags != 0L) {
            // Combined rule: showCurrentType = notV2g and not textVisible. hideEvseId = provider
            // is "Poi" or textVisible.
            if (!notV2g) {
                showCurrentType = false
            }
            if (textVisible) {
                hideEvseId = true
            }
            if (connectorFlags != 0L) {
                // Bit 0x100000000000 marks showCurrentType. Only then is the connector's
                // currentType compared with "DC".
                dirtyFlags = dirtyFlags or if (showCurrentType) 0x100000000000L else 0x80000000000L
            }
            if ((dirtyFlags and 0x540400L) != 0L) {
                // Bit 0x2000000000 marks a shown evse id. Only then is firstConnector consulted.
                dirtyFlags = dirtyFlags or if (hideEvseId) 0x4000000000L else 0x2000000000L
            }
        } else {
            // When none of these sources changed, the visibility values are not written, so the
            // defaults here are never applied.
            showCurrentType = false
            hideEvseId = false
        }
        // Even with a prefix present, the distance text is gone unless isLongEvse is true.
        if ((dirtyFlags and 0x500401L) == 0L || !textVisible) {
            distanceVisible = false
        }
        val firstConnectorFlags = dirtyFlags and 0x2000000000L
        var evseVisibility = 0
        if (firstConnectorFlags != 0L) {
            val firstConnector = if (connector != null) connector.firstConnector else false
            if (firstConnectorFlags != 0L) {
                dirtyFlags = dirtyFlags or if (firstConnector) 1099511627776L else 549755813888L
            }
            // Uses View visibility constants: 0 is visible and 4 is invisible. A first connector
            // shows its evse id, and later connectors keep the space but hide the text.
            evseVisibility = if (!firstConnector) 4 else 0
        }
        var isDc = false
        if ((dirtyFlags and 0x100000000000L) != 0L && connector != null) {
            isDc = connector.currentType == "DC"
        }
        val visibilityFlags = dirtyFlags and 0x540400L
        var titleVisible = false
        var addressVisibility = 0
        if (visibilityFlags != 0L) {
            // Example: a DC, non-V2G connector with textVisible false shows the title. An AC
            // connector, a V2G connector or a visible long text hides it.
            titleVisible = if (showCurrentType) isDc else false
            // 8 is View.GONE. It wins over evseVisibility for Poi providers and whenever the
            // long-evse text is shown.
            addressVisibility = if (hideEvseId) 8 else evseVisibility
        }
        if ((dirtyFlags and 0x504000L) != 0L && Y.n_2.n >= 11) {
            title.setAlpha(contentAlpha)
            photo.setAlpha(contentAlpha)
            addressText.setAlpha(contentAlpha)
            powerText.setAlpha(contentAlpha)
            priceText.setAlpha(contentAlpha)
            actionText.setAlpha(contentAlpha)
            connectorList.setAlpha(contentAlpha)
        }
        // Both visibility values come from the same connector, station and isLongEvse mask, so
        // they are always written together.
        if (visibilityFlags != 0L) {
            title.setVisibleOrGone(titleVisible
            )
            addressText.setVisibility(addressVisibility)
        }
        if ((dirtyFlags and 0x510000L) != 0L && Y.n_2.n >= 11) {
            icon.setRotation(iconRotation)
        }
        if ((dirtyFlags and 0x500002L) != 0L) {
            icon.setVisibleOrInvisible(iconVisible
            )
        }
        if ((dirtyFlags and 0x500040L) != 0L) {
            expandableSection.setExpanded(expanded
            )
        }
        // The connector block writes the type image, the evse id, the disclaimer, the gst string,
        // the status view and the V2G actions together. A connector change or a full rebind
        // refreshes all of them.
        if ((0x440000L and dirtyFlags) != 0L) {
            photo.setImageDrawable(typeDrawable)
            Vb.J_2.r(
                addressText,
                evseIdText
            )
            statusLabel.setVisibleOrGone(rfidDisclaimerVisible
            )
            Vb.J_2.r(
                actionText,
                actionTextString
            )
            // The status view is hidden for Poi providers. It stays visible with no connector,
            // because notPoi is then true.
            connectorStatus.setVisibleOrGone(notPoi
            )
            actionsLayout.setVisibleOrGone(v2g
            )
        }
        if ((dirtyFlags and 0x500100L) != 0L) {
            addressText.setBackground(availableBackground)
            addressText.setTextColor(availableColor)
        }
        if ((dirtyFlags and 0x502000L) != 0L) {
            Vb.J_2.r(
                priceText,
                priceLabel
            )
        }
        if ((dirtyFlags and 0x500080L) != 0L && Y.n_2.n >= 11) {
            openingText.setAlpha(infoAlpha)
            distanceText.setAlpha(infoAlpha)
            statusText.setAlpha(infoAlpha)
        }
        if ((dirtyFlags and 0x500010L) != 0L) {
            Vb.J_2.r(
                openingText,
                openingTextValue
            )
        }
        // The opening and status texts share the raw isLongEvse value. A null value is handed to
        // setVisibleOrGone as is.
        if ((0x500400L and dirtyFlags) != 0L) {
            openingText.setVisibleOrGone(textVisibleValue
            )
            statusText.setVisibleOrGone(textVisibleValue
            )
        }
        if ((dirtyFlags and 0x500001L) != 0L) {
            Vb.J_2.r(
                distanceText,
                distance
            )
        }
        if ((dirtyFlags and 0x500401L) != 0L) {
            distanceText.setVisibleOrGone(distanceVisible
            )
        }
        if ((dirtyFlags and 0x500004L) != 0L) {
            Vb.J_2.r(
                statusText,
                statusTextValue
            )
        }
        // These run only on a full rebind, because neither the listener nor the text depends on
        // any bound source.
        if ((0x400000L and dirtyFlags) != 0L) {
            constraintRoot.setOnClickListener(clickListener7)
            infoText.setText(infoText.getResources().getString(2132018701))
        }
        if ((dirtyFlags and 0x508000L) != 0L) {
            constraintRoot.setBackgroundResource(backgroundRes)
        }
        if ((dirtyFlags and 0x500200L) != 0L) {
            spacer.setVisibleOrGone(spacerVisible
            )
        }
        // All expanded-panel and status-label values come from one operativeStatus read, so they
        // are written together.
        if ((dirtyFlags and 0x520000L) != 0L) {
            connectorPanel.setTitleColor(expandedColorRes)
            connectorPanel.setSubtitleColor(expandedIconRes)
            connectorPanel.setTitleText(expandedTitle)
            connectorPanel.setSubtitleText(expandedSubTitle)
            connectorPanel.e.setVisibleOrGone(hasExpandedText
            )
            connectorStatus.setIcon(labelIconRes)
            connectorStatus.setIconAnimation(statusAnimation)
            connectorStatus.setLabelColor(labelColorRes)
            connectorStatus.setText(labelName)
        }
        if ((dirtyFlags and 0x500820L) != 0L) {
            actionText.setVisibleOrGone(actionTextVisible
            )
        }
        // A null adapter leaves the current adapter on connectorList in place instead of clearing
        // it.
        if ((0x480000L and dirtyFlags) != 0L) {
            val view: CommonRecyclerView = connectorList
            if (adapter != null) {
                view.setAdapter(adapter)
            }
        }
        if ((dirtyFlags and 0x501000L) != 0L) {
            // The cells list is cast unchecked. A null list is passed through to setCells.
            BinderAdapter.setCells(connectorList, cells as List<BinderCell>?)
        }
        if ((dirtyFlags and 0x600008L) != 0L) {
            connectorStatus.setForceCollapsedMode(forceCollapsed)
        }
        if ((dirtyFlags and 0x600000L) != 0L) {
            // A null listener clears the callback. Otherwise a lambda forwards to the cached
            // listener.
            connectorStatus.onSwitchedToCollapsedMode = collapsedListener?.let { listener -> { listener.invoke() } }
        }
        // Runs on every pass, including passes where none of this binding's bits were set.
        connectorPanel.h()
    }

    // Reports whether this binding or the included panel still has changes to apply.
    override fun m(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending changes in the included panel count as pending for this binding too.
        if (connectorPanel.m()) {
            return true
        }
        return false
    }

    // Marks everything dirty, including the included panel, and schedules a rebind.
    override fun o() {
        synchronized(this) {
            // Every mask used in g contains 0x400000, so this value alone makes the next pass
            // rewrite every view and rebuild the derived values.
            mDirtyFlags = 4194304L
        }
        connectorPanel.o()
        u()
    }

    // Called when an observed flow changes; sets the matching dirty bit.
    override fun s(
        localFieldId: Int,
        fieldId: Int,
        any: Any?
    ): Boolean {
        // Each localFieldId matches the id g passes with that flow, for example 0 for evsePrefix
        // and 17 for operativeStatus. Unknown ids report no change.
        when (localFieldId) {
            0 -> return onFieldChangeDistance(any as Yb.E_2<*>?, fieldId)
            1 -> return onFieldChangeIconVisible(any as Yb.E_2<*>?, fieldId)
            2 -> return onFieldChangeStatusText(any as Yb.E_2<*>?, fieldId)
            3 -> return onFieldChangeFragmentIsCpoSupportedFlow(any as Yb.u_2<*>?, fieldId)
            4 -> return onFieldChangeOpeningText(any as Yb.E_2<*>?, fieldId)
            5 -> return onFieldChangeStationShowAction(any as Yb.E_2<*>?, fieldId)
            6 -> return onFieldChangeStationExpanded(any as Yb.E_2<*>?, fieldId)
            7 -> return onFieldChangeStationInfoAlpha(any as Yb.E_2<*>?, fieldId)
            8 -> return onFieldChangeStationAvailable(any as Yb.E_2<*>?, fieldId)
            9 -> return onFieldChangeStationSpacerEnabled(any as Yb.E_2<*>?, fieldId)
            10 -> return onFieldChangeStationTextVisible(any as Yb.E_2<*>?, fieldId)
            11 -> return onFieldChangeStationActionAvailable(any as Yb.E_2<*>?, fieldId)
            12 -> return onFieldChangeStationCells(any as Yb.E_2<*>?, fieldId)
            13 -> return onFieldChangeStationPriceLabel(any as Yb.E_2<*>?, fieldId)
            14 -> return onFieldChangeStationContentAlpha(any as Yb.E_2<*>?, fieldId)
            15 -> return onFieldChangeStationBackgroundRes(any as Yb.E_2<*>?, fieldId)
            16 -> return onFieldChangeStationIconRotated(any as Yb.u_2<*>?, fieldId)
            17 -> return onFieldChangeStationOperativeStatus(any as Yb.E_2<*>?, fieldId)
        }
        return false
    }

    /**
     * The included panel receives the same lifecycle owner as this binding.
     */
    override fun y(
        lifecycleOwner: androidx.lifecycle.y_2?
    ) {
        super.y(lifecycleOwner)
        connectorPanel.y(lifecycleOwner)
    }

    private fun onFieldChangeDistance(
        contenedor: Yb.E_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Only fieldId 0 counts as a change. Bit 0x1 feeds the masks for the distance text and its
        // visibility.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeIconVisible(
        contenedor: Yb.E_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Bit 0x2 feeds only the icon visibility.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeStatusText(
        contenedor: Yb.E_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Bit 0x4 refreshes only the status text.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeFragmentIsCpoSupportedFlow(
        contenedor: Yb.u_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Bit 0x8 feeds mask 0x600008, which sets the forced collapsed mode on connectorStatus.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeOpeningText(
        contenedor: Yb.E_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Bit 0x10 refreshes only the opening text.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeStationShowAction(
        contenedor: Yb.E_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Bit 0x20 is in mask 0x500820, so it rereads the enabled flag before shouldShowExtraInfo.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeStationExpanded(
        contenedor: Yb.E_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Bit 0x40 feeds only setExpanded on the expandable section.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeStationInfoAlpha(
        contenedor: Yb.E_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Bit 0x80 sets the alpha of the opening, distance and status texts.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeStationAvailable(
        contenedor: Yb.E_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Bit 0x100 refreshes the background and text color of addressText.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeStationSpacerEnabled(
        contenedor: Yb.E_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Bit 0x200 feeds only the spacer visibility.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeStationTextVisible(
        contenedor: Yb.E_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Bit 0x400 is in the connector, distance and text-visibility masks, so one change reruns
        // all three derivations.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeStationActionAvailable(
        contenedor: Yb.E_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Bit 0x800 feeds the action text visibility.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeStationCells(
        contenedor: Yb.E_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Bit 0x1000 passes new cells to connectorList.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeStationPriceLabel(
        contenedor: Yb.E_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Bit 0x2000 refreshes only the price text.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeStationContentAlpha(
        contenedor: Yb.E_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Bit 0x4000 sets the alpha of seven views at once.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeStationBackgroundRes(
        contenedor: Yb.E_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Bit 0x8000 sets the background resource of constraintRoot.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeStationIconRotated(
        contenedor: Yb.u_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Bit 0x10000 feeds only the icon rotation.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        }
        return false
    }

    private fun onFieldChangeStationOperativeStatus(
        contenedor: Yb.E_2<*>?,
        callbackArg_0: Int
    ): Boolean {
        // Bit 0x20000 refreshes the expanded panel and the status label together.
        if (callbackArg_0 == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000L
            }
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val includedLayouts: a1.t_2 = a1.t_2(21)

        @JvmField
        val viewIds: SparseIntArray

        init {
            val intArray = intArrayOf(2131558715)
            // Index 15 is the LinearLayout set up in init and 19 the index read as connectorPanel.
            // The three arrays are aligned element by element.
            includedLayouts.N(15, intArrayOf(19), intArray, arrayOf("panel_connector_expanded_status"))
            viewIds = SparseIntArray()
            // Index 20 is the one cast to Barrier in init.
            viewIds.put(2131362134, 20)
        }
    }
}
