/*
 * Binds a country-code selector view model to a phone widget made of an icon, a list of country
 * codes and a text input. setPhoneItem, a change in either of the model's two flows, and
 * invalidateAll each set a bit in dirtyFlags; setPhoneItem and invalidateAll also request a
 * rebind. executeBindings takes and clears those bits under the lock and updates only the views
 * whose mask matches. Bit 1 stands for the countries flow, 2 for the phone-text flow, 4 for a new
 * model and 8 for a full refresh.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import adapters.BinderAdapter;
import Bindings.BindingUtil;
import Bindings.ObservableBinder;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.ui.helpers.ViewExtensions;
import textadapters.TextAdapters;
import fi.melranex.features.widget.phone.CountryCodeSelectorViewModel;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonRecyclerView;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

public final class PhoneWidgetBinding extends PhoneInputBinding {
    /**
     * Cached click action reused across rebinds; only its target is swapped when the model
     * changes.
     */
    public ClickAction phoneState;


    public final CommonImageView imageView;

    /**
     * Created once here, but attached to the input only on a full refresh (bit 8).
     */
    public final ListenerCallback phoneTextListener;
    public long dirtyFlags;

    public PhoneWidgetBinding(View view) {
        this(view, BindingUtil.mapBindings(view, 4, null, null));
    }

    // Maps the layout's views once and hands them to the super constructor.
    private PhoneWidgetBinding(View view, Object[] bindings) {
        super(null, view,
                (CommonRecyclerView) bindings[3],
                (TextInputEditText) bindings[2]);
        this.phoneTextListener = new ListenerCallback(this, 1);
        // Replaced at once by invalidateAll below, which leaves only bit 8 set.
        this.dirtyFlags = -1L;
        CommonLinearLayout commonLinearLayout = (CommonLinearLayout) bindings[0];
        commonLinearLayout.setTag(null);
        CommonImageView commonImageView = (CommonImageView) bindings[1];
        this.imageView = commonImageView;
        commonImageView.setTag(null);
        this.list.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean handled;
        // 146 is the only variable id this binding accepts; any other id is reported as not
        // handled.
        if (146 == i) {
            this.setPhoneItem((CountryCodeSelectorViewModel) obj);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setPhoneItem(CountryCodeSelectorViewModel phoneViewModel) {
        this.phoneItem = phoneViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(146);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing inside one lock means bits flagged during this pass mark a new
            // pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CountryCodeSelectorViewModel phoneItem = this.phoneItem;
        ClickAction clickAction;
        List codeList;
        CharSequence phoneNumber;
        if ((0xFL & dirty) != 0) {
            // Mask 0xc is bits 4 and 8, so the click target changes only with a new model or a
            // full refresh; with a null model the callback set below is null.
            if ((dirty & 0xcL) != 0 && phoneItem != null) {
                clickAction = this.phoneState;
                if (clickAction == null) {
                    clickAction = new ClickAction(0);
                    this.phoneState = clickAction;
                }
                clickAction.mTarget = phoneItem;
            } else {
                clickAction = null;
            }
            // Mask 0xd adds bit 1. Example: the countries flow emits, onFieldChange makes dirty 1,
            // 0xd matches while 0xc and 0xe do not, and only the list is rebuilt.
            if ((dirty & 0xdL) != 0) {
                StateFlow observable = phoneItem != null ? phoneItem.countries : null;
                // Local id 0 here is the id onFieldChange later receives for this flow, and 1
                // below likewise for the phone text.
                ObservableBinder.register(this, 0, observable);
                codeList = observable != null ? (List) observable.getValue() : null;
            } else {
                codeList = null;
            }
            if ((dirty & 0xeL) != 0) {
                MutableStateFlow streamFlow = phoneItem != null ? phoneItem.phoneText : null;
                ObservableBinder.register(this, 1, streamFlow);
                phoneNumber = streamFlow != null ? (CharSequence) streamFlow.getValue() : null;
            } else {
                phoneNumber = null;
            }
        } else {
            clickAction = null;
            codeList = null;
            phoneNumber = null;
        }
        if ((dirty & 0xcL) != 0) {
            ViewExtensions.setOnClickCallback(this.imageView, clickAction);
        }
        if ((dirty & 0xdL) != 0) {
            BinderAdapter.setCells(this.list, codeList);
        }
        if ((dirty & 0xeL) != 0) {
            TextAdapters.setText(this.phoneInput, phoneNumber);
        }
        // Bit 8 alone: the watcher is attached on a full refresh, not on each text update from the
        // flow.
        if ((dirty & 8L) != 0) {
            TextAdapters.setTextWatcher(this.phoneInput, null, this.phoneTextListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping pending bits; bit 8 alone still matches every mask
            // in executeBindings.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // i is the local id given at registration (0 countries, 1 phone text); only i2 == 0 marks
        // a bit, anything else returns false.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            MutableStateFlow observableFlag = (MutableStateFlow) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
        } else {
            StateFlow observableValue = (StateFlow) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
}
