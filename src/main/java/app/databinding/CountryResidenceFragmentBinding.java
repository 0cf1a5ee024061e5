/*
 * Binds the country residence view model to the back button, the country text field and the
 * country list. setCountryResidence sets dirty bit 4 and requests a rebind. executeBindings then
 * reads the model, registers its selected-country flow in slot 0 and its UI state flow in slot 1,
 * and writes their values into the views. When either flow changes, onFieldChange sets bit 1 or
 * bit 2, so the next pass updates only the views that depend on that flow. Bit 8 marks a full
 * rebind, and only a full rebind attaches the text watcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BinderAdapter;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import fi.melranex.refactor.registration.countryresidence.RegistrationCountryResidenceViewModel;

import java.util.List;

public final class CountryResidenceFragmentBinding
extends CountryResidenceBinding2 {
    /**
     * Only slot 4 is found by id. Slots 0 to 3 are the root and the three view fields, whose tags
     * the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Created on first use and then reused. Each pass that rebinds the back button gives it the
     * current view model as its target.
     */
    public ClickAction countryValue;
    public final ListenerCallback countryTextWatcher = new ListenerCallback(this, 10);
    /**
     * Starts at -1 so the first pass sees every bit. After that, invalidateAll sets 8 and the
     * setters and flows OR in 1, 2 or 4.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(2131362437, 4);
    }

    public CountryResidenceFragmentBinding(View view) {
        // The array has 5 slots: the root, the three view fields and slot 4.
        this(view, Bindings.BindingUtil.mapBindings(view, 5, null, VIEW_IDS));
    }

    private CountryResidenceFragmentBinding(View view, Object[] arrobject) {
        super(null, view, (ImageButton)arrobject[1], (EditText)arrobject[2], (RecyclerView)arrobject[3]);
        this.backButton.setTag(null);
        this.countryField.setTag(null);
        ((ConstraintLayout)arrobject[0]).setTag(null);
        this.countryList.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass sets a new bit instead of being wiped out by this reset.
            this.mDirtyFlags = 0L;
        }
        RegistrationCountryResidenceViewModel registrationCountryResidenceViewModel = this.countryResidence;
        ClickAction clickAction;
        String string;
        List list;
        // 0xf covers bits 1, 2, 4 and 8. If none of them is set, every value stays null, and each
        // write block below is skipped by its own mask.
        if ((0xfL & l) != 0L) {
            // 0xc is bits 4 and 8: the click action depends only on which view model is bound.
            // With a null model, clickAction stays null and the back button receives a null
            // callback.
            if ((l & 0xcL) != 0L && registrationCountryResidenceViewModel != null) {
                clickAction = this.countryValue;
                if (clickAction == null) {
                    clickAction = new ClickAction(9);
                    this.countryValue = clickAction;
                }
                clickAction.mTarget = registrationCountryResidenceViewModel;
            } else {
                clickAction = null;
            }
            // 0xd is bits 1, 4 and 8. For example, flags of 1 (the selected country emitted) give
            // 1 & 0xd = 1, so the text is redone, while 1 & 0xc = 0 and 1 & 0xe = 0 leave the
            // button and the list untouched.
            if ((l & 0xdL) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow selectedCountry;
                if (registrationCountryResidenceViewModel != null) {
                    selectedCountry = registrationCountryResidenceViewModel.selectedCountry;
                } else {
                    selectedCountry = null;
                }
                // Registers the flow in slot 0, which onFieldChange maps to bit 1. The value is
                // read straight after registering.
                Bindings.ObservableBinder.observe(this, 0, selectedCountry);
                if (selectedCountry != null) {
                    string = (String)selectedCountry.getValue();
                } else {
                    string = null;
                }
            } else {
                string = null;
            }
            // 0xe is bits 2, 4 and 8: the list is redone when the UI state emits or when the model
            // changes.
            if ((l & 0xeL) != 0L) {
                StateFlow uiState;
                if (registrationCountryResidenceViewModel != null) {
                    uiState = registrationCountryResidenceViewModel.getUiState();
                } else {
                    uiState = null;
                }
                // Slot 1, which onFieldChange maps to bit 2.
                Bindings.ObservableBinder.observe(this, 1, uiState);
                if (uiState != null) {
                    list = (List)uiState.getValue();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
        } else {
            list = null;
            clickAction = null;
            string = null;
        }
        if ((0xcL & l) != 0L) {
            app.ui.helpers.ViewExtensions.setOnClickCallback(this.backButton, clickAction);
        }
        if ((0xdL & l) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryField, string);
        }
        // Bit 8 is set only by invalidateAll and by the initial -1, so the watcher is attached on
        // a full rebind and not on every update.
        if ((8L & l) != 0L) {
            textadapters.TextAdapters.setTextWatcher(this.countryField, null, this.countryTextWatcher);
        }
        if ((l & 0xeL) != 0L) {
            BinderAdapter.setCells(this.countryList, list);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long l = this.mDirtyFlags;
            if (l == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing into them. Every write mask includes 8, so one
            // full pass covers any earlier bits.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, int n2, Object object) {
        // Slot 0 (selected country) sets bit 1 and slot 1 (UI state) sets bit 2, and only when the
        // field id n2 is 0. Any other slot or field id returns false and schedules nothing.
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            object = (StateFlow)object;
            if (n2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            }
        } else {
            object = (MutableStateFlow)object;
            if (n2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // 146 is the id of the country residence variable. Any other id returns false.
        if (146 == n) {
            this.setCountryResidence((RegistrationCountryResidenceViewModel)object);
            return true;
        }
        return false;
    }

    @Override
    public final void setCountryResidence(RegistrationCountryResidenceViewModel registrationCountryResidenceViewModel) {
        this.countryResidence = registrationCountryResidenceViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Property listeners are notified before the rebind is requested.
        this.notifyPropertyChanged(146);
        this.requestRebind();
    }
}
