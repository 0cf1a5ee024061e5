/*
 * Fetches the credit-worthiness check from the payment API and maps it to a CreditWorthiness,
 * adding an account error for each failed metric of a known type.
 */
package fi.melranex.sharedlogic.refactored.domain.usecase.paymentcards

import app.domain.models.CreditWorthiness
import fi.melranex.sharedlogic.feature.account.domain.DeleteAccountError.InDebtCollection
import fi.melranex.sharedlogic.feature.account.domain.DeleteAccountError.PaymentCardExpired
import fi.melranex.sharedlogic.feature.account.domain.DeleteAccountError.PaymentCardMissing
import payments.PaymentApi

class RequestCreditWorthiness(
    private val repository: PaymentApi
) {
    suspend operator fun invoke(): CreditWorthiness {
        val worthiness = repository.getCreditWorthiness()
        // With no metric failures the result is false and metrics are never inspected.
        return if (!worthiness.hasMetricFailures) {
            CreditWorthiness(false)
        } else {
            CreditWorthiness(true).apply {
                // Passing metrics and unknown types are skipped, so a true result may hold an
                // empty list; e.g. failed expired-card plus passing card-present yields only
                // PaymentCardExpired.
                worthiness.metrics.forEach { metric ->
                    when (metric.type) {
                        "invoice_in_early_debt_collection" -> if (metric.failed) this.metrics.add(InDebtCollection)
                        "credit_card_expired" -> if (metric.failed) this.metrics.add(PaymentCardExpired)
                        "credit_card_present" -> if (metric.failed) this.metrics.add(PaymentCardMissing)
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
