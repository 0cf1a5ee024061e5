package fi.melranex.features.profile.brasaro

import androidx.fragment.app.Fragment
import app.databinding.BrasaRoBinding
import app.databinding.ChargingTagItemBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import rfidtag.RfidResponse
import standin.opened
import standin.shownText
import fi.melranex.refactor.navigation.CommonDialogFragment
import standin.StandInClients
import standin.openTagList
import standin.bindingIn
import standin.runTurningMainLooper
import standin.turnMainLooperUntil
import org.robolectric.annotation.GraphicsMode
import standin.screenshot
import standin.assertReadable
import standin.tapAsShown
import java.io.File
import fi.melranex.R

/**
 * Job 27: in her tag list, a tag's row opens the tag's page, whose save button renames the tag
 * (PATCH /me/rfids/{id}; her list's row then reads its name over its id), and whose remove link, confirmed, deletes it (DELETE /me/rfids/{id}).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChargingTagPageTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    fun aTagsRowOpensItsPageWhichRenamesIt() {
        val (api, host) = openTagList(clients, RfidResponse("9F8E7D6C", "Spare tag"))
        fun <T : Fragment> shown(screen: Class<T>): T? =
            host.childFragmentManager.primaryNavigationFragment?.takeIf { screen.isInstance(it) && it.view != null }?.let(screen::cast)
        turnMainLooperUntil { bindingIn(shown(BrasaRoListFragment::class.java)!!.requireView(), ChargingTagItemBinding::class.java) != null }
        bindingIn(shown(BrasaRoListFragment::class.java)!!.requireView(), ChargingTagItemBinding::class.java)!!.rootLayout.performClick()

        turnMainLooperUntil { shown(BrasaRoItemFragment::class.java) != null }
        val page = bindingIn(shown(BrasaRoItemFragment::class.java)!!.requireView(), BrasaRoBinding::class.java)!!
        screenshot(host.requireActivity(), File("target/readable/tag-page.png"))
        // Its field is hinted as the tag's name, and its save button says so.
        assertEquals(host.getString(R.string.charging_tag_name_hint), (page.tagsList.inputLayout.hint ?: page.tagsList.inputField.hint).toString())
        assertEquals(host.getString(R.string.save), page.actionButton.text.toString())
        page.tagsList.inputField.setText("Work tag")
        page.actionButton.performClick()

        turnMainLooperUntil { runTurningMainLooper { api.getRfid() }.first().label == "Work tag" }
        assertEquals("0A1B2C3D", runTurningMainLooper { api.getRfid() }.first().rfid)
        // Her tags hold the renamed tag once, and the other tag still.
        val tags = org.koin.java.KoinJavaComponent.get<fi.melranex.features.profile.logic.BrasaRoLogic>(fi.melranex.features.profile.logic.BrasaRoLogic::class.java)
        turnMainLooperUntil { (tags.cardsState.value as? state.ChargingTagsData)?.items?.map { it.title } == listOf("Work tag", "Spare tag") }
        // The save leaves her on her tag list (issue 56.1), whose row reads its new name over its id.
        turnMainLooperUntil { shown(BrasaRoListFragment::class.java)?.let { shownText(it.requireView(), "0A1B2C3D") } != null }
        screenshot(host.requireActivity(), File("target/readable/tag-list-renamed.png"))
        val row = bindingIn(shown(BrasaRoListFragment::class.java)!!.requireView(), ChargingTagItemBinding::class.java)!!
        assertEquals(listOf("Work tag", "0A1B2C3D"), listOf(row.firstView, row.titleText).map { (it as android.widget.TextView).text.toString() })
        // Its back key returns to the hub.
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        turnMainLooperUntil { shown(fi.melranex.features.profile.main.ProfileFragment::class.java) != null }
        screenshot(host.requireActivity(), File("target/readable/hub-after-back.png"))
    }

    /** A plug-and-charge tag's page (issue 85.3): it shows its plug-and-charge text, no Save renames it to its id, and its close control shows and leaves the page. */
    @Test
    fun aPlugAndChargeTagsPageShowsItsTextKeepsItsNameAndCloses() {
        val (api, host) = openTagList(clients, RfidResponse("5E6F7A8B", "Garage charger", "plug_and_charge"))
        fun <T : Fragment> shown(screen: Class<T>): T? =
            host.childFragmentManager.primaryNavigationFragment?.takeIf { screen.isInstance(it) && it.view != null }?.let(screen::cast)
        turnMainLooperUntil { shown(BrasaRoListFragment::class.java)?.let { shownText(it.requireView(), "Garage charger") } != null }
        tapAsShown(androidx.databinding.DataBindingUtil.findBinding<ChargingTagItemBinding>(shownText(shown(BrasaRoListFragment::class.java)!!.requireView(), "Garage charger")!!)!!.rootLayout)

        turnMainLooperUntil { shown(BrasaRoItemFragment::class.java) != null }
        val page = bindingIn(shown(BrasaRoItemFragment::class.java)!!.requireView(), BrasaRoBinding::class.java)!!
        turnMainLooperUntil { page.summaryView.text.isNotEmpty() }
        assertReadable(host.requireActivity(), "tag-page-plug-and-charge", page.summaryView, page.iconView, page.titleView)
        // Its title and subtitle, with the feature's name styled each time it stands there, as BrasaRoMapper builds them.
        assertEquals("${host.getString(R.string.plug_and_charge_title)}\n${host.getString(R.string.plug_and_hold_subtitle)} \n", page.summaryView.text.toString())
        val text = page.summaryView.text as android.text.Spanned
        val styled = text.getSpans(0, text.length, android.text.style.TextAppearanceSpan::class.java).map { text.getSpanStart(it) until text.getSpanEnd(it) }
        val name = host.getString(R.string.plug_and_charge_subtitle)
        assertEquals(listOf(name, name), styled.map { text.substring(it.first, it.last + 1) })
        assertEquals(2, styled.toSet().size)
        // Her name field hides for such a tag, and so does its Save.
        assertEquals(listOf(false, false), listOf(page.tagsList.inputField.isShown, page.actionButton.isShown))
        tapAsShown(page.iconView)
        turnMainLooperUntil { shown(BrasaRoListFragment::class.java)?.let { shownText(it.requireView(), "Garage charger") } != null }
        assertEquals(0, clients.backend.served("PATCH /me/rfids/5E6F7A8B"))
        assertEquals("Garage charger", runTurningMainLooper { api.getRfid() }.single { it.rfid == "5E6F7A8B" }.label)
    }

    @Test
    fun withNoTagsTheAddScreenLeavesToTheHub() {
        val (main, host) = standin.openHubFromStart(clients)
        fun <T : Fragment> shown(screen: Class<T>): T? =
            host.childFragmentManager.primaryNavigationFragment?.takeIf { screen.isInstance(it) && it.view != null }?.let(screen::cast)
        // Her empty list opens the add screen in its place: her back key, then its own close, return to the hub (issue 61.2).
        for (leave in listOf({ main.onBackPressedDispatcher.onBackPressed() }, { shown(BrasaRoAddFragment::class.java)!!.binding.includedSection.secondButton.performClick() })) {
            standin.tapHubRow(host) { it.tagsLayout }
            turnMainLooperUntil { shown(BrasaRoAddFragment::class.java) != null }
            leave()
            turnMainLooperUntil { shown(fi.melranex.features.profile.main.ProfileFragment::class.java) != null }
        }
        screenshot(main, File("target/readable/hub-after-empty-tags-back.png"))
        // From that add screen she registers her first tag: the stand-in gets it and her tag list shows it.
        standin.tapHubRow(host) { it.tagsLayout }
        turnMainLooperUntil { shown(BrasaRoAddFragment::class.java) != null }
        shown(BrasaRoAddFragment::class.java)!!.binding.thirdRow.performClick()
        turnMainLooperUntil { shown(BrasaRoAddRegisterFragment::class.java) != null }
        val register = bindingIn(shown(BrasaRoAddRegisterFragment::class.java)!!.requireView(), app.databinding.ClearableCommandBarBinding::class.java)!!
        register.inputModel.inputField.setText("5E6F7A8B")
        register.executePendingBindings()
        register.commandBarModel.frame.performClick()
        turnMainLooperUntil { shown(BrasaRoListFragment::class.java)?.let { shownText(it.requireView(), "5E6F7A8B") } != null }
        assertEquals(1, clients.backend.served("POST /me/rfids"))
        screenshot(main, File("target/readable/first-tag-added.png"))
    }

    @Test
    fun aTagsPageRemovesIt() {
        val (api, host) = openTagList(clients, RfidResponse("9F8E7D6C", "Spare tag"))
        fun <T : Fragment> shown(screen: Class<T>): T? =
            host.childFragmentManager.primaryNavigationFragment?.takeIf { screen.isInstance(it) && it.view != null }?.let(screen::cast)
        turnMainLooperUntil { bindingIn(shown(BrasaRoListFragment::class.java)!!.requireView(), ChargingTagItemBinding::class.java) != null }
        bindingIn(shown(BrasaRoListFragment::class.java)!!.requireView(), ChargingTagItemBinding::class.java)!!.rootLayout.performClick()

        turnMainLooperUntil { shown(BrasaRoItemFragment::class.java) != null }
        bindingIn(shown(BrasaRoItemFragment::class.java)!!.requireView(), BrasaRoBinding::class.java)!!.subtitleView.performClick()
        var dialog: CommonDialogFragment? = null
        turnMainLooperUntil { dialog = opened(host.childFragmentManager).filterIsInstance<CommonDialogFragment>().firstOrNull { it.view != null }; dialog != null }
        dialog!!.binding.positiveButton.performClick()

        // Her first tag's row (Car tag) went; the stand-in and her list keep the spare one.
        turnMainLooperUntil { runTurningMainLooper { api.getRfid() }.size == 1 }
        assertEquals("9F8E7D6C", runTurningMainLooper { api.getRfid() }.single().rfid)
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        turnMainLooperUntil { shown(BrasaRoListFragment::class.java)?.let { shownText(it.requireView(), "Spare tag") } != null }
        assertEquals(null, shownText(shown(BrasaRoListFragment::class.java)!!.requireView(), "Car tag"))
    }
}
