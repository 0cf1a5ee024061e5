/*
 * PaymentMethod singleton without fields; with no equals override, only identity distinguishes
 * instances.
 */
package app.domain.models;

public final class InvoicePayment extends PaymentMethod {
    public static final InvoicePayment instance = new InvoicePayment();
}
