/*
 * Holds a list and a phone text field for a country code selector. The view model is kept in
 * phoneItem behind an abstract setter. The constructor passes 2 to the superclass and stores the
 * two views.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import fi.melranex.features.widget.phone.CountryCodeSelectorViewModel;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;

public abstract class PhoneInputBinding extends Y.n_2 {

    public CountryCodeSelectorViewModel phoneItem;

    public final CommonRecyclerView list;

    public final TextInputEditText phoneInput;

    public PhoneInputBinding(Object _bindingComponent, View _root,
        CommonRecyclerView list, TextInputEditText phoneInput) {
        super(2, _root, _bindingComponent);
        this.list = list;
        this.phoneInput = phoneInput;
    }

    public abstract void setPhoneItem(CountryCodeSelectorViewModel phoneItem);
}
