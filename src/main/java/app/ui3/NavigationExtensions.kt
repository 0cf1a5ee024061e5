@file:JvmName("NavigationExtensions")

package app.ui3

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.nav2.NavWrapper

/** Navigates the fragment's own nav controller by the wrapped directions and options. */
fun Fragment.navigate(operation: NavWrapper) = findNavController().navigate(operation.directions, operation.options)
