package activitylifecycle

import android.app.Activity

/** A hook into the activities' lifecycle: set up with the SDK core, then told of each resumed activity. */
interface ActivityHook {
    fun initialize(activity: Activity, sdkCore: Q1.c_2)

    fun onActivityResumed(activity: Activity)
}
