/*
 * Exposes favourites state as one StateFlow. The constructor pairs the login flow with the
 * favourites flow through o_2 and maps each pair with FavoritesStateKt.favoritesState. The result
 * is shared from EmptyState in the view model's scope. onInit then launches updateFavorites in a
 * coroutine.
 */
package fi.melranex.features.favorites;

import app.coroutines.BaseViewModel;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import app.json.JsonParserImpl;
import coroutines.CoroutineBuildersKt;

import fi.melranex.features.alravia.stationdetails.mapper.MinStationDisplayableMapper;
import fi.melranex.features.alravia.stationdetails.mapper.StationDisplayableMapper;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.sharedlogic.feature.auth.domain.IsLoggedInUseCase;
import fi.melranex.sharedlogic.feature.favourites.domain.RetrieveFavourites;
import kotlinx.coroutines.flow.o_2;

import stationlist.EmptyState;

public final class FavoritesViewModel extends BaseViewModel {

    public final RetrieveFavourites favouritesUseCase;
    public final JsonParserImpl stationRepository;
    public final StationDisplayableMapper stationDetailsMapper;
    public final MinStationDisplayableMapper stationDetailsFormatter;
    public final NavigationViewModel attachable;
    public final StateFlow state;

    /**
     * isLoggedIn is read once here for its flow and is not kept as a field, unlike the other
     * dependencies.
     */
    public FavoritesViewModel(RetrieveFavourites favouritesUseCase, JsonParserImpl stationRepository, StationDisplayableMapper stationDetailsMapper, MinStationDisplayableMapper stationDetailsFormatter, IsLoggedInUseCase isLoggedIn, NavigationViewModel attachable) {
        super(0);
        this.favouritesUseCase = favouritesUseCase;
        this.stationRepository = stationRepository;
        this.stationDetailsMapper = stationDetailsMapper;
        this.stationDetailsFormatter = stationDetailsFormatter;
        this.attachable = attachable;
        kotlinx.coroutines.flow.Flow loggedIn = isLoggedIn.isLoggedIn();
        kotlinx.coroutines.flow.Flow favourites = favouritesUseCase.invoke();
        // The lambda casts the first value to Boolean and the second to List, so a value of
        // another type fails with ClassCastException. Passing this gives favoritesState the view
        // model itself.
        o_2 combined = new o_2(loggedIn, favourites, (isFavoritesOnly, stations, continuation) -> FavoritesStateKt.favoritesState(this, (Boolean) isFavoritesOnly, (java.util.List) stations, (kotlin.coroutines.Continuation) continuation));
        EmptyState emptyState = EmptyState.INSTANCE;
        SharingStarted policy = getStarted();
        // Observers see EmptyState until the combined flow produces a value; sharing follows the
        // policy from getStarted().
        state = sharedState(emptyState, getScope(), combined, policy);
    }

    @Override
    public final void onInit() {
        // updateFavorites receives this view model and the coroutine's continuation; the scope
        // parameter of the lambda is not passed on.
        CoroutineBuildersKt.launch(this, null, (scope, continuation) -> UpdateFavoritesKt.updateFavorites(this, continuation), 3);
    }
}
