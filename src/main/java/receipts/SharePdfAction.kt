/*
 * A PdfAction carrying a PDF file; toString prints it as SharePdf.
 */
package receipts

import java.io.File

data class SharePdfAction(val pdfFile: File) : PdfAction() {
    override fun toString(): String = "SharePdf(pdfFile=$pdfFile)"
}
