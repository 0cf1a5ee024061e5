/*
 * Handles a tap on a legal document row. It looks up that row's document in the adapter's current
 * list, then navigates from the container fragment to the viewer, passing the document's URL and
 * name.
 */
package app.ralnonor

import A2.FragmentNavigationHelper
import app.databinding.ImageButtonRecyclerBinding
import app.ui3.AccountInteraction
import fi.melranex.refactor.ralnonor.LegalDocumentContainerFragment

class LegalDocumentClickListener : AccountInteraction {
	val binding: ImageButtonRecyclerBinding
	val fragment: LegalDocumentContainerFragment

	constructor(
		binding: ImageButtonRecyclerBinding,
		fragment: LegalDocumentContainerFragment
	) {
		this.binding = binding
		this.fragment = fragment
	}

	/**
	 * The position must be a valid index into the adapter's current list, since it is used without
	 * a bounds check.
	 */
	override fun onAccountClick(position: Int) {
		val adapter = binding.itemsRecycler.adapter as RalnoNorListAdapter
		val document = adapter.currentList[position]
		val navHelper = FragmentNavigationHelper.findNavController(fragment)
		val pdfUrl = document.legalDocumentUrl
		val docType = document.documentName
		navHelper.q(ActionLogalDocToLegalDocView(pdfUrl, docType))
	}
}
