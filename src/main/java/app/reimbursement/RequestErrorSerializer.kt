/*
 * Writes and reads SubmitReimbursementError.RequestError as a one-element structure whose "error"
 * element goes through HandledHttpExceptionSerializer. Reading records whether that element
 * arrived in a bit mask, which RequestError's secondary constructor checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reimbursement

import api.serialization.HandledHttpExceptionSerializer
import app.reimbursement.SubmitReimbursementError.RequestError
import fi.melranex.sharedlogic.api.model.HandledHttpException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import oc.b_2
import qc.g_2
import rc.d_2
import rc.e_2
import sc.D_2

@OptIn(InternalSerializationApi::class)
public object RequestErrorSerializer : D_2<RequestError> {
  /**
   * This serial name is the descriptor's identity, separate from the Kotlin package, so changing
   * it changes what the descriptor reports.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("fi.melranex.sharedlogic.refactored.domain.usecase.ixretra.SubmitReimbursementError.RequestError", this, 1).apply {
    addElement("error", false)
  }

  override fun a(): g_2 = descriptor

  override fun b(encoder: e_2, `value`: RequestError) {
    val composite = encoder.b(descriptor)
    val i = 0
    composite.E(descriptor, i, HandledHttpExceptionSerializer, value.error)
    composite.c(descriptor)
  }

  override fun c(): Array<b_2<*>> = arrayOf(HandledHttpExceptionSerializer)

  override fun d(decoder: d_2): RequestError {
    val composite = decoder.b(descriptor)
    var flag = true

    // Bit mask of the elements that were read
    var input = 1
    var input0: HandledHttpException? = null
    // When z() is true, the element is read once at index 0 and the mask keeps its starting 1.
    // Otherwise the mask drops to 0 and is set again only if d() yields index 0.
    if (composite.z()) {
      input0 = composite.g0(descriptor, 0, HandledHttpExceptionSerializer, null)
    }
    else {
      input = 0
      while (flag) {
        val index = composite.d(descriptor)
        // -1 ends the loop. Any index but 0 throws UnknownFieldException.
        when (index) {
          -1 -> flag = false
          0 -> {
            input0 = composite.g0(descriptor, 0, HandledHttpExceptionSerializer, input0)
            input = 1
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    composite.c(descriptor)
    // If index 0 never came, input is 0 and the constructor fails rather than building a
    // RequestError with a null error.
    return RequestError(input, input0)
  }
}
