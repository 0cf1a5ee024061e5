/*
 * Builds, once at class load, a static map from three-letter currency codes to display symbols for
 * 30 currencies. Keys are unique but symbols repeat: ALL and MDL both map to L, and ISK, NOK and
 * SEK all map to kr, so the map cannot be inverted to recover a code.
 */
package app.currency;

import app.color.cam16.CollectionSizes;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.e_2;

public abstract class CurrencySymbols {
    public static final HashMap<String, String> symbolsByCode;

    static {
        Pair[] pairs = new Pair[]{new Pair("EUR", "€"), new Pair("USD", "$"), new Pair("ALL", "L"), new Pair("AMD", "դր."), new Pair("AZN", "₼"), new Pair("BAM", "KM"), new Pair("BGN", "лв"), new Pair("BYN", "Br"), new Pair("CHF", "Fr."), new Pair("GBP", "£"), new Pair("CZK", "Kč"), new Pair("DKK", "kr."), new Pair("GEL", "₾"), new Pair("HRK", "kn"), new Pair("HUF", "Ft"), new Pair("ISK", "kr"), new Pair("MDL", "L"), new Pair("MKD", "ден"), new Pair("NOK", "kr"), new Pair("PLN", "zł"), new Pair("RON", "lei"), new Pair("RSD", "din"), new Pair("RUB", "₽"), new Pair("SEK", "kr"), new Pair("TRY", "₺"), new Pair("UAH", "₴"), new Pair("ILS", "₪"), new Pair("THB", "฿"), new Pair("AUD", "AU$"), new Pair("SGD", "S$")};
        // The map is presized for exactly the 30 pairs above, so keep this count in step with the
        // array when adding or removing currencies.
        HashMap<String, String> map = new HashMap<>(CollectionSizes.mapCapacity(30));
        e_2.x(map, pairs);
        symbolsByCode = map;
    }
}
