package fi.melranex.features.profile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ProfileBinding2
import fi.melranex.R
import fi.melranex.refactor.base.BaseFragment
import java.util.concurrent.atomic.AtomicReference
import org.koin.android.ext.android.get

/**
 * The charge history: a chart of the account's monthly energy or spending, and below it the
 * charges of the month picked on the chart, one row a charge under a header a day.
 */
class ProfileAccountHistoryFragment : BaseFragment() {
    /** What the list shows: the month's rows when Ready, none while Loading or when Empty. */
    enum class States { Loading, Ready, Empty }

    /** The screen's binding once its view exists; the view model reaches the chart through it. */
    val binding = AtomicReference<ProfileBinding2?>()

    val adapter: AccountHistoryAdapter by lazy(AccountHistoryInjectLambda(this))

    fun adapter() = adapter

    val viewModel by lazy {
        ProfileAccountHistoryViewModel(this, get(), get(), requireContext(), get(), get(), get(), get(), get())
    }

    fun viewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ProfileBinding2>(inflater, R.layout.profile_account_history, container, false)
        this.binding.set(binding)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        binding.chart.setOnChartValueSelectedListener(viewModel)
        viewModel.updateData()
        return binding.root
    }
}
