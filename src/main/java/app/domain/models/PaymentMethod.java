/*
 * Abstract serializable base extended by CardPayment, InvoicePayment, NoPayment and Prepaid. Its
 * serializer is built lazily by a SerializerDescriptorFactory created with 3.
 */
package app.domain.models;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.nav2.SerializerDescriptorFactory;

@kotlinx.serialization.Serializable
public abstract class PaymentMethod {
    public final static PaymentMethodCompanion Companion = new PaymentMethodCompanion();
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerDescriptorFactory(3));
}
