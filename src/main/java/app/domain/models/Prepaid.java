/*
 * Prepaid payment method holding initial and recurring top-up amounts, a minimum balance and a
 * top-up flag, compared by value. The no-argument constructor and the presence-mask constructor
 * both fall back to zero amounts and a disabled flag, so a fully absent mask equals new Prepaid().
 */
package app.domain.models;

import util.HashUtils;

@kotlinx.serialization.Serializable
public final class Prepaid extends PaymentMethod {
    public static final PrepaidCompanion Companion = new PrepaidCompanion();
    public final double initialTopUpValue;
    public final double recurringTopUpValue;
    public final double minimumBalance;
    public final boolean topUpEnabled;

    public Prepaid(double initialTopUpValue, double recurringTopUpValue, double minimumBalance, boolean topUpEnabled) {
        this.initialTopUpValue = initialTopUpValue;
        this.recurringTopUpValue = recurringTopUpValue;
        this.minimumBalance = minimumBalance;
        this.topUpEnabled = topUpEnabled;
    }

    public Prepaid() {
        this(0.0, 0.0, 0.0, false);
    }

    /**
     * Each bit of seen1 marks one argument as present: 1 for initialTopUpValue, 2 for
     * recurringTopUpValue, 4 for minimumBalance and 8 for topUpEnabled. With seen1 = 5 only
     * initialTopUpValue and minimumBalance are taken from the arguments; the other two take their
     * defaults.
     */
    public Prepaid(int seen1, double initialTopUpValue, double recurringTopUpValue, double minimumBalance, boolean topUpEnabled) {
        if ((seen1 & 1) == 0) {
            this.initialTopUpValue = 0.0;
        } else {
            this.initialTopUpValue = initialTopUpValue;
        }
        if ((seen1 & 2) == 0) {
            this.recurringTopUpValue = 0.0;
        } else {
            this.recurringTopUpValue = recurringTopUpValue;
        }
        if ((seen1 & 4) == 0) {
            this.minimumBalance = 0.0;
        } else {
            this.minimumBalance = minimumBalance;
        }
        if ((seen1 & 8) == 0) {
            this.topUpEnabled = false;
        } else {
            this.topUpEnabled = topUpEnabled;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Prepaid)) {
            return false;
        }
        Prepaid that = (Prepaid) other;
        // Double.compare makes NaN equal to itself and separates 0.0 from -0.0, consistent with
        // the Double.hashCode calls in hashCode.
        if (Double.compare(this.initialTopUpValue, that.initialTopUpValue) != 0) {
            return false;
        }
        if (Double.compare(this.recurringTopUpValue, that.recurringTopUpValue) != 0) {
            return false;
        }
        if (Double.compare(this.minimumBalance, that.minimumBalance) != 0) {
            return false;
        }
        return this.topUpEnabled == that.topUpEnabled;
    }

    @Override
    public int hashCode() {
        // The hash folds the fields in declaration order: the first field's hash times 31, then
        // two HashUtils.combine steps, then the flag's hash added. Any field added to equals must
        // also be folded in here, or equal objects could hash differently.
        int result = Double.hashCode(this.initialTopUpValue) * 31;
        int withRecurring = HashUtils.combine(Double.hashCode(this.recurringTopUpValue), result, 31);
        int withMinimum = HashUtils.combine(Double.hashCode(this.minimumBalance), withRecurring, 31);
        return Boolean.hashCode(this.topUpEnabled) + withMinimum;
    }

    @Override
    public String toString() {
        return "Prepaid(initialTopUpValue=" + this.initialTopUpValue + ", recurringTopUpValue=" + this.recurringTopUpValue + ", minimumBalance=" + this.minimumBalance + ", topUpEnabled=" + this.topUpEnabled + ")";
    }
}
