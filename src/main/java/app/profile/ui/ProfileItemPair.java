/*
 * Holds a BrandResources and a PriceFormatter together as two final references set once in the
 * constructor.
 */
package app.profile.ui;

import app.ui.helpers.BrandResources;
import app.ui.helpers.PriceFormatter;

public final class ProfileItemPair {
    public final BrandResources brandResources;
    public final PriceFormatter priceFormatter;

    public ProfileItemPair(BrandResources brandResources, PriceFormatter priceFormatter) {
        this.brandResources = brandResources;
        this.priceFormatter = priceFormatter;
    }
}
