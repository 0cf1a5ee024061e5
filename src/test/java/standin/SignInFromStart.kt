package standin

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.databinding.AuthScreenBinding
import app.databinding.ProfileMainBinding
import fi.melranex.R
import fi.melranex.features.alravia.PublicFragment
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.refactor.authentication.AuthenticationLoginFragment
import fi.melranex.ui.main.MainActivity
import fi.melranex.ui.splash.LauncherActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Signs ann in as a user does, from the app's start: she is registered on [clients]' stand-in ([setUp] then adds what
 * her account holds there); the launcher opens the main screen, she taps the Profile tab, its sign-in section, types
 * her email and password into the login form and taps Sign in, which brings her back to the main screen, and taps the
 * Map tab. Hands on the main screen and its tabs' host, once the map shows.
 */
fun signInFromStart(clients: StandInClients, setUp: () -> Unit = {}): Pair<AppCompatActivity, Fragment> = signInFromStartWithForm(clients, { _, _ -> }, setUp)

/**
 * [signInFromStart], where [onForm] looks at the filled login form before she taps Sign in, and [onBack] does what she
 * does where she lands before the Map tab's tap (the Profile tab, under any prompt that the sign-in brings).
 */
fun signInFromStartWithForm(clients: StandInClients, onForm: (Activity, AuthScreenBinding) -> Unit, setUp: () -> Unit = {},
    onBack: (AppCompatActivity, Fragment) -> Unit = { _, _ -> }): Pair<AppCompatActivity, Fragment> {
    clients.registerAnn()
    setUp()
    val (main, controller) = openLoginFromStart()
    val tabs = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
    val mainController = controllers.getValue(main).pause().stop()
    val login = controller.get()
    val loginHost = login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
    turnMainLooperUntil { (loginHost.childFragmentManager.primaryNavigationFragment as? AuthenticationLoginFragment)?.view != null }
    val form = (loginHost.childFragmentManager.primaryNavigationFragment as AuthenticationLoginFragment).binding as AuthScreenBinding
    form.emailInput.setText("ann@example.com")
    form.passwordInput.setText("secret-123")
    val signIn = login.getString(R.string.sign_in)
    turnMainLooperUntil { form.executePendingBindings(); shownText(form.root, signIn)?.isEnabled == true }
    onForm(login, form)
    shownText(form.root, signIn)!!.performClick()
    // The sign-in starts MainActivity, which the manifest makes singleTask: Android hands the start to the live one and
    // closes the sign-in above it. Robolectric ignores launch modes, so this does it; she is back on her tabs.
    var started: Intent? = null
    turnMainLooperUntil { started = shadowOf(login).nextStartedActivity; started != null }
    check(started!!.component!!.className == MainActivity::class.java.name) { "the sign-in opened ${started!!.component}" }
    // The login screen closes with no dialog over it.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    check(loginHost.childFragmentManager.fragments.none { it is androidx.fragment.app.DialogFragment }) { "the sign-in ended with a dialog" }
    controller.pause().stop().destroy()
    mainController.newIntent(started).restart().resume()
    onBack(main, tabs)
    main.requireViewById<View>(R.id.mapFragment).performClick()
    turnMainLooperUntil { (tabs.childFragmentManager.primaryNavigationFragment as? PublicFragment)?.binding != null }
    return main to tabs
}

/**
 * From the app's start: the launcher opens the main screen, she taps the Profile tab and its sign-in section. Hands on
 * the main screen and the controller of the login screen that the tap starts.
 */
fun openLoginFromStart(): Pair<MainActivity, ActivityController<out AppCompatActivity>> {
    val main = runFromStart() as MainActivity
    main.requireViewById<View>(R.id.profileFragment).performClick()
    val tabs = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
    turnMainLooperUntil { tabs.childFragmentManager.primaryNavigationFragment is ProfileFragment }
    val hub = DataBindingUtil.findBinding<ProfileMainBinding>(
        (tabs.childFragmentManager.primaryNavigationFragment!!.requireView() as ViewGroup).getChildAt(1))!!
    turnMainLooperUntil { hub.executePendingBindings(); hub.switchView.root.isShown }
    hub.switchView.root.performClick()
    return main to follow(main)
}

/** Builds the next activity that [from] starts (30 s at most), as Android would, and hands on its controller once it is set up. */
private fun follow(from: Activity): ActivityController<out AppCompatActivity> {
    var started: Intent? = null
    turnMainLooperUntil { started = shadowOf(from).nextStartedActivity; started != null }
    val name = started!!.component!!.className
    return Robolectric.buildActivity(Class.forName(name).asSubclass(AppCompatActivity::class.java), started).setup()
}

/** The controllers of the activities that [runFromStart] set up, so that a later step can take them through Android's lifecycle. */
val controllers = java.util.WeakHashMap<Activity, ActivityController<out Activity>>()

/**
 * Follows the activities from the launcher (or the one that [first] opens) on, as Android starts them, writes a PNG of
 * each under target/start and prints their names; hands on the last one.
 */
fun runFromStart(first: Intent? = null): Activity? {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val out = File("target/start").apply { mkdirs() }
    val reached = mutableListOf<String>()
    var last: Activity? = null
    // The user's answer to the launcher's location prompt.
    shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    var intent: Intent? = first ?: app.packageManager.getLaunchIntentForPackage(app.packageName)
    while (intent != null && reached.size < 8) {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: break
        val controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup()
        val activity = controller.get().also { controllers[it] = controller }
        // As on Android, the screen that this one covers stops once it shows.
        if (last?.isFinishing == false) controllers.getValue(last!!).pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The launcher hands on once its checks, which may ask the backend, are done.
        val end = System.currentTimeMillis() + 10_000
        while (activity is LauncherActivity && shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        val screen = "%02d-%s".format(reached.size + 1, activity.javaClass.simpleName)
        screenshot(activity, File(out, "$screen.png"))
        reached += screen
        last = activity
        intent = shadowOf(app).nextStartedActivity
    }
    println("Screens reached (PNGs in ${out.path}): " + reached.joinToString(", "))
    return last
}

/** Draws [activity]'s window into [file] as a PNG (under @GraphicsMode(NATIVE)). */
fun screenshot(activity: Activity, file: File) = screenshot(activity.window.decorView, file)

/** Draws [root] into [file] as a PNG (under @GraphicsMode(NATIVE)), making the file's folder; [over] (a dialog's window) is drawn centred over it, dimmed behind, as Android shows a dialog. */
fun screenshot(root: View, file: File, over: View? = null) {
    // As a frame does: Robolectric draws no frame, so a view's fade (a view Animation) would be taken at drawing time 0, before it began.
    for (view in listOfNotNull(root, over)) org.robolectric.util.ReflectionHelpers.getField<Any?>(view, "mAttachInfo")?.let {
        org.robolectric.util.ReflectionHelpers.setField(it, "mDrawingTime", android.os.SystemClock.uptimeMillis())
    }
    val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    root.draw(canvas)
    if (over != null) {
        canvas.drawColor(0x99000000.toInt())
        canvas.translate((root.width - over.width) / 2f, (root.height - over.height) / 2f)
        over.draw(canvas)
    }
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
