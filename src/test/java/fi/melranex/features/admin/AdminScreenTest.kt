package fi.melranex.features.admin

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import fi.melranex.R
import fi.melranex.refactor.navigation.CommonDialogFragment
import fi.melranex.ui.main.MainActivity
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.runTurningMainLooper
import standin.shownText
import standin.opened
import standin.runFromStart
import standin.signInFromStart
import standin.turnMainLooperUntil

// Job 40: signed in, the app's graph opens the admin screen, which lists its cells, saves the device id typed in its field,
// lets the base URLs be saved only once all four are valid and shows its test dialogs.
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class AdminScreenTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun adminScreenListsItsCellsAndSavesTheDeviceId() {
        signInFromStart(clients)
        val main = runFromStart() as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.first_fragment)!!
        NavHostFragment.findNavController(host).navigate(R.id.adminFragment)
        turnMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? AdminFragment)?.view != null }
        val screen = host.childFragmentManager.primaryNavigationFragment as AdminFragment
        val binding = screen.binding
        turnMainLooperUntil { binding.itemsRecycler.adapter!!.itemCount == AdminCell.Key.values().size }
        turnMainLooperUntil { shownText(binding.itemsRecycler, "Retrieve assets") != null }
        standin.assertReadable(main, "admin", shownText(binding.itemsRecycler, "Retrieve assets")!!)
        // Neither its toolbar nor its floating button is a bare button (issues 71.5, 76.3).
        standin.assertButtonsSayWhatTheyDo(screen.requireView())
        (binding.root as android.widget.ScrollView).scrollTo(0, binding.fabButton.top)
        standin.assertReadable(main, "admin-fab", binding.fabButton)

        assertFalse(binding.resetButton.isEnabled)
        // The fields follow the stored values, which the store hands on once it has read its file
        runTurningMainLooper { screen.viewModel.diskStore.getStringFlow("Version1").first() }
        shadowOf(Looper.getMainLooper()).idle()
        listOf(binding.nameInput, binding.phoneInput, binding.emailInput, binding.noteInput).forEach { it.setText("http://127.0.0.1/api") }
        turnMainLooperUntil { binding.resetButton.isEnabled }

        binding.memoInput.setText(" device-7 ")
        turnMainLooperUntil { binding.refreshButton.isEnabled }
        binding.refreshButton.performClick()
        turnMainLooperUntil { runTurningMainLooper { screen.viewModel.diskStore.getStringFlow("MelranexOTPDeviceId").first() } == "device-7" }

        // Its test dialogs are the admin's own (issues 57.8, 76.2): Charge error the charge error dialog of code 109, Error the
        // sample Yes/No, Error with help the sample text with Help, the unknown errors the general message, the second with Try again.
        val samples = listOf("Charge error" to "Too many pending payments", "Error" to "Yes", "Error with help" to "Content",
            "Unknown error" to main.getString(R.string.generic_error_message), "Unknown error with retry" to main.getString(R.string.error_buttons_try_again))
        for ((item, text) in samples) {
            opened(main.supportFragmentManager).filterIsInstance<CommonDialogFragment>().forEach { it.dismissNow() }
            shownText(binding.root, item)!!.performClick()
            turnMainLooperUntil { opened(main.supportFragmentManager).any { it is CommonDialogFragment && it.view?.let { v -> shownText(v, text) } != null } }
            val dialog = opened(main.supportFragmentManager).last { it is CommonDialogFragment && it.view != null } as CommonDialogFragment
            standin.screenshot(dialog.dialog!!, java.io.File("target/readable/admin-${item.lowercase().replace(' ', '-')}.png"))
        }
    }
}
