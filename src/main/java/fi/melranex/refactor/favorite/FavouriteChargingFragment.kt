/*
 * Builds the favourites screen: onCreateView inflates its binding without attaching it to the
 * container, then returns whatever the base fragment's onCreateView yields.
 */
package fi.melranex.refactor.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.FavoritesBinding
import app.favorite.FavouriteChargingViewModel
import ui.base.BaseBindingFragment

class FavouriteChargingFragment :
    BaseBindingFragment<FavoritesBinding, FavouriteChargingViewModel>() {

    /**
     * Created on first access without locking, so it must only be read on the main thread; the
     * provider keeps it in this fragment's own store, so it outlives configuration changes.
     */
    private val viewModel: FavouriteChargingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[FavouriteChargingViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FavoritesBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
