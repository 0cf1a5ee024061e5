package app.payment.cards;

public final class ReadyState extends PaymentCardInfoState {
    /**
     * Shared instance; this state carries no data of its own.
     */
    public static final ReadyState instance = new ReadyState();
}
