/*
 * Builds a lookup table with one int slot per ExpiringResult constant, filled once when the class
 * initializes.
 */
package fi.melranex.features.payment;

public abstract class ExpiringResultSwitchMapB {

    public static final int[] $SwitchMap$fi$melranex$features$payment$ExpiringResult;

    static {
        int[] map = new int[ExpiringResult.values().length];
        // Slot 2 gets 1, slot 1 gets 2 and slot 0 stays 0; a NoSuchFieldError is caught so
        // initialization completes.
        try {
            ExpiringResult result = ExpiringResult.ONE_WEEK;
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ExpiringResult result = ExpiringResult.ONE_WEEK;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$fi$melranex$features$payment$ExpiringResult = map;
    }
}
