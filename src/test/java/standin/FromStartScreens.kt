package standin

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.AuthScreenBinding
import fi.melranex.R
import fi.melranex.features.profile.main.ProfileFragment
import fi.melranex.features.profile.main.ProfileViewModel
import fi.melranex.ui.main.MainActivity
import java.io.File

/**
 * Signs ann in from the app's start ([setUp] then sets more on the stand-in), opens MainActivity as the launcher then
 * does, taps its Profile tab and asks the hub to [open] a screen; hands on the main screen and the tabs' host.
 * [onForm] looks at the filled login form on the way.
 */
fun openFromStartHub(
    clients: StandInClients, setUp: () -> Unit = {}, onForm: (Activity, AuthScreenBinding) -> Unit = { _, _ -> }, open: (ProfileViewModel) -> Unit,
): Pair<MainActivity, Fragment> {
    signInFromStartWithForm(clients, onForm, setUp)
    val main = runFromStart() as MainActivity
    main.requireViewById<View>(R.id.profileFragment).performClick()
    val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
    turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is ProfileFragment }
    open((host.childFragmentManager.primaryNavigationFragment as ProfileFragment).viewModel)
    return main to host
}

/** Draws [dialog]'s window into [file] as a PNG (under @GraphicsMode(NATIVE)), as [screenshot] draws an activity's. */
fun screenshot(dialog: Dialog, file: File) = screenshot(dialog.window!!.decorView, file)

/** Draws [activity]'s window with [dialog]'s over it, dimmed behind and centred as Android shows a dialog, into [file] as a PNG. */
fun screenshot(activity: Activity, dialog: Dialog, file: File) = screenshot(activity.window.decorView, file, dialog.window!!.decorView)

/** Asserts that [view] shows within its window (a view drawn off its screen, or squeezed to nothing, fails). */
fun assertShownInWindow(view: View?) {
    org.junit.Assert.assertTrue("$view is not shown", view != null && view.isShown && view.getGlobalVisibleRect(android.graphics.Rect()))
}

/** Taps [view] as a user does: a touch down and up at its centre where it is drawn in its window (a view drawn 0 px is missed). */
fun tapAsShown(view: View) {
    val at = IntArray(2).also(view::getLocationInWindow)
    for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
        view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
    }
}
