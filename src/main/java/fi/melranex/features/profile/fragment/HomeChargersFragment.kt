/*
 * Shows the account's home chargers in a list: it sets up the toolbar, binds the view model into
 * the layout and wires the adapter callbacks before the first load. The view model's devicesState
 * drives the adapter. A ready state fills it, reboot states leave it alone, and any other state
 * empties it. Data is refreshed both when the view is built and on every start.
 */
package fi.melranex.features.profile.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.observeViewLifecycle
import chargehistory.AccountDeviceListAdapter
import chargehistory.HomeChargersArgs
import chargehistory.ReadyState
import chargehistory.RebootFailedState
import chargehistory.RebootingState
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileFragmentBaseBinding as ProfileAccountDevicesBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.layout.LayoutFragment

class HomeChargersFragment : LayoutFragment(1) {

    private var binding: ProfileAccountDevicesBinding by observeViewLifecycle()

    val viewModel: ProfileAccountDevicesViewModel by viewModel()

    private val adapter: AccountDeviceListAdapter by inject()

    private val navArgs: HomeChargersArgs by navArgs()

    override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup?): View {
        navigator.apply {
            setBackgroundColor(R.color.colorBackgroundAlt)
            setMessageWithDefaults(getString(R.string.home_chargers_title), true)

            setTextColor(R.color.colorWhite)
            resetStartButtonTint()
            hideView()

            // Toolbar buttons appear only when the navigation argument asks for them; otherwise
            // only the settings above apply.
            if (navArgs.showToolbarButtons) {
                updateStartButtonVisibility()
                showDefaultSecondaryButton()
            }
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.profile_account_devices, container, false)
        // Binding to the view's lifecycle makes the layout's bound values update only while this
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.fab.setOnClickListener {
            viewModel.openHomeSetup()
        }
        binding.recyclerView.adapter = adapter

        // Both callbacks use the same handler type; only the second argument tells the two apart.
        adapter.onDeviceClick = ChargerStationActionHandler(this, 0)
        adapter.onChargeToggle = ChargerStationActionHandler(this, 1)

        // A load starts while the view is built, and onStart calls updateData again; the isLoading
        // guard there drops the second call if the first is still running.
        viewModel.updateData()

        return binding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view: detached here, it keeps no hold on the old list.
        view?.findViewById<RecyclerView>(R.id.profile_fragment_recycler_view)?.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        viewModel.updateData()
    }

    override fun addObservers(launcher: FlowsHandler) {
        launcher.collect({ state ->
            when (state) {
                is ReadyState -> adapter.apply {
                    items = state.data
                    notifyDataSetChanged()
                }
                is RebootingState, is RebootFailedState -> {
                    // do nothing
                }
                else -> adapter.apply {
                    items = null
                    notifyDataSetChanged()
                }
            }
        }, viewModel.devicesState)
    }

}
