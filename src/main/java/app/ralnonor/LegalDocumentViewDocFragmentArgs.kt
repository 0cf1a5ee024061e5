/*
 * Rebuilds the viewer's arguments from a Bundle and requires both pdfUrl and docType to be present
 * and non-null.
 */
package app.ralnonor

import android.os.Bundle
import kotlin.jvm.JvmStatic
import r0.h_2

data class LegalDocumentViewDocFragmentArgs(
    val pdfUrl: String, val docType: String
) : h_2 {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LegalDocumentViewDocFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = LegalDocumentViewDocFragmentArgs::class.java.classLoader
            val pdfUrl: String?
            if (bundle.containsKey("pdfUrl")) {
                pdfUrl = bundle.getString("pdfUrl")
                // A key that is present but holds null is rejected separately from a missing key,
                // and each case throws its own IllegalArgumentException.
                if (pdfUrl == null) {
                    throw IllegalArgumentException("Argument \"pdfUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pdfUrl\" is missing and does not have an android:defaultValue")
            }
            val docType: String?
            if (bundle.containsKey("docType")) {
                docType = bundle.getString("docType")
                if (docType == null) {
                    throw IllegalArgumentException("Argument \"docType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"docType\" is missing and does not have an android:defaultValue")
            }
            // Both strings were found by this point; for example, a bundle holding only pdfUrl
            // throws at the docType check and never gets here.
            return LegalDocumentViewDocFragmentArgs(pdfUrl, docType)
        }
    }
}
