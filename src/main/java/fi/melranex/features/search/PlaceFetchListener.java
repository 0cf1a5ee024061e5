/*
 * Finishes a search once a place detail fetch completes: it stores the place's location on the
 * chosen result entry, serialises the entry to JSON into the result intent, and then sets the
 * activity result and finishes. A failed fetch, a missing place or a missing location does not
 * stop this; the entry is returned with a null geoLocation and result OK.
 */
package fi.melranex.features.search;

import android.app.Activity;
import android.content.Intent;

import app.json.JsonParserImpl;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import fi.melranex.features.search.model.SearchResultEntry;

import fi.melranex.refactor.utils.ViewExtensionsKt;

public final class PlaceFetchListener implements OnCompleteListener<FetchPlaceResponse> {
    public final SearchResultEntry entry;
    public final Intent resultIntent;
    public final SearchActivity activity;

    public PlaceFetchListener(SearchResultEntry searchResultEntry, Intent intent, SearchActivity searchActivity) {
        this.entry = searchResultEntry;
        this.resultIntent = intent;
        this.activity = searchActivity;
    }

    @Override
    public final void onComplete(Task task) {
        Place place;
        FetchPlaceResponse fetchPlaceResponse = task.isSuccessful() ? (FetchPlaceResponse) task.getResult() : null;
        LatLng latLng = (fetchPlaceResponse == null || (place = fetchPlaceResponse.getPlace()) == null) ? null : place.getLocation();
        // The entry is changed in place, so any other holder of this object sees the new location.
        entry.geoLocation = latLng;
        String json = ((JsonParserImpl) activity.resultSerializerLazy.getValue()).toJson(entry);
        resultIntent.putExtra("ResultAsJson", json);
        // The result is set and the activity finished inside its lifecycle scope.
        ViewExtensionsKt.launchInLifecycleScope(activity, new SearchActivity$setResultAndFinish$1(activity, Activity.RESULT_OK, resultIntent, null));
    }
}
