/*
 * PaymentMethod singleton with no fields and no equals override, so only identity tells instances
 * apart.
 */
package app.domain.models;

public final class CardPayment extends PaymentMethod {
    public static final CardPayment instance = new CardPayment();
}
