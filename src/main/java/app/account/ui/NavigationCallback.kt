/*
 * A single function object whose action is chosen by index. Index 0 and the even indices 2 to 8
 * write one fixed value into the received object. Each odd index from 1 to 7 hands the object a
 * nested callback with the next index. Any other index logs its argument as an error.
 */
package app.account.ui

import androidx.navigation.l_2

import logging.Logger

import r0.d_2
import r0.x_2

/** Navigation option builders and an error logger, selected by [index]. */
class NavigationCallback(val index: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (index) {
            0 -> {
                (o as x_2).g = 2130772033
            }
            1 -> {
                (o as l_2).a(NavigationCallback(2))
            }
            2 -> {
                (o as d_2).a = 2130772033
            }
            3 -> {
                (o as l_2).a(NavigationCallback(4))
            }
            4 -> {
                (o as d_2).a = 2130772033
            }
            5 -> {
                (o as l_2).a(NavigationCallback(6))
            }
            6 -> {
                (o as d_2).a = 2130772033
            }
            7 -> {
                (o as l_2).a(NavigationCallback(8))
            }
            8 -> {
                (o as d_2).a = 2130772033
            }
            else -> {
                // Every index outside 0 to 8 ends up here, so the argument must be a Throwable or
                // the cast fails.
                Logger.error("Load products info:", o as Throwable)
            }
        }
    }
}
