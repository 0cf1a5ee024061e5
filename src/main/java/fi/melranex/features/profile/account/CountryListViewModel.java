/*
 * Holds the account form's country picker list as a state flow, built from the shared code-to-flag
 * map with a name and a flag resource looked up for each entry. Clearing the search rebuilds the
 * full list. Picking a country writes its name into the edit form's country field and then closes
 * the picker through a coroutine.
 */
package fi.melranex.features.profile.account;

import app.coroutines.BaseViewModel;

import app.account.ui.Country;

import coroutines.CoroutineBuildersKt;

import app.flow.core.FlowUtils;

import app.ui.helpers.BrandResources;
import app.ui.helpers.CountryFlags;

import fi.melranex.refactor.ui.attachable.NavigationViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CountryListViewModel extends BaseViewModel {
    public final BrandResources brandResources;
    public final NavigationViewModel attachable;
    public final MutableStateFlow<List<Country>> countries;

    public CountryListViewModel(BrandResources brandResources, NavigationViewModel attachable) {
        super(0);
        this.brandResources = brandResources;
        this.attachable = attachable;
        this.countries = FlowUtils.mutableStateFlow(buildCountryList());
    }

    /**
     * The list is presized to the map's size, and its order follows the map's own iteration order.
     * An entry with key K and value V gives Country(flag of V, V, K, name of V), so the value is
     * the code used for both the name and the flag lookups.
     */
    public final ArrayList buildCountryList() {
        Map countryFlagMap = (Map) CountryFlags.countryFlagMap.getValue();
        int size = countryFlagMap.size();
        ArrayList list = new ArrayList<>(size);
        for (Map.Entry entry : (Set<Map.Entry>) countryFlagMap.entrySet()) {
            String code = (String) entry.getValue();
            String key = (String) entry.getKey();
            String countryCode = (String) entry.getValue();
            BrandResources brandResources = this.brandResources;
            brandResources.getClass();
            String countryName = BrandResources.getCountryName(countryCode);
            int flagResId = brandResources.getFlagResId((String) entry.getValue());
            list.add(new Country(flagResId, code, key, countryName));
        }
        return list;
    }

    /** The search is cleared: the whole list shows again. */
    public final void onClear() {
        countries.setValue(buildCountryList());
    }

    /** The picked country's name, as the form reads it, goes into the account form's country field, and the list closes. */
    public final void onClick(Country country, EditAccountViewModel account) {
        AccountUserData field = account.getFieldsByInfo().get(EditAccountViewModel.UserInfo.COUNTRY_ADDRESS);
        // Without a country field nothing is written, yet the picker still closes.
        if (field != null) {
            field.textFlow.setValue(country.getCountryName());
        }
        close();
    }

    public final void close() {
        CoroutineBuildersKt.launch(this, null, new CountrySelectViewModel$close$1(this, null), 3);
    }
}
