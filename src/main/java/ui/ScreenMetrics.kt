package ui

import android.util.DisplayMetrics

/** The display metrics that full-height sheets fill from the activity's display before reading the height. */
object ScreenMetrics {
    val metrics = DisplayMetrics()
}
