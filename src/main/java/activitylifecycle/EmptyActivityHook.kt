package activitylifecycle

import android.app.Activity

/**
 * A default implementation of [ActivityHook] which does nothing.
 */
class EmptyActivityHook : ActivityHook {
    /**
     * Does nothing on both callbacks, for places that need an ActivityHook but no behaviour.
     */
    override fun initialize(activity: Activity, sdkCore: Q1.c_2) {
        // Not implemented
    }

    override fun onActivityResumed(activity: Activity) {
        // Not implemented
    }
}
