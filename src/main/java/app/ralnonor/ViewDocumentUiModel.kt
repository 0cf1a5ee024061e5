/*
 * One legal document's row data; only isApproved can change after construction.
 */
package app.ralnonor

data class ViewDocumentUiModel(
    val id: Int,
    val legalDocumentUrl: String,
    val documentName: String,
    val agreementText: String,
    var isApproved: Boolean,
    val isMandatory: Boolean,
)
