package app.reimbursement

import Ka.c_2
import fi.melranex.sharedlogic.api.model.HandledHttpException
import kotlinx.serialization.Serializable as e_2

@e_2
sealed class SubmitReimbursementError {
  @e_2
  data class ValidationError(
    public val isBicValid: Boolean,
    public val isIbanValid: Boolean,
    public val isPriceValid: Boolean,
  ) : SubmitReimbursementError() {
    // Used by ValidationErrorSerializer; seen holds one bit per element that was read.
    constructor(seen: Int, isBicValid: Boolean, isIbanValid: Boolean, isPriceValid: Boolean) : this(isBicValid, isIbanValid, isPriceValid) {
      // All three bits (1 + 2 + 4 = 7) must be set; for example seen 5 lacks isIbanValid and
      // fails.
      if (7 != (seen and 7)) {
        c_2.N(seen, 7, ValidationErrorSerializer.descriptor)
        throw NullPointerException()
      }
    }
  }

  @e_2(with = RequestErrorSerializer::class)
  data class RequestError(public val error: HandledHttpException) : SubmitReimbursementError() {
    // Used by RequestErrorSerializer; seen holds one bit per element that was read.
    constructor(seen: Int, error: HandledHttpException?) : this(requireReadError(seen, error))
  }
}

// Fails with the missing field error when the "error" element was not read.
private fun requireReadError(seen: Int, error: HandledHttpException?): HandledHttpException {
  // Only bit 1 matters here; any other bits in seen are ignored.
  if (1 != (seen and 1)) {
    c_2.N(seen, 1, RequestErrorSerializer.descriptor)
    throw NullPointerException()
  }
  return error!!
}
