/*
 * Abstract base that holds the country residence screen's three views and its view-model variable.
 * A subclass supplies setCountryResidence, which stores the model and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import fi.melranex.refactor.registration.countryresidence.RegistrationCountryResidenceViewModel;

public abstract class CountryResidenceBinding2
extends Bindings.BindingUtil {
    public final ImageButton backButton;
    public final EditText countryField;
    public final RecyclerView countryList;
    /**
     * Not final. Only setCountryResidence writes it, and the subclass's executeBindings reads it
     * on each pass.
     */
    public RegistrationCountryResidenceViewModel countryResidence;

    public CountryResidenceBinding2(Object object2, View view, ImageButton imageButton, EditText editText, RecyclerView recyclerView) {
        // The 2 is the number of observed slots; the subclass registers slots 0 and 1.
        super(2, view, object2);
        this.backButton = imageButton;
        this.countryField = editText;
        this.countryList = recyclerView;
    }

    public abstract void setCountryResidence(RegistrationCountryResidenceViewModel var1);
}
