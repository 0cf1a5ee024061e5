package tariffs.weakly.ui

import adapters.EmptyBindAction
import androidx.lifecycle.ViewModelProvider
import app.databinding.WeeklyTariffBinding
import app.ui.decoration.LinearEdgeSpacingDecoration
import app.ui3.BasePresenterFragment
import com.bumptech.glide.e_2
import fi.melranex.features.tariffs.weakly.cells.TariffsCell
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsViewModel
import lists.binderAdapter
import spacing.addSpacing
import java.time.DayOfWeek

class WeeklyTariffsFragment :
    BasePresenterFragment<WeeklyTariffBinding>(2131558772) {

    /**
     * Scoped to this fragment instance, so sibling fragments do not share it.
     */
    private val viewModel: WeaklyTariffsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[WeaklyTariffsViewModel::class.java]
    }

    override fun onPresenterReady(binding: WeeklyTariffBinding) {
        with(binding) {
            this.viewModel = this@WeeklyTariffsFragment.viewModel
            // Requires a DayOfWeek argument under "dayOfWeekKey"; if it is absent, the cast
            // throws.
            this.dayOfWeek = arguments?.getSerializable("dayOfWeekKey") as DayOfWeek

            val adapter = recycler.binderAdapter()
            // Cells bound by this adapter see the same view model as the layout.
            adapter.setVariable(146, this@WeeklyTariffsFragment.viewModel)
            adapter.registerCell(2131558466, TariffsCell::class.java, EmptyBindAction)
            recycler.addSpacing(
                e_2.c(this@WeeklyTariffsFragment, 2131166100),
                LinearEdgeSpacingDecoration(dimension(2131166105), dimension(2131166100))
            )
        }
    }
}
