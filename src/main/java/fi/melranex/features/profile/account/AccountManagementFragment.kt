/*
 * Shows the account management screen inside a LayoutFragment. createEmptyView marks the screen
 * ready, styles the navigator and inflates a data-binding layout bound to the view model. The same
 * view model is handed to the product option cells. The swipe refresh and four option buttons
 * forward to that view model, which is created lazily on first access.
 */
package fi.melranex.features.profile.account

import adapters.EmptyBindAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import fi.melranex.BR
import fi.melranex.R
import app.databinding.AccountBinding
import app.ui.helpers.lowerCaseIfEnglish
import app.ui.helpers.observeViewLifecycle
import ui.layout.LayoutFragment
import adapters.binderAdapter
import chargehistory.ViewModelInitializer

open class AccountManagementFragment(mode: Int = 1) : LayoutFragment(mode) {

    /**
     * Kotlin mangles the getter names of internal properties on the JVM, so this fixes the plain
     * name getViewModel for Java and binding callers.
     */
    @get:JvmName("getViewModel")
    internal val viewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelInitializer.initialize<AccountManagementViewModel>(this) }
    private var binding: AccountBinding? by observeViewLifecycle()

    override fun createEmptyView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        markReady()

        navigator.setMessage(getString(R.string.account).lowerCaseIfEnglish(), true, R.color.clr_primary, true)
        navigator.setBackgroundColor(R.color.clr_white)
        navigator.setStartButtonTint(R.color.islamic_green)
        navigator.hideView()

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_management, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.accountItem = viewModel
        binding?.apply {
            // Product option cells get the view model as the accountManagement variable and bind
            // through ProductOptionCell.
            productOptionsList.binderAdapter.apply {
                putWeakValue(BR.accountManagement, viewModel)
                addBinder(R.layout.cell_product_option, ProductOptionCell::class.java, EmptyBindAction)
            }

            swipeRefresh.setOnRefreshListener {
                // The indicator is turned off at once rather than held until the reload ends.
                swipeRefresh.isRefreshing = false
                viewModel.onSwipeRefresh()
            }

            firstOptionButton.setOnClickListener { viewModel.onFirstOptionClicked() }
            secondOptionButton.setOnClickListener { viewModel.onSecondOptionClicked() }
            thirdOptionButton.setOnClickListener { viewModel.onThirdOptionClicked() }
            fourthOptionButton.setOnClickListener { viewModel.onFourthOptionClicked() }
        }

        return binding?.root
    }
}
