/*
 * PaymentMethod singleton without fields; identity is its only distinguishing trait.
 */
package app.domain.models;

public final class NoPayment extends PaymentMethod {
    public static final NoPayment instance = new NoPayment();
}
