/*
 * Turns two resource strings, MapLocationDefaultLat and MapLocationDefaultLng, into a flow of map
 * positions, and the combining lambda yields null whenever either string is not a number.
 */
package fi.melranex.logic;

import com.google.android.gms.maps.model.LatLng;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.Flow;

import fi.melranex.sharedlogic.feature.account.domain.RetrieveResourceStrings;

import app.resourcestring.ResourceStringKeys;

public final class DefaultLocationLogic {

    public final RetrieveResourceStrings account;

    public DefaultLocationLogic(RetrieveResourceStrings retrieveResourceStrings) {
        this.account = retrieveResourceStrings;
    }

    public final Flow<LatLng> defaultLocation() {
        ResourceStringKeys obj = ResourceStringKeys.UrlFeedbackPositive;
        Flow<String> flowAdapter = this.account.getStrings("MapLocationDefaultLat");
        ResourceStringKeys obj2 = ResourceStringKeys.UrlFeedbackPositive;
        // Both string flows and the lambda go to d_2.f; for example "1.5" and "2.25" give
        // LatLng(1.5, 2.25), while "1.5" and "x" give null.
        return com.bumptech.glide.d_2.f(flowAdapter, this.account.getStrings("MapLocationDefaultLng"), (lat, lng, continuation) -> {
            // A coordinate that isn't a number gives no default location.
            Double latitude = StringsKt.toDoubleOrNull(lat);
            Double longitude = StringsKt.toDoubleOrNull(lng);
            return latitude == null || longitude == null ? null : new LatLng(latitude, longitude);
        });
    }
}
