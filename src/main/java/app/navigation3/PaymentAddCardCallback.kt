/*
 * Turns a one-string callback from the add-card fragment into one of two actions chosen by kind: 0
 * hands the string to the fragment's view model as a started page, and any other kind tries to
 * open an activity for it.
 */
package app.navigation3

import android.content.Intent
import app.helpers.CommonHelpers
import fi.melranex.features.payment.fragment.PaymentAddCardFragment

class PaymentAddCardCallback(private val fragment: PaymentAddCardFragment, private val kind: Int) :
    Function1<String?, Any> {
    override fun invoke(p1: String?): Any {
        when (kind) {
            0 -> {
                // Kind 0 needs a non-null string; null throws NullPointerException here.
                fragment.viewModelLazy.value.onPageStarted(p1!!)
                return Unit
            }
            else -> {
                var intent: Intent? = null
                if (p1 != null) {
                    val buildTwintIntent = CommonHelpers.buildTwintIntent(p1)
                    intent = buildTwintIntent
                }
                var success: Boolean? = null
                if (intent != null) {
                    try {
                        fragment.startActivity(intent)
                        success = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // True only when an intent was built and started without throwing; otherwise
                // false.
                return success == true
            }
        }
    }
}
