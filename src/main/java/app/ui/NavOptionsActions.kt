/*
 * Each kind is one block for the navigation-options DSL. Kinds 0, 2, 5, 8, 11 and 13 configure a
 * NavOptionsBuilder and pass other kinds as nested popUpTo or anim blocks. Kinds 1, 3, 4, 6, 7, 9,
 * 10 and 12 therefore expect a PopUpToBuilder or AnimBuilder, and the wrong builder type throws
 * ClassCastException.
 */
package app.ui

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.navigation.NavAnimations

// Navigation option blocks; [kind] selects which one runs.
class NavOptionsActions(val kind: Int) : Function1<Any?, Unit> {
  override fun invoke(opt: Any?) {
    when (kind) {
      // Kind 0 uses the default animations and single top, and pops back to the destination
      // inclusively via kind 1.
      0 -> {
          NavAnimations.applyDefaults(opt as NavOptionsBuilder)
          opt.launchSingleTop = true
          opt.popUpTo(2131362654, NavOptionsActions(1))
      }
      1 -> {
          (opt as PopUpToBuilder).inclusive = true
      }
      // Unlike 0, kind 2 keeps the pop-to destination on the stack (kind 3), and uses custom enter
      // and pop-exit animations (kind 4) instead of the defaults.
      2 -> {
          (opt as NavOptionsBuilder).launchSingleTop = true
          opt.popUpTo(2131362654, NavOptionsActions(3))
          opt.anim(NavOptionsActions(4))
      }
      3 -> {
          (opt as PopUpToBuilder).inclusive = false
      }
      4 -> {
          (opt as AnimBuilder).enter = 2130772020
          opt.popExit = 2130772030
      }
      5 -> {
          (opt as NavOptionsBuilder).popUpTo(2131362650, NavOptionsActions(6))
          opt.anim(NavOptionsActions(7))
      }
      6 -> {
          (opt as PopUpToBuilder).inclusive = true
      }
      7 -> {
          (opt as AnimBuilder).popExit = 2130772030
          opt.enter = 2130772020
      }
      8 -> {
          (opt as NavOptionsBuilder).popUpTo(2131362654, NavOptionsActions(9))
          opt.launchSingleTop = true
          opt.anim(NavOptionsActions(10))
      }
      9 -> {
          (opt as PopUpToBuilder).inclusive = false
      }
      10 -> {
          (opt as AnimBuilder).enter = 2130772020
          opt.popExit = 2130772030
      }
      11 -> {
          (opt as NavOptionsBuilder).popUpTo(2131362654, NavOptionsActions(12))
          NavAnimations.applyDefaults(opt)
          opt.launchSingleTop = true
      }
      12 -> {
          (opt as PopUpToBuilder).inclusive = true
      }
      13 -> {
          NavAnimations.applyDefaults(opt as NavOptionsBuilder)
      }
      else -> {
          // Any unlisted kind behaves like 13 and only applies the default animations.
          NavAnimations.applyDefaults(opt as NavOptionsBuilder)
      }
    }
  }
}
