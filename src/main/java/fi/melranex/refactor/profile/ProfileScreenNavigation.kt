package fi.melranex.refactor.profile

import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import fi.melranex.R

/** The profile screen's security row: the change-password steps. */
fun ProfileToChangePassword(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_to_second_item)

/** Navigates with [directions], which the caller has checked that the current destination offers. */
fun NavController.navigateSafe(directions: NavDirections) = navigate(directions)

/** Navigates this screen's host with [directions]. */
fun Fragment.navigateFlow(directions: NavDirections) = findNavController().navigate(directions)
