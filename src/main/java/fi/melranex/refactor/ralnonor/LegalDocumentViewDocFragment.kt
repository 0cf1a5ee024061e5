/*
 * Shows one legal document in a web view, taking its address and type from the navigation
 * arguments. initViews builds a PdfViewer over the web view and loads the address at once. The
 * action button loads it again, the close button pops back, and the title is set from the type.
 */
package fi.melranex.refactor.ralnonor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.WebViewBinding2
import app.ralnonor.LegalDocumentViewDocFragmentArgs
import app.ralnonor.PdfViewer
import app.ralnonor.PdfViewerCallback
import com.bumptech.glide.d_2
import ui.base.BaseBindingFragment

class LegalDocumentViewDocFragment : BaseBindingFragment<WebViewBinding2, LegalDocumentViewModel>() {

    companion object {
        private const val defaultPosition = 0
    }

    private val viewModel: LegalDocumentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Shared by the activity's legal-document screens, built in this screen's Koin scope.
        d_2.u(this, LegalDocumentViewModel::class, null, requireActivity().viewModelStore)
    }

    /**
     * Read lazily from the fragment's arguments, so it is only valid once the fragment has them,
     * as it does by the time initViews runs.
     */
    private val navArgs: LegalDocumentViewDocFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (isBindingInitialized.not())
            binding = WebViewBinding2.inflate(
                inflater,
                container,
                false
            )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initViews() {
        with(binding) {
            with(navArgs) {
                with(
                    PdfViewer(
                        webView,
                        PdfViewerCallback(this@LegalDocumentViewDocFragment, 0),
                        PdfViewerCallback(this@LegalDocumentViewDocFragment, 1)
                    )
                ) {
                    // Inside the nested scopes, pdfUrl comes from navArgs, load from the PdfViewer
                    // and the buttons from binding; the address is captured once, so a retry
                    // reloads the same document.
                    val url = pdfUrl
                    load(url)

                    actionButton.setOnClickListener {
                        load(url)
                    }

                    closeButton.setOnClickListener {
                        findNavController().popBackStack()
                    }
                    titleText.setText(docType)
                }
            }
        }
    }
}
