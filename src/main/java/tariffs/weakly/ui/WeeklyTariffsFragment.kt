/*
 * Shows one weekday's tariff cells in a list. It takes the shared view model from its parent sheet
 * and the day from its arguments, hands both to the data binding, then registers the view model
 * and the TariffsCell binder with the list's adapter and adds spacing. The parent must be a
 * WeaklyTariffsBottomSheet, or the lazy cast throws on first use.
 */
package tariffs.weakly.ui

import adapters.EmptyBindAction
import app.databinding.WeeklyTariffBinding
import app.ui.decoration.LinearEdgeSpacingDecoration
import app.ui3.BasePresenterFragment
import com.bumptech.glide.e_2
import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsBottomSheet
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsViewModel
import adapters.binderAdapter
import recycler.setupDecorations as addSpacing
import java.time.DayOfWeek

class WeeklyTariffsFragment :
    BasePresenterFragment<WeeklyTariffBinding>(2131558772) {

    /** The sheet's view model, whose cells each day's page shows. */
    private val viewModel: WeaklyTariffsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (requireParentFragment() as WeaklyTariffsBottomSheet).viewModel
    }

    override fun onPresenterReady(binding: WeeklyTariffBinding) {
        with(binding) {
            setViewModel(this@WeeklyTariffsFragment.viewModel)
            // The day must be in the arguments under "dayOfWeekKey", as DayOfWeekAdapter sets it;
            // if it is missing, the cast of null to DayOfWeek throws.
            setDayOfWeek(arguments?.getSerializable("dayOfWeekKey") as DayOfWeek)

            val adapter = recyclerView.binderAdapter
            // The view model goes into the adapter under key 146, and TariffsCell rows are bound
            // with EmptyBindAction.
            adapter.putWeakValue(146, this@WeeklyTariffsFragment.viewModel)
            adapter.addBinder(2131558466, TariffsCell::class.java, EmptyBindAction)
            recyclerView.addSpacing(
                e_2.c(this@WeeklyTariffsFragment, 2131166100),
                LinearEdgeSpacingDecoration(resources.getDimensionPixelSize(2131166105), resources.getDimensionPixelSize(2131166100))
            )
        }
    }
}
