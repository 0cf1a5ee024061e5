@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nav2

import app.domain.models.CardPayment
import app.domain.models.InvoicePayment
import app.domain.models.NoPayment
import app.domain.models.PaymentMethod
import app.domain.models.Prepaid
import app.domain.models.PrepaidSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import java.util.Locale

/** The values that classes make lazily, by number: 3 is PaymentMethod's serializer. */
@OptIn(InternalSerializationApi::class)
class SerializerDescriptorFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        3 -> SealedClassSerializer(
            "fi.melranex.sharedlogic.refactored.domain.models.PaymentMethod",
            PaymentMethod::class,
            arrayOf(CardPayment::class, InvoicePayment::class, NoPayment::class, Prepaid::class),
            arrayOf(
                ObjectSerializer("fi.melranex.sharedlogic.refactored.domain.models.PaymentMethod.CardPayment", CardPayment.instance),
                ObjectSerializer("fi.melranex.sharedlogic.refactored.domain.models.PaymentMethod.InvoicePayment", InvoicePayment.instance),
                ObjectSerializer("fi.melranex.sharedlogic.refactored.domain.models.PaymentMethod.NoPayment", NoPayment.instance),
                PrepaidSerializer,
            ),
        )
        // country names (lowercase, English) to their lowercase ISO codes, which name the flag drawables
        6 -> Locale.getISOCountries().associateBy({ Locale("", it).getDisplayCountry(Locale.ENGLISH).lowercase() }, { it.lowercase() })
        else -> throw IllegalArgumentException("no lazy value $kind")
    }
}
