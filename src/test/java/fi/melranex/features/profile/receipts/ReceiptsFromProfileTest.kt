package fi.melranex.features.profile.receipts

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import app.databinding.ReceiptCellBinding
import app.databinding.ReceiptsBinding
import fi.melranex.R
import java.io.File
import org.junit.After
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInClients
import standin.openReceiptList
import standin.turnMainLooperUntil

/** Job 23 from the app's start and the profile hub: her receipts row opens the list of her finished charges, a cell's share control, tapped where it shows, hands its PDF on, and the cell shows it. */
@RunWith(RobolectricTestRunner::class)
class ReceiptsFromProfileTest {
    private val clients = StandInClients()

    @After
    fun tearDown() = clients.close()

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theHubsReceiptsRowListsAndSharesAReceipt() {
        val (main, list) = openReceiptList(clients)
        var cell: ReceiptCellBinding? = null
        turnMainLooperUntil { cell = receiptCell(list.requireView()); cell != null }

        // While its PDF loads, the tapped cell shows its loading (the load is marked by the receipt's number). Collected
        // unconfined, each value is seen where it is set, however soon the PDF comes and clears it.
        var loadingShown = false
        val watch = DataBindingUtil.getBinding<ReceiptsBinding>(list.requireView())!!.receipts.cells
            .onEach { cells -> loadingShown = loadingShown || cells.any { (it as? ReceiptsListUiContract.ReceiptCell)?.isLoadingPdf == true } }
            .launchIn(CoroutineScope(Dispatchers.Unconfined))
        // The share control shows its picture, says what it does, and takes her tap where it is drawn.
        standin.assertReadable(main, "receipts-list-share", cell!!.imageView)
        assertEquals(main.getString(R.string.receipts_share_button), cell!!.imageView.contentDescription)
        standin.tapAsShown(cell!!.imageView)
        var shared: Intent? = null
        turnMainLooperUntil { shared = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity; shared != null }
        assertEquals(Intent.ACTION_SEND, shared!!.action)
        val pdf = shared!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream is the loaded PDF, under the app's file provider (its receipts path is files/receipts).
        assertEquals("fi.melranex.fileprovider", pdf.authority)
        assertEquals("%PDF", String(File(main.filesDir, pdf.path!!).readBytes().copyOf(4)))
        watch.cancel()
        assertTrue(loadingShown)

        // A tap on the cell itself shows the same PDF in a viewer.
        cell!!.root.performClick()
        var viewed: Intent? = null
        turnMainLooperUntil { viewed = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity; viewed != null }
        assertEquals(Intent.ACTION_VIEW, viewed!!.action)
        assertEquals(pdf, viewed!!.data)

        // The toolbar's back closes the list, back to the hub.
        val tabs = list.requireParentFragment().requireParentFragment()
        standin.assertButtonsSayWhatTheyDo(list.requireView())
        list.binding.summary.closeButton.performClick()
        turnMainLooperUntil { tabs.childFragmentManager.primaryNavigationFragment is fi.melranex.features.profile.main.ProfileFragment }
    }

    private fun receiptCell(view: View): ReceiptCellBinding? = DataBindingUtil.getBinding<ViewDataBinding>(view) as? ReceiptCellBinding
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { receiptCell(group.getChildAt(it)) } }
}
