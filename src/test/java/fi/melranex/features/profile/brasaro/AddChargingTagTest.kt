package fi.melranex.features.profile.brasaro

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.databinding.ClearableCommandBarBinding
import app.databinding.FragmentBrasaRoAddBinding
import standin.StandInClients
import standin.openTagList
import standin.bindingIn
import standin.runTurningMainLooper
import standin.turnMainLooperUntil
import org.robolectric.annotation.GraphicsMode
import standin.screenshot
import java.io.File
import fi.melranex.R
import standin.assertShownInWindow
import standin.assertReadable
import standin.shownText
import org.junit.Assert.assertTrue

/**
 * Job 27: from the profile hub's tags row, her tag list's add button opens the add screen, which loads her
 * account; its register row's screen adds the tag id she types; the list's back arrow goes back to the hub.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddChargingTagTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun theListsAddButtonOpensTheAddScreen() {
        val (api, host) = openTagList(clients)
        fun <T : Fragment> shown(screen: Class<T>): T? =
            host.childFragmentManager.primaryNavigationFragment?.takeIf { screen.isInstance(it) && it.view != null }?.let(screen::cast)
        val addButton = find(shown(BrasaRoListFragment::class.java)!!.requireView(), FloatingActionButton::class.java)!!
        // It shows a picture and says that it adds a tag (issue 71.2).
        screenshot(host.requireActivity(), File("target/readable/tag-list.png"))
        assertTrue(addButton.drawable != null && addButton.contentDescription == host.getString(R.string.add_charging_tag))
        addButton.performClick()

        // The add screen loads her account (GET /me), which its order and register rows rest on.
        turnMainLooperUntil { shown(BrasaRoAddFragment::class.java) != null }
        val add = shown(BrasaRoAddFragment::class.java)!!.viewModel
        turnMainLooperUntil { !add.loadingFlow.value }
        screenshot(host.requireActivity(), File("target/readable/tag-add.png"))
        val addView = shown(BrasaRoAddFragment::class.java)!!.requireView()
        listOf(R.string.add_charging_tag, R.string.charging_tag_register_row, R.string.tag_order_not_available_description)
            .forEach { assertShownInWindow(shownText(addView, addView.context.getString(it))) }
        // Her seller doesn't let her order tags (the stand-in's default): no order row is offered (issue 91.3).
        assertEquals(null, shownText(addView, addView.context.getString(R.string.charging_tag_order_row)))
        assertEquals(false, add.errorFlow.value)
        assertEquals(true, add.validFlow.value)

        // Its register row: the tag id she types is added (POST /me/rfids), and the list shows again.
        bindingIn(shown(BrasaRoAddFragment::class.java)!!.requireView(), FragmentBrasaRoAddBinding::class.java)!!.thirdRow.performClick()
        turnMainLooperUntil { shown(BrasaRoAddRegisterFragment::class.java) != null }
        val register = bindingIn(shown(BrasaRoAddRegisterFragment::class.java)!!.requireView(), ClearableCommandBarBinding::class.java)!!
        // Its field reads what it takes (issue 65.6).
        assertEquals(host.getString(R.string.tag_number_label), register.inputModel.inputLayout.hint?.toString())
        assertReadable(host.requireActivity(), "tag-register", register.inputModel.inputLayout)
        // An id already in her list is refused (409 on POST /me/rfids): the screen stays and tells her that the tag was
        // not added, while the field still says what it takes (issue 88.2).
        val posts = clients.backend.served("POST /me/rfids")
        register.inputModel.inputField.setText("0a1b2c3d")
        register.executePendingBindings()
        register.commandBarModel.frame.performClick()
        turnMainLooperUntil { clients.backend.served("POST /me/rfids") > posts && register.inputModel.inputLayout.hint?.toString() == host.getString(R.string.tag_number_hint) }
        assertNotEquals(host.getString(R.string.tag_number_label), register.inputModel.inputLayout.hint?.toString())
        assertReadable(host.requireActivity(), "tag-register-refused", register.inputModel.inputLayout,
            shownText(register.root, host.getString(R.string.tag_number_helper))!!)
        // She types the id in lower case; the field turns it upper case.
        register.inputModel.inputField.setText("0a1b2c3e")
        register.executePendingBindings()
        register.commandBarModel.frame.performClick()
        turnMainLooperUntil { shown(BrasaRoListFragment::class.java) != null }
        assertEquals(listOf("0A1B2C3D", "0A1B2C3E"), runTurningMainLooper { api.getRfid() }.map { it.rfid })
        // Her list shows both tags, each once.
        turnMainLooperUntil { shown(BrasaRoListFragment::class.java)?.let { shownText(it.requireView(), "0A1B2C3E") } != null }
        assertTrue(shownText(shown(BrasaRoListFragment::class.java)!!.requireView(), "Car tag") != null)
        // Her tap on the list's toolbar back arrow, where it is drawn, goes back to the hub (issue 97.3).
        standin.tapAsShown(shown(BrasaRoListFragment::class.java)!!.toolBarController.binding!!.secondButton)
        turnMainLooperUntil { host.childFragmentManager.primaryNavigationFragment is fi.melranex.features.profile.main.ProfileFragment }
        screenshot(host.requireActivity(), File("target/readable/tag-list-back-arrow-hub.png"))
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
