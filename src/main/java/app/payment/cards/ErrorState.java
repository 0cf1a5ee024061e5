/*
 * PaymentCardInfoState holding a Throwable cause, stored as given without a null check.
 */
package app.payment.cards;

public final class ErrorState extends PaymentCardInfoState {
    public final Throwable cause;

    public ErrorState(Throwable cause) {
        this.cause = cause;
    }
}
