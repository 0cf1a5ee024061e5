/*
 * PaymentCardInfoState carrying a Throwable cause, kept exactly as passed, null included.
 */
package app.payment.cards;

public final class FailureState extends PaymentCardInfoState {
    public final Throwable cause;

    public FailureState(Throwable cause) {
        this.cause = cause;
    }
}
