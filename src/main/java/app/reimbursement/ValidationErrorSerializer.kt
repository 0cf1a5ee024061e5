/*
 * Writes and reads SubmitReimbursementError.ValidationError as three Boolean elements: isBicValid,
 * isIbanValid and isPriceValid at indices 0 to 2. Writing emits all three in index order and
 * closes the composite. Reading keeps a bit mask of the elements seen, and ValidationError's
 * secondary constructor fails unless all three bits of 7 are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reimbursement

import app.reimbursement.SubmitReimbursementError.ValidationError
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import oc.b_2
import rc.d_2
import rc.e_2
import sc.D_2

@OptIn(InternalSerializationApi::class)
public object ValidationErrorSerializer : D_2<ValidationError> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.domain.usecase.ixretra.SubmitReimbursementError.ValidationError", this, 3).apply {
    addElement("isBicValid", false)
    addElement("isIbanValid", false)
    addElement("isPriceValid", false)
  }

  override fun a(): qc.g_2 = descriptor

  override fun b(encoder: e_2, `value`: ValidationError) {
    val composite = encoder.b(descriptor)
    val i = 0
    val i0 = 1
    val i1 = 2
    composite.s(descriptor, i, value.isBicValid)
    composite.s(descriptor, i0, value.isIbanValid)
    composite.s(descriptor, i1, value.isPriceValid)
    composite.c(descriptor)
  }

  /**
   * One element serializer per descriptor element, in the same order as the addElement calls.
   */
  override fun c(): Array<b_2<*>> = arrayOf(sc.g_2, sc.g_2, sc.g_2)

  override fun d(decoder: d_2): ValidationError {
    val composite = decoder.b(descriptor)
    var flag = true

    // Bit mask of the elements that were read
    var input = 0
    var input0 = false
    var input1 = false
    var input2 = false
    // When z() is true, all three values are read in index order and the mask is set straight to
    // 7.
    if (composite.z()) {
      input0 = composite.l0(descriptor, 0)
      input1 = composite.l0(descriptor, 1)
      input2 = composite.l0(descriptor, 2)
      input =  7
    }
    else {
      // Example: input holding only indices 0 and 2 leaves a mask of 1 or 4 = 5. Since 5 and 7 is
      // not 7, construction fails for the missing isIbanValid.
      while (flag) {
        val index = composite.d(descriptor)
        // A repeated index overwrites the earlier value and leaves its bit set.
        when (index) {
          -1 -> flag = false
          0 -> {
            input0 = composite.l0(descriptor, 0)
            input = input or 1
          }
          1 -> {
            input1 = composite.l0(descriptor, 1)
            input = input or 2
          }
          2 -> {
            input2 = composite.l0(descriptor, 2)
            input = input or 4
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    composite.c(descriptor)
    return ValidationError(input, input0, input1, input2)
  }
}
