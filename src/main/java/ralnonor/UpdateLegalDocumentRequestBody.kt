/*
 * Request body that lists legal documents and whether each is accepted, serialized by
 * kotlinx.serialization under fully qualified serial names.
 */
package ralnonor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.userdata.UpdateLegalDocumentRequestBody")
data class UpdateLegalDocumentRequestBody(val ralnoNor: List<LegalDocument> = ArrayList()) {

  /**
   * An omitted id decodes as -1, and an omitted isAccepted decodes as true.
   */
  @Serializable
  @SerialName("fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.userdata.UpdateLegalDocumentRequestBody.LegalDocument")
  data class LegalDocument(val id: Int = -1, val isAccepted: Boolean = true)
}
