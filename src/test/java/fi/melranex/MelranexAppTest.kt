package fi.melranex

import android.app.Activity
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MelranexAppTest {

    /** The push service and its view model read this to tell a message in the foreground from one in the background. */
    @Test
    fun foregroundStateFollowsTheProcessLifecycle() {
        val app = ApplicationProvider.getApplicationContext<MelranexApp>()
        // Android creates the manifest's providers at start; Robolectric only when asked.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "fi.melranex.androidx-startup")
        val states = mutableListOf(app.isInForeground.value)
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        states += app.isInForeground.value
        activity.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        states += app.isInForeground.value
        assertEquals(listOf(false, true, false), states)
    }
}
