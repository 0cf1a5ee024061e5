/*
 * Abstract binding for a country selection screen that holds a button, a recycler view and a
 * title, and passes the count 3 to the BindingUtil constructor. The view model is a public field,
 * and setViewModel is declared for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import Bindings.BindingUtil;
import fi.melranex.refactor.registration.chargecountryselection.RegistrationCountrySelectionViewModel;

public abstract class ChargeCountrySelectionBinding extends BindingUtil {

    public final Button button;

    public final RecyclerView recyclerView;

    public final TextView title;

    public RegistrationCountrySelectionViewModel viewModel;

    /**
     * The TextView argument is stored as title.
     */
    public ChargeCountrySelectionBinding(Object bindingComponent, View view, Button button, RecyclerView recyclerView, TextView textView) {
        super(3, view, bindingComponent);

        this.button = button;
        this.recyclerView = recyclerView;
        this.title = textView;
    }

    public abstract void setViewModel(RegistrationCountrySelectionViewModel model);
}
