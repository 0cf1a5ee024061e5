/*
 * Returns the given Int, or the constructor default when null; zero passes through.
 */
package fi.melranex.sharedlogic.feature.payment.data

class PaymentLocalIntGetter(private val default: Int) {

    suspend operator fun invoke(r: Int?): Int {
        return r?.let { rr ->
            rr
        } ?: default
    }
}
