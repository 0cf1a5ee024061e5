/*
 * Builds a lookup table with one int slot per ExpiringResult constant, filled once when the class
 * initializes.
 */
package fi.melranex.features.payment;

public abstract class ExpiringResultSwitchMapC {

    public static final int[] $SwitchMap$fi$melranex$features$payment$ExpiringResult;

    static {
        int[] map = new int[ExpiringResult.values().length];
        // Slots 0, 1 and 2 get 1, 2 and 3; a NoSuchFieldError in any step is caught, so
        // initialization still completes and any slot it skipped stays 0.
        try {
            ExpiringResult result = ExpiringResult.ONE_WEEK;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ExpiringResult result = ExpiringResult.ONE_WEEK;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ExpiringResult result = ExpiringResult.ONE_WEEK;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$fi$melranex$features$payment$ExpiringResult = map;
    }
}
