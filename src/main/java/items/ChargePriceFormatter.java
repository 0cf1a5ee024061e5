/*
 * Turns charge and charger price data into display strings, using the injected PriceFormatter for
 * formatted amounts. formatPrice chooses among a zero price, an exact price, an approximate price
 * marked with a tilde, and an empty placeholder. The static hasCountedItems inspects one charger
 * taken from a home-chargers response and reports whether it has nonzero price data.
 */
package items;

import app.ui.helpers.PriceSettings;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import charging2.GetLatestChargeResponse;

import ixretra.Charger;
import ixretra.GetHomeChargersResponse;
import ixretra.Price;

import textutil.StringBuilderKt;

/**
 * Formats charge prices.
 */
public final class ChargePriceFormatter {

    public final PriceSettings settings;
    public final Context context;
    public final app.ui.helpers.PriceFormatter formatter;

    public ChargePriceFormatter(PriceSettings settings, Context context, app.ui.helpers.PriceFormatter formatter) {
        this.settings = settings;
        this.context = context;
        this.formatter = formatter;
    }

    /**
     * Returns false when price disclosure is allowed for a charger that has no pricing
     * or whose prices sum to zero, otherwise true.
     */
    public static boolean hasCountedItems(boolean mAllowPriceDisclosure, GetHomeChargersResponse homeChargersResponse) {
        boolean hasNoPrice;
        Iterable pricing;
        ArrayList data;
        Charger charger;
        // A null response or null data list leaves charger null. With charger null, the method
        // returns true.
        if (homeChargersResponse != null && (data = homeChargersResponse.data) != null) {
            charger = (Charger) kotlin.collections.d_2.t0(data);
        } else {
            charger = null;
        }
        if (mAllowPriceDisclosure && charger != null) {
            pricing = charger.pricing;
            // When disclosure is allowed, null pricing counts as no price, so the method returns
            // false.
            if (pricing == null) {
                hasNoPrice = true;
            } else {
                // Keeps only non-null priceCents values; entries with null cents are dropped
                // before the zero check.
                List priceCentRaw = new ArrayList();
                for (
                        Iterator iterator = pricing.iterator(); iterator.hasNext();) {
                    Integer price = ((Price) iterator.next()).priceCents;
                    if (price != null) {
                        priceCentRaw.add(price);
                    }
                }
                hasNoPrice = kotlin.collections.d_2.M0(priceCentRaw) == 0;
            }
            return !hasNoPrice;
        }
        return true;
    }

    /**
     * Formats the price of a charge.
     * A non-zero price without breakdown gets a leading tilde.
     */
    public final String formatPrice(boolean isFree, GetLatestChargeResponse chargeResponse, boolean hasBreakdown) {
        // A free charge always shows a formatted zero. Its currency comes from the response, or is
        // null when chargeResponse is null.
        if(isFree) {
            String currency;
            if(chargeResponse != null) {
                currency = chargeResponse.currency;
            } else {
                currency = null;
            }
            return app.ui.helpers.PriceFormatter.formatPrice$default(formatter, 0.0d, currency, false, null, 12);
        }
        // The boxed value from Double.valueOf is never null, so this test in effect only checks
        // that chargeResponse is non-null.
        if((chargeResponse != null ? Double.valueOf(chargeResponse.priceCents) : null) != null) {
            double priceCents;
            priceCents = chargeResponse.priceCents;
            // Zero cents falls through to the empty placeholder. For example, 1250 cents without a
            // breakdown gives "~" followed by the formatted price.
            if(priceCents != 0.0d) {
                if(hasBreakdown) {
                    return app.ui.helpers.PriceFormatter.formatPrice$default(formatter, priceCents, chargeResponse.currency, false, null, 12);
                }
                return StringBuilderKt.concat("~", app.ui.helpers.PriceFormatter.formatPrice$default(formatter, priceCents, chargeResponse.currency, false, null, 12));
            }
        }
        String currency;
        if(chargeResponse != null) {
            currency = chargeResponse.currency;
        } else {
            currency = null;
        }
        // Reached for a null response or zero cents; formatEmptyPrice is static, so the injected
        // formatter plays no part here.
        return app.ui.helpers.PriceFormatter.formatEmptyPrice(currency);
    }
}
