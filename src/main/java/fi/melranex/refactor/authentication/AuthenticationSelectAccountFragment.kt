/*
 * Shows the accounts to choose from as a vertical list. The view model is created lazily, the list
 * gets an adapter wired to a click listener, and the view model's UI state stream is handed to a
 * collector that updates this fragment. The binding is inflated once and then reused.
 */
package fi.melranex.refactor.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.c_2
import com.google.android.material.datepicker.k_2
import app.databinding.ListItemBaseBinding
import ui.base.BaseBindingFragment
import app.lambdas.ViewModelInitializer
import app.account.ui2.AccountListAdapter
import kotlin.LazyThreadSafetyMode

@Suppress("unused")
class AuthenticationSelectAccountFragment :
    BaseBindingFragment<ListItemBaseBinding, AuthenticationSelectAccountViewModel>() {
    /**
     * NONE skips locking, so the first read of this property must not race across threads.
     */
    val viewModel: AuthenticationSelectAccountViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, 6)
    )

    override fun initViews() {
        val listView = binding.list
        val listener = AuthenticationSelectAccountClickListener(listView, this)
        val layoutManager = LinearLayoutManager(
            listView.context,
            RecyclerView.VERTICAL,
            false
        )
        listView.layoutManager = layoutManager
        val adapter = AccountListAdapter(listener)
        listView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A binding kept from an earlier view is reused rather than inflated again.
        if (!isBindingInitialized()) {
            binding = ListItemBaseBinding.inflate(inflater, container, false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initData() {
        // Every state the view model emits goes to the collector, and collection is started
        // against viewLifecycleOwner rather than the fragment itself.
        c_2.n(viewLifecycleOwner).c {
            viewModel.uiStateFlow.collect(
                AuthenticationSelectAccountStateCollector(this@AuthenticationSelectAccountFragment)
            )
        }

        binding.button.setOnClickListener(k_2(this, 27))
    }
}
