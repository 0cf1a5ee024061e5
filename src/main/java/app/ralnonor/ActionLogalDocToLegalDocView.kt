/*
 * Navigation action to the legal document viewer that packs the PDF URL and document type under
 * the keys that LegalDocumentViewDocFragmentArgs reads back.
 */
package app.ralnonor

import fi.melranex.R
import android.os.Bundle
import r0.t_2

data class ActionLogalDocToLegalDocView(
    val pdfUrl: String, val docType: String
) : t_2 {
    override fun b(): Int = R.id.action_legalDocFragment_to_legalDocViewDocFragment

    override fun a(): Bundle = Bundle().apply {
        putString("pdfUrl", this@ActionLogalDocToLegalDocView.pdfUrl)
        putString("docType", this@ActionLogalDocToLegalDocView.docType)
    }
}
