/*
 * Shows a searchable country list and hands the chosen country to the account form's view model.
 * The countries flow from CountryListViewModel to a CountryAdapter through addObservers, and the
 * search field and clear icon go to the same view model. Taps reach viewModel.onClick only between
 * onResume and onPause, along with the EditAccountViewModel held by the grandparent fragment.
 */
package fi.melranex.features.profile.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.ui.Country
import app.account.ui.CountryAdapter
import fi.melranex.R
import fi.melranex.core.data.FlowsHandler
import app.databinding.SearchBinding as FragmentCountrySelectBinding
import app.ui.helpers.ItemDiffCallback
import app.ui.helpers.observeViewLifecycle
import ui.layout.LayoutFragment
import app.ui2.FieldTextWatcher

open class CountrySelectFragment : LayoutFragment(0) {

    val viewModel by lazy(LazyThreadSafetyMode.NONE) { scope.get<CountryListViewModel>() }
    /**
     * requireParentFragment throws IllegalStateException when there is no parent, so the form's
     * lookup needs this screen nested two fragments deep.
     */
    private val parentHost by lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
    /** The account form's view model, which the host of this screen's graph holds. */
    val editAccountViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(parentHost.requireParentFragment())[EditAccountViewModel::class.java]
    }
    private var binding: FragmentCountrySelectBinding? by observeViewLifecycle()
    @Suppress("UNCHECKED_CAST")
    private val adapter = CountryAdapter(ItemDiffCallback as DiffUtil.ItemCallback<Country>)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_country_select, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setVariable(149, viewModel)

        binding?.recyclerView?.adapter = this.adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.searchField?.addTextChangedListener(FieldTextWatcher(this, 1))
        binding?.icon?.setOnClickListener { viewModel.onClear() }

        return binding?.root
    }

    override fun onDestroyView() {
        // The binding is already cleared when the view's lifecycle ends, before this call.
        view?.let { DataBindingUtil.getBinding<FragmentCountrySelectBinding>(it) }?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        adapter.onItemClick = null
    }

    override fun onResume() {
        super.onResume()
        // The form's view model is looked up lazily, so the grandparent is first resolved on the
        // first tap.
        adapter.onItemClick = { viewModel.onClick(it, editAccountViewModel) }
    }

    override fun addObservers(flows: FlowsHandler) {
        // Each list the countries flow emits is passed to submitList, which diffs it against the
        // shown one through the item callback.
        flows.observe(adapter::submitList, viewModel.countries)
    }
}
