/*
 * PaymentCardInfoState singleton without fields or an equals override, so it is compared by
 * identity.
 */
package app.payment.cards;

public final class Loading extends PaymentCardInfoState {
    public static final Loading instance = new Loading();
}
