package fi.melranex.ui.base.layoutfeature

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.databinding.BottomNavBinding
import app.databinding.ButtonPairBinding
import app.databinding.ConstraintTextBinding
import app.listeners2.ClickHandler
import app.databinding.ToggleRowBinding
import app.listeners2.ToolbarController
import fi.melranex.R
import fi.melranex.refactor.ui.attachable.NavigationViewModel
import kotlinx.coroutines.launch
import listeners.InfoDialogListener

/**
 * Builds the view of a screen that has a layout mode: the toolbar row that the screen's
 * [ToolbarController] drives, above the screen's own content. The toolbar stays bound until the
 * screen releases its mode.
 */
open class LayoutFeature {

    /** The bottom navigation of the screen built last; null until a screen is built. */
    var listener: LayoutFeatureListener? = null

    private val controllers = HashMap<Int, ToolbarController>()

    /** Set by the map screen: its content is inflated by the screen itself. */
    var shouldInflate = false

    /** What the buttons of the map screen's two info dialogs call. */
    var melranexImpactInfoCallback: InfoDialogListener? = null
    var melranexInfoDialogCallback: InfoDialogListener? = null

    /** The map screen's two info dialogs under its content, hidden until the screen shows them. */
    var impactInfo: ConstraintTextBinding? = null
    var co2CashbackInfo: ButtonPairBinding? = null

    @Suppress("UNUSED_PARAMETER")
    fun createView(
        vm: NavigationViewModel,
        attachable: Any?,
        listener: LayoutFeatureListener?,
        controller: ToolbarController,
        inflater: LayoutInflater,
        container: ViewGroup?,
        layoutId: Int,
        superViewCreator: () -> View?,
    ): View {
        this.listener = listener
        val toolbar = DataBindingUtil.inflate<ToggleRowBinding>(inflater, R.layout.layout_feature_toolbar, null, false)
        controller.binding = toolbar
        // The toolbar's back arrow (showNavigationButton) goes back through the screen's navigator, unless the screen sets its own start action.
        controller.startAction = { vm.viewModelScope.launch { vm.navigateUp() } }
        toolbar.firstLabel.setOnClickListener(controller)
        toolbar.secondButton.setOnClickListener(controller)
        toolbar.firstButton.setOnClickListener(controller)
        controllers[layoutId] = controller
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            superViewCreator()?.let { addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)) }
            if (shouldInflate) addInfoDialogs(inflater, this)
            // The tab screens (modes 2 and 3) show the bottom navigation under their content.
            if (layoutId >= 2) {
                val bottomNav = DataBindingUtil.inflate<BottomNavBinding>(inflater, R.layout.layout_feature_bottom_navigation, this, false)
                addView(bottomNav.root)
                listener?.binding = LayoutFeatureListener.NavigationBinding(bottomNav.navigationView!!)
                // The tab shown is the one highlighted: the item of its destination, or of the tab's graph that holds it. The
                // controller is the container's host's own: a nested host (Receipts) marks the container with its controller
                // until its view goes, after the screen that back shows again is built.
                generateSequence(NavHostFragment.findNavController(container!!.findFragment()).currentDestination) { it.parent }
                    .firstNotNullOfOrNull { bottomNav.navigationView!!.menu.findItem(it.id) }?.isChecked = true
            }
        }
    }

    /** The impact dialog's bar and the CO2 cashback dialog's buttons call the callbacks that the map screen set. */
    private fun addInfoDialogs(inflater: LayoutInflater, parent: LinearLayout) {
        val impact = DataBindingUtil.inflate<ConstraintTextBinding>(inflater, R.layout.layout_melranex_impact, parent, false)
        impact.viewModel.setOnClickCallback { melranexImpactInfoCallback?.onButtonClicked() }
        val cashback = DataBindingUtil.inflate<ButtonPairBinding>(inflater, R.layout.layout_melranex_co_cashback, parent, false)
        cashback.firstButton.setOnClickListener { melranexInfoDialogCallback?.onButtonClicked() }
        cashback.secondButton.setOnClickListener(ClickHandler(this, 0))
        cashback.panel.setOnClickListener(ClickHandler(this, 1))
        for (dialog in listOf(impact.root, cashback.root)) {
            dialog.visibility = View.GONE
            parent.addView(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        impactInfo = impact
        co2CashbackInfo = cashback
    }

    fun create(
        vm: NavigationViewModel,
        attachable: Any?,
        listener: LayoutFeatureListener?,
        controller: ToolbarController,
        inflater: LayoutInflater,
        container: ViewGroup?,
        layoutId: Int,
        superViewCreator: () -> View?,
    ): View = createView(vm, attachable, listener, controller, inflater, container, layoutId, superViewCreator)

    /** Unbinds the toolbar of the screen built for [layoutId]. */
    fun release(layoutId: Int) {
        controllers.remove(layoutId)?.binding = null
    }

    fun detach(layoutId: Int) = release(layoutId)

    /** Marks the bottom navigation's item [itemId] as the shown tab, without navigating. */
    fun setSelectedItem(itemId: Int) {
        listener?.binding?.navigationView?.menu?.findItem(itemId)?.isChecked = true
    }
}
