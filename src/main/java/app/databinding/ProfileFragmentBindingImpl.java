/*
 * Binds a profile form to a CurrentLimitState view model. executeBindings reads six state flows
 * from the view model and its location model, registers each under a local id and copies their
 * current values into three ProfileEditText inputs and two included bindings. When a registered
 * flow changes, onFieldChange sets that id's bit. setProfileViewModel sets 0x100 and invalidateAll
 * sets 0x200, and each of these re-reads every flow. Both included bindings are invalidated,
 * executed, checked for pending work and given the lifecycle owner together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import Bindings.BindingUtil;
import Bindings.ObservableBinder;
import fi.melranex.customview.ProfileEditText;
import fi.melranex.features.profile.fragment.HomeChargerLocationEditable;
import layouts.IncludedViewsMap;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.ui.CurrentLimitState;
import app.ui.helpers.ViewExtensions;

public final class ProfileFragmentBindingImpl extends ProfileFormBinding {
    /**
     * Three input watchers with indices 0, 1 and 2. They are bound to nameInput, emailInput and
     * phoneInput only in the 0x200 pass.
     */
    public final ProfileInputWatcher mCallback1;
    public final ProfileInputWatcher mCallback2;
    public final ProfileInputWatcher mCallback3;
    /**
     * Bits 0x1 to 0x80 match local field ids 0 to 7 in onFieldChange, 0x100 marks a new view model
     * and 0x200 a full rebind.
     */
    public long mDirtyFlags;
    public static final IncludedViewsMap sIncludes = new IncludedViewsMap(10);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Root slot 0 gets an include at slot 7 and slot 1 gets one at slot 6. Slots 8 and 9 are
        // views found by id.
        sIncludes.setIncludes(0, new int[]{7}, new int[]{2131558474}, new String[]{"command_bar_secondary"});
        sIncludes.setIncludes(1, new int[]{6}, new int[]{2131558561}, new String[]{"fragment_profile_section"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363472, 8);
        sViewsWithIds.put(2131362995, 9);
    }

    public ProfileFragmentBindingImpl(View view) {
        this(view, BindingUtil.mapBindings(view, 10, sIncludes, sViewsWithIds));
    }

    private ProfileFragmentBindingImpl(View view, Object[] objects) {
        // Slot 7 is the ListItemBinding and slot 6 the ProfileSummaryBinding. The superclass
        // stores them as includedHeader and includedFooter, since those are the fields registered
        // below.
        super(null, view, (ProfileEditText) objects[3], (ProfileEditText) objects[4], (ConstraintLayout) objects[0], (TextView) objects[5], (ProfileEditText) objects[2], (TextView) objects[9], (ListItemBinding) objects[7], (NestedScrollView) objects[8], (ProfileSummaryBinding) objects[6]);
        this.mDirtyFlags = -1L;
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.container.setTag(null);
        this.hintView.setTag(null);
        Object object = objects[1];
        ((LinearLayout) object).setTag(null);
        this.phoneInput.setTag(null);
        BindingUtil headerBinding = this.includedHeader;
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        BindingUtil footerBinding = this.includedFooter;
        if (footerBinding != null) {
            setContainedBinding(footerBinding);
        }
        setRootTag(view);
        // The watchers are created before invalidateAll, so they exist when the first full pass
        // binds them.
        this.mCallback1 = new ProfileInputWatcher(this, 0);
        this.mCallback2 = new ProfileInputWatcher(this, 1);
        this.mCallback3 = new ProfileInputWatcher(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int id, Object object) {
        boolean handled;
        // Only id 149 is handled; any other id returns false.
        if (149 == id) {
            setProfileViewModel((CurrentLimitState) object);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override // app.databinding.ProfileFormBinding
    public void setProfileViewModel(CurrentLimitState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x100 is in every flow mask, so a new view model makes the next pass re-read and
            // re-register all six flows.
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(149);
        scheduleRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        String zoomText = null;
        String selectedLocation = null;
        String streetValue = null;
        Boolean dialogVisible = null;
        String cityValue = null;
        boolean headerVisible = false;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CurrentLimitState viewModel = this.viewModel;
        // 0x3af is every flow bit plus 0x100 and 0x200, and 0x3ae is the same without 0x1. Only
        // the location-model flows need the fragment field, so that lookup runs only under 0x3ae.
        if ((dirty & 0x3afL) != 0) {
            if ((dirty & 0x301L) != 0) {
                // A null view model leaves dialogVisible null. The null flow is still passed to
                // observe under id 0.
                kotlinx.coroutines.flow.MutableStateFlow dialogOpened = viewModel != null ? viewModel.getFlow() : null;
                ObservableBinder.observe(this, 0, dialogOpened);
                dialogVisible = dialogOpened != null ? (Boolean) dialogOpened.getValue() : null;
            }
            if ((dirty & 0x3aeL) != 0) {
                HomeChargerLocationEditable locationModel = viewModel != null ? viewModel.fragment : null;
                if ((dirty & 0x302L) != 0) {
                    StateFlow editing = locationModel != null ? locationModel.getEditing() : null;
                    // The editing flow is registered under id 1, which onFieldChange maps to bit
                    // 0x2. headerVisible is true while editing holds false.
                    ObservableBinder.observe(this, 1, editing);
                    // The header takes clicks once the form is filled (editing), and none before.
                    headerVisible = !BindingUtil.safeUnbox(editing != null ? (Boolean) editing.getValue() : null);
                }
                if ((dirty & 0x304L) != 0) {
                    kotlinx.coroutines.flow.MutableStateFlow email = locationModel != null ? locationModel.getCityFlow() : null;
                    // The city flow is registered under id 2 (bit 0x4), and its value goes to
                    // emailInput.
                    ObservableBinder.observe(this, 2, email);
                    cityValue = email != null ? (String) email.getValue() : null;
                }
                if ((dirty & 0x308L) != 0) {
                    kotlinx.coroutines.flow.MutableStateFlow count = locationModel != null ? locationModel.getZoomFlow() : null;
                    ObservableBinder.observe(this, 3, count);
                    // Example: a zoom value of 5 gives "5 " followed by the string resource. A
                    // missing flow gives the word null in place of the number.
                    zoomText = new StringBuilder(String.valueOf(count != null ? (Integer) count.getValue() : null) + " ")
                            .append(this.root.getResources().getString(2132018681)).toString();
                }
                if ((dirty & 0x320L) != 0) {
                    kotlinx.coroutines.flow.MutableStateFlow phone = locationModel != null ? locationModel.getSelectedFlow() : null;
                    ObservableBinder.observe(this, 5, phone);
                    // The selected flow is registered under id 5 (bit 0x20), and its value goes to
                    // phoneInput.
                    selectedLocation = phone != null ? (String) phone.getValue() : null;
                }
                if ((dirty & 0x380L) != 0) {
                    kotlinx.coroutines.flow.MutableStateFlow name = locationModel != null ? locationModel.getStreetFlow() : null;
                    ObservableBinder.observe(this, 7, name);
                    // The street flow is registered under id 7 (bit 0x80), and its value goes to
                    // nameInput.
                    streetValue = name != null ? (String) name.getValue() : null;
                }
            }
        }
        if ((dirty & 0x380L) != 0) {
            this.nameInput.setText(streetValue);
        }
        // 0x200 is set only by invalidateAll, so callbacks, icons and resource-driven visibility
        // are applied once per full rebind.
        if ((dirty & 0x200L) != 0) {
            // Watcher 0 goes to nameInput, 1 to emailInput and 2 to phoneInput.
            this.nameInput.bindAttrChange(this.mCallback1);
            this.emailInput.bindAttrChange(this.mCallback2);
            // hintView and the footer root share one boolean resource for their visibility.
            ViewExtensions.setVisibleOrGone(this.hintView, this.hintView.getResources().getBoolean(2131034126));
            this.phoneInput.bindAttrChange(this.mCallback3);
            this.includedHeader.setIcon(com.bumptech.glide.c_2.g(this.root.getContext(), 2131232535));
            ViewExtensions.setVisibleOrGone(this.includedFooter.root, this.root.getResources().getBoolean(2131034126));
            ProfileSummaryBinding footerBinding = this.includedFooter;
            androidx.recyclerview.widget.J_2.D(this.root, 2132018286, footerBinding);
            this.includedFooter.setLeftIcon(com.bumptech.glide.c_2.g(this.root.getContext(), 2131232808));
            this.includedFooter.setRightIcon(com.bumptech.glide.c_2.g(this.root.getContext(), 2131232497));
        }
        if ((dirty & 0x304L) != 0) {
            this.emailInput.setText(cityValue);
        }
        if ((dirty & 0x320L) != 0) {
            this.phoneInput.setText(selectedLocation);
        }
        if ((dirty & 0x302L) != 0) {
            // Header visibility follows only the editing flow (bit 0x2) or a full or view-model
            // change.
            this.includedHeader.setVisible(headerVisible);
        }
        if ((dirty & 0x301L) != 0) {
            // Footer visibility takes the view model's own flow value, which is null when there is
            // no view model.
            this.includedFooter.setVisibility(dialogVisible);
        }
        if ((dirty & 0x308L) != 0) {
            this.includedFooter.setSubtitle(zoomText);
        }
        // Both included bindings run their pending passes every time, footer first.
        this.includedFooter.executeBindingsInternal();
        this.includedHeader.executeBindingsInternal();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either included binding also counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedFooter.hasPendingBindings()) {
            return true;
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is bit 0x200, which is in every mask and also triggers the one-time wiring
            // block. Both included bindings are invalidated too.
            mDirtyFlags = 512L;
        }
        this.includedFooter.invalidateAll();
        this.includedHeader.invalidateAll();
        scheduleRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, int value, Object object) {
        boolean updated = true;
        // Each local id from 0 to 7 sets its own bit only when value is 0. Any other value returns
        // false, and unknown ids also return false.
        switch (fieldId) {
            case 0: {
                StateFlow field = (StateFlow) object;
                if (value == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                } else {
                    updated = false;
                }
                return updated;
            }

            case 1: {
                StateFlow field = (StateFlow) object;
                if (value == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                } else {
                    updated = false;
                }
                return updated;
            }

            case 2: {
                StateFlow field = (StateFlow) object;
                if (value == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                } else {
                    updated = false;
                }
                return updated;
            }

            case 3: {
                StateFlow field = (StateFlow) object;
                if (value == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                } else {
                    updated = false;
                }
                return updated;
            }

            case 4: {
                // Ids 4 and 6 set bits 0x10 and 0x40, which are outside every mask in
                // executeBindings.
                ProfileSummaryBinding field = (ProfileSummaryBinding) object;
                if (value == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                } else {
                    updated = false;
                }
                return updated;
            }

            case 5: {
                StateFlow field = (StateFlow) object;
                if (value == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                } else {
                    updated = false;
                }
                return updated;
            }

            case 6: {
                ListItemBinding field = (ListItemBinding) object;
                if (value == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                } else {
                    updated = false;
                }
                return updated;
            }

            case 7: {
                StateFlow field = (StateFlow) object;
                if (value == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                } else {
                    updated = false;
                }
                return updated;
            }

            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.y_2 owner) {
        // Both included bindings receive the same owner as this one.
        super.setLifecycleOwner(owner);
        this.includedFooter.setLifecycleOwner(owner);
        this.includedHeader.setLifecycleOwner(owner);
    }
}
