/*
 * PaymentCardInfoState singleton without fields; only identity distinguishes it.
 */
package app.payment.cards;

public final class EmptyState extends PaymentCardInfoState {
    public static final EmptyState instance = new EmptyState();
}
