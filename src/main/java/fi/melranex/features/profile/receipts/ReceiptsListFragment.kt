/*
 * Shows the receipts list bound to a shared ReceiptsListViewModel and opens receipt PDFs in other
 * apps when the view model requests it. onPresenterReady wires the binding, the files directory,
 * the close button, the adapter with its animation and a divider. addObservers collects
 * shareRequests and routes each action to shareOrViewPdf. That method turns the file into a
 * FileProvider content URI and launches a send or view intent, logging instead of failing when no
 * app can handle it.
 */
package fi.melranex.features.profile.receipts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.animation.AnimationUtils

import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DividerItemDecoration

import adapters.BinderAdapter
import adapters.EmptyBindAction
import app.di3.LambdaDispatcher
import app.ui3.BasePresenterFragment

import app.databinding.ReceiptsBinding

import fi.melranex.R
import hierarchy.findParent
import fi.melranex.core.data.FlowsHandler

import logging.logWarning as logMessage

import org.koin.androidx.viewmodel.ext.android.viewModel

import receipts.ShowAndSharePdfAction
import receipts.SharePdfAction


import androidx.core.view.doOnLayout

import java.io.File

class ReceiptsListFragment : BasePresenterFragment<ReceiptsBinding>(R.layout.fragment_receipts_list) {
    // Kept in the store where the filters sheet resolves it (its scoped parent, else the activity).
    private val viewModel by viewModel<ReceiptsListViewModel>(ownerProducer = { findParent() ?: requireActivity() })

    override fun addObservers(flowsHandler: FlowsHandler) {
        with(flowsHandler) {
            // SharePdfAction leads to ACTION_SEND and ShowAndSharePdfAction to ACTION_VIEW. Any
            // other action does nothing.
            launchDefault({ action ->
                when (action) {
                    is SharePdfAction -> shareOrViewPdf(action.pdfFile, true)
                    is ShowAndSharePdfAction -> shareOrViewPdf(action.pdfFile, false)
                }
            }, viewModel.shareRequests)
        }
    }

    override fun onPresenterReady(bindings: ReceiptsBinding) {
        with(bindings) {
            receipts = viewModel
            viewModel.filesDir.set(
                requireContext().filesDir
            )
            summary.closeButton.setOnClickListener { viewModel.close() }

            // One Animation instance is shared by the placeholder binder and the whole list. The
            // list starts it once it has been laid out.
            AnimationUtils.loadAnimation(root.context, R.anim.layout_slide_up_and_dim).also { multiAnimation ->
                // The list's cells (receipts.MultiActionLambda's kind 0, which stays out of the build): receipts, year
                // separators, and placeholders whose icons run the animation.
                rvReceiptsList.adapter = BinderAdapter().apply {
                    putWeakValue(146, viewModel)
                    addBinder(R.layout.list_item_receipt, ReceiptsListUiContract.ReceiptCell::class.java, EmptyBindAction.instance)
                    addBinder(R.layout.list_item_receipt_range_separator, ReceiptsListUiContract.ReceiptSeparatorCell::class.java, EmptyBindAction.instance)
                    addBinder(R.layout.list_item_receipt_preloader, ReceiptsListUiContract.ReceiptPlaceholderCell::class.java) { binding, cell ->
                        LambdaDispatcher(multiAnimation, 1)(binding, cell)
                    }
                }
                rvReceiptsList.doOnLayout {
                    it.startAnimation(multiAnimation)
                }
            }

            // The divider is added only when the drawable resolves. A null result leaves the list
            // without decoration.
            ContextCompat.getDrawable(requireContext(), R.drawable.divider_list)?.let {
                rvReceiptsList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply { setDrawable(it) })
            }
        }
    }

    private fun shareOrViewPdf(file: File, share: Boolean) {
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider". The file must also lie under one of its configured paths, or
        // getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().applicationContext.packageName + ".fileprovider",
            file
        )
        ShareCompat.IntentBuilder(requireContext())
            .setStream(uri) // Add pdf
            .setType("application/pdf")
            .intent.setDataAndType(
                uri,
                "application/pdf"
            ).apply {
                // The action is set after ShareCompat has built its send intent, so viewing
                // replaces ACTION_SEND. The read-URI flag lets the receiving app open the content
                // URI.
                action = if (share) Intent.ACTION_SEND else Intent.ACTION_VIEW
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }.also {
                try {
                    requireActivity().startActivity(it)
                } catch (e: ActivityNotFoundException) {
                    logMessage("startSafeActivity: cannot open the intent=" + it.action)
                }
            }
    }

    companion object {
        const val requestCode = 0
    }
}
