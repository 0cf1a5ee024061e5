/*
 * Holds a Context and a PriceFormatter as one immutable pair; neither is checked for null.
 */
package app.charging.display;

import android.content.Context;

import app.ui.helpers.PriceFormatter;

public final class ChargeContext {
    public final Context context;
    public final PriceFormatter chargeSettings;

    public ChargeContext(Context context, PriceFormatter chargeSettings) {
        this.context = context;
        this.chargeSettings = chargeSettings;
    }
}
