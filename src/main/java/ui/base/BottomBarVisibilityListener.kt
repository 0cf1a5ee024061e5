/*
 * Navigation listener that shows the activity's fragment container on the charging session
 * destination and hides it on every other one. It re-checks visibility on each destination change
 * of the NavController it is registered on.
 */
package ui.base

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.bottomsheet.BottomSheetBehavior
import fi.melranex.R
import fi.melranex.refactor.MainScreenActivity

class BottomBarVisibilityListener(bottomSheetBehavior: BottomSheetBehavior<*>,
                                  private val activity: MainScreenActivity
) :  NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Read on every callback, so the activity's binding must exist before navigation starts.
        val bottomSheetContainer = activity.binding.fragmentContainer

        // The bottom sheet is only shown on the charging session screen
        when (destination.id) {
            // Other destinations use GONE, not INVISIBLE, so the container takes no layout space
            // there.
            R.id.chargingSessionFragment -> bottomSheetContainer.visibility = View.VISIBLE
            else -> bottomSheetContainer.visibility = View.GONE
        }
    }


}
