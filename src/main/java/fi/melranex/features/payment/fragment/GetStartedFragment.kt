/*
 * Builds the get-started sheet bound to the station detail view model, sets up the toolbar from
 * the navigation arguments, and routes every tappable part to the same add-card action.
 */
package fi.melranex.features.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import app.databinding.StationSheetBinding
import fi.melranex.R
import app.navigation3.GetStartedFragmentArgs
import getstarted.StationDetailViewModel
import ui.layout.LayoutFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

open class GetStartedFragment : LayoutFragment(0) {

    private val args: GetStartedFragmentArgs by navArgs()
    private val stationDetailViewModel: StationDetailViewModel by viewModel()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: StationSheetBinding =
            DataBindingUtil.inflate<StationSheetBinding>(layoutInflater, R.layout.get_started_fragment, null, false).apply {
                details = stationDetailViewModel

                toolbar.setValueVisible(args.otpEnabled)
                // The toolbar is enabled when a station id came from the station detail screen, or
                // always when the dev flag resource is true.
                toolbar.setEnabled(args.stationIdFromStationDetailFragment != null || resources.getBoolean(R.bool.is_dev))

                // All five tap targets below call this, so the add-card action changes in this one
                // place.
                fun onAddCard() {
                    stationDetailViewModel.onAddCardClicked()
                }
                footerView.titleClickListener = View.OnClickListener { onAddCard() }
                footerView.labelClickListener = View.OnClickListener { onAddCard() }
                // This reuses the listener set on the line above, so it must stay after that line.
                stickyHeader.setClickListener(footerView.labelClickListener)
                toolbar.labelClickListener = View.OnClickListener { onAddCard() }
                photo.setOnClickListener { onAddCard() }
            }
        return binding.root
    }
}
