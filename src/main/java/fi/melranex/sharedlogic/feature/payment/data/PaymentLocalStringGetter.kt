/*
 * Returns the given String, or the constructor default when null; only null falls back.
 */
package fi.melranex.sharedlogic.feature.payment.data

class PaymentLocalStringGetter(private val default: String) {

    suspend operator fun invoke(r: String?): String {
        return r?.let { rr ->
            rr
        } ?: default
    }
}
