/*
 * Lists the legal documents the user must accept and drives the confirm button from the view
 * model's state. onCreateView reuses or inflates the binding and asks for a refresh, and initViews
 * wires the list adapter and the buttons. addObservers collects uiStateFlow: each ShowDocs
 * replaces documents and passes through onDocumentsChanged, which updates the list and triggers a
 * readiness check. The check's Ready or NotReady answer toggles confirmButton. The view model
 * lives in the activity's store, so this screen and the document viewer act on the same state.
 */
package fi.melranex.refactor.ralnonor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ImageButtonRecyclerBinding
import app.ralnonor.CheckIfReadyToContinue
import legaldocumentui.Refresh
import app.ralnonor.LegalDocumentClickListener as LegalDocumentItemCallback
import app.ralnonor.ShowDocs
import app.ralnonor.ViewDocumentUiModel as CreateLegalDocument
import com.bumptech.glide.d_2
import legaldocumentui.LegalDocumentState
import app.ralnonor.RalnoNorListAdapter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ui.base.BaseBindingFragment

class LegalDocumentContainerFragment :
    BaseBindingFragment<ImageButtonRecyclerBinding, LegalDocumentViewModel>() {

    companion object {
        const val defaultPosition = 0

        /**
         * Expects the recycler's adapter to be the RalnoNorListAdapter set in initViews; any other
         * adapter, or none, throws on the cast. The readiness check reads fragment.documents, and
         * the only call here passes that same list as documentList.
         */
        fun onDocumentsChanged(
            fragment: LegalDocumentContainerFragment,
            documentList: List<CreateLegalDocument>
        ) {
            (fragment.binding.itemsRecycler.adapter as RalnoNorListAdapter).submitList(documentList)
            fragment.viewModel.handleEvent(CheckIfReadyToContinue(fragment.documents))
        }
    }

    var documents: ArrayList<CreateLegalDocument> = arrayListOf()

    val viewModel: LegalDocumentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Shared by the activity's legal-document screens, built in this screen's Koin scope.
        d_2.u(this, LegalDocumentViewModel::class, null, requireActivity().viewModelStore)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps an existing binding when the view is recreated, for example on coming back from
        // the document viewer, so the same views are reused.
        if (isBindingInitialized.not())
            binding = ImageButtonRecyclerBinding.inflate(
                inflater,
                container,
                false
            )

        // Sent on every view creation, so each return to this screen reloads the documents.
        viewModel.handleEvent(Refresh)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initViews() {
        with(binding) {

            val itemCallback = LegalDocumentItemCallback(this, this@LegalDocumentContainerFragment)

            itemsRecycler.run {
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )

                adapter = RalnoNorListAdapter(itemCallback)
            }

            closeButton.setOnClickListener(LegalDocumentClickListener(this@LegalDocumentContainerFragment, 0))
            confirmButton.setOnClickListener(LegalDocumentClickListener(this@LegalDocumentContainerFragment, 1))
        }
    }

    override fun addObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filterNotNull()
                .collect { value ->
                    when (value) {
                        is ShowDocs -> {
                            // A fresh ArrayList is built each time because ListAdapter ignores a
                            // submitList call with the instance it already holds, so reusing one
                            // list would skip the diff.
                            documents = ArrayList(value.legalDocumentUiModel)
                            onDocumentsChanged(this@LegalDocumentContainerFragment, documents)
                        }
                        // Confirming waits until every mandatory document is ticked.
                        LegalDocumentState.Ready, LegalDocumentState.NotReady ->
                            binding.confirmButton.isEnabled = value == LegalDocumentState.Ready
                        // Accepted or logged out, the user goes back to the app.
                        LegalDocumentState.Accepted, LegalDocumentState.LoggedOut -> requireActivity().finish()
                    }
                }
        }
    }
}
