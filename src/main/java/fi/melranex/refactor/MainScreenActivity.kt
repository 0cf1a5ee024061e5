/*
 * Hosts the main screen: it inflates the navigation layout, links the bottom navigation to the nav
 * host's controller and sets up a bottom sheet on the fragment container. A destination listener
 * gets the sheet behavior so it can track screen changes. After layout, the sheet collapses once
 * the view model reports the Partially move option.
 */
package fi.melranex.refactor

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.j_2
import fi.melranex.R
import app.databinding.NavigationBinding
import fi.melranex.refactor.navigation.CommonNavHostFragment
import fi.melranex.ui.base.BaseActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ui.base.BottomBarVisibilityListener
import mainscreen.MainScreenViewModel
import kotlin.LazyThreadSafetyMode

class MainScreenActivity : BaseActivity() {
    val binding by lazy {
        NavigationBinding.inflate(layoutInflater)
    }

    private val viewModel: MainScreenViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[MainScreenViewModel::class.java]
    }
    private val bottomSheetCallback = j_2(this, 3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing fragment or one of another type makes this cast throw.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.main_nav_view) as CommonNavHostFragment
        val navController = navHostFragment.navController

        val bottomSheet = BottomSheetBehavior.from(binding.fragmentContainer)
        // SAVE_ALL keeps all of the sheet's settings across recreation.
        bottomSheet.saveFlags = BottomSheetBehavior.SAVE_ALL
        bottomSheet.addBottomSheetCallback(bottomSheetCallback)
        // Posting runs the state change only after this layout is attached.
        binding.root.post {
            viewModel.launch {
                // first suspends until a MoveOptions.All mode arrives, acting on that single
                // value.
                val bottomSheetMode = viewModel.bottomSheetMode.first { it in BottomSheetMode.MoveOptions.All }

                if (bottomSheetMode == BottomSheetMode.MoveOptions.Partially) {
                    bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }

        binding.navigation.setupWithNavController(navController)
        navController.addOnDestinationChangedListener(
            BottomBarVisibilityListener(
                bottomSheetBehavior = bottomSheet,
                activity = this,
            ),
        )

        viewModel.launch {
            viewModel.requestChargeStatus.execute()
        }
    }
}
