package fi.melranex

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInClients
import java.io.File
import java.time.Duration

/**
 * The start (README): `mvn -B test -Dtest=AppStart`. It runs the stand-in backend (stubs/) on
 * localhost and points the app's host setting at it; Robolectric creates the Application that the
 * manifest names; this opens the manifest's launcher activity, then each activity that the one before
 * starts, writes a PNG of every screen it reaches to target/start/ and prints their names.
 * Not a test of its own: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val standIn = StandInClients()
        try {
            run()
        } finally {
            standIn.close()
        }
    }

    private fun run() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val out = File("target/start").apply { mkdirs() }
        val reached = mutableListOf<String>()
        // The user's answer to the launcher's location prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null && reached.size < 8) {
            val name = intent.component?.className
                ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: break
            val activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent)
                .setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val screen = "%02d-%s".format(reached.size + 1, activity.javaClass.simpleName)
            screenshot(activity, File(out, "$screen.png"))
            reached += screen
            intent = shadowOf(app).nextStartedActivity
        }
        println("Screens reached (PNGs in ${out.path}): " + reached.joinToString(", "))
    }

    private fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
