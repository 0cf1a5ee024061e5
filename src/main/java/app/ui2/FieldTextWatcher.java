/*
 * Text watcher whose reaction depends on an integer kind fixed at construction, with the captured
 * target cast to the type that kind expects. Kinds 0 and 2 and the default act after a change,
 * while kind 1 filters a country list during the change. Pairing a kind with the wrong target type
 * fails with a ClassCastException the first time that kind's handler runs.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import app.account.ui.Country;
import androidx.databinding.InverseBindingListener;
import app.setup.HomeSetupViewModel;
import app.setup.SetupStateOwner;
import app.setup.SetupSuccess;

import fi.melranex.customview.ProfileEditText;
import fi.melranex.features.profile.account.CountryListViewModel;
import fi.melranex.features.profile.account.CountrySelectFragment;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Text watcher whose behavior is selected by {@code kind}.
 */
public final class FieldTextWatcher implements TextWatcher {

    /** Selects which behavior runs. */
    public final int kind;

    /** The captured object the selected behavior acts on. */
    public final Object target;

    // Kind 0: ProfileEditText — clear the error and re-check the text
    // Kind 1: CountrySelectFragment — filter country list
    // Kind 2: Callback — invoked after every change
    // Other kinds: HomeSetupViewModel — the text is offered to its repository

    public FieldTextWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                ProfileEditText profileEditText = (ProfileEditText) target;
                // Clears any shown error before the new text goes to ProfileEditText's static
                // handler.
                profileEditText.setError("");
                // String.valueOf turns a null Editable into the text "null" instead of throwing.
                ProfileEditText.onTextChanged(profileEditText, String.valueOf(editable), false, 2);
                break;
            case 1:
                // Kind 1 does its work in onTextChanged instead, so nothing happens here.
                break;
            case 2:
                InverseBindingListener callback = (InverseBindingListener) target;
                // Notifies the binding listener after every change, without looking at the text.
                callback.onChange();
                break;
            default:
                HomeSetupViewModel homeSetupViewModel = (HomeSetupViewModel) target;
                String text = String.valueOf(editable);
                if (((SetupStateOwner) homeSetupViewModel).repository.lookup(text) instanceof SetupSuccess) {
                    break;
                }
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only kind 1 reacts while the text is changing; every other kind does nothing here.
        switch (kind) {
            case 1:
                CountrySelectFragment countrySelectFragment = (CountrySelectFragment) target;
                CountryListViewModel countryListViewModel = countrySelectFragment.getViewModel();
                String query = s != null ? s.toString() : null;
                MutableStateFlow stateFlow = countryListViewModel.countries;
                // A null or empty query restores the full list unfiltered.
                if (query == null || query.length() == 0) {
                    stateFlow.setValue(countryListViewModel.buildCountryList());
                } else {
                    // The full list is rebuilt on every change and filtered in its own order. A
                    // country is kept when the check on its localized name and the query, called
                    // with true as the third argument, passes.
                    ArrayList allCountries = countryListViewModel.buildCountryList();
                    ArrayList filtered = new ArrayList<>();
                    for (Object country : allCountries) {
                        if (kotlin.text.d_2.t0(((Country) country).getLocalizedName(), query, true)) {
                            filtered.add(country);
                        }
                    }
                    stateFlow.setValue(filtered);
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
