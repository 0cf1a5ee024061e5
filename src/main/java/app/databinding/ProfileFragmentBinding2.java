/*
 * Binds a charger-location view model to a scrolling profile form with three text inputs, labels,
 * footer texts and four included section layouts. Each observed flow and each included binding
 * owns one dirty bit, set in onFieldChange by the local id passed at registration; setFragment
 * sets 0x2000 and invalidateAll sets 0x4000. executeBindings takes and clears the bits, then
 * derives extra bits from boolean resources and the dialog state. It reads only the flows whose
 * masks match, updates the matching views, and then flushes the four included bindings.
 * hasPendingBindings, invalidateAll and setLifecycleOwner likewise reach into the included
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import Bindings.BindingUtil;
import Bindings.ObservableBinder;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.includes.IncludedViewsMap;
import app.text.StringBuilderKt;
import app.ui.helpers.ViewExtensions;
import fi.melranex.customview.ProfileEditText;
import fi.melranex.features.profile.fragment.HomeChargerLocationEditable;
import fi.melranex.features.profile.fragment.HomeEditChargerViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProfileFragmentBinding2 extends BaseProfileBinding {
    /**
     * Records which slots hold included layouts; built in the static block.
     */
    public static final IncludedViewsMap includeMap;
    public static final SparseIntArray viewIdMap;

    /**
     * One listener per text input, created in the constructor and attached only on a full refresh.
     */
    public final TextChangeListener firstSectionWatcher;
    public final TextChangeListener secondSectionWatcher;
    public final TextChangeListener thirdSectionWatcher;
    public long dirtyFlags;

    public ProfileFragmentBinding2(View view) {
        this(view, BindingUtil.mapBindings(view, 16, includeMap, viewIdMap));
    }

    // Maps the layout's views once and hands them to the super constructor.
    private ProfileFragmentBinding2(View view, Object[] bindings) {
        // Slot indexes follow the static maps: 0 is the scroll view root, 9, 10 and 12 are section
        // includes, 11 is the toggle section, and 13 to 15 are views found by id.
        super(null, view,
                (ProfileEditText) bindings[3],
                (TextView) bindings[15],
                (ProfileEditText) bindings[4],
                (TextView) bindings[8],
                (ProfileSummaryBinding) bindings[10],
                (TextView) bindings[7],
                (ProfileEditText) bindings[2],
                (TextView) bindings[13],
                (ProfileSummaryBinding) bindings[9],
                (TextView) bindings[14],
                (NestedScrollView) bindings[0],
                (ProfileSummaryBinding) bindings[12],
                (SwitchRowBinding3) bindings[11],
                (TextView) bindings[6],
                (TextView) bindings[5]);
        this.firstSectionWatcher = new TextChangeListener(this, 0);
        this.secondSectionWatcher = new TextChangeListener(this, 1);
        this.thirdSectionWatcher = new TextChangeListener(this, 2);
        // Overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.nameInput.setTag(null);
        emailInput.setTag(null);
        this.emailLabel.setTag(null);
        ProfileSummaryBinding phoneRowBinding = this.phoneRow;
        if (phoneRowBinding != null) {
            setContainedBinding(phoneRowBinding);
        }
        this.phoneLabel.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        addressInput.setTag(null);
        ProfileSummaryBinding countryRowBinding = this.countryRow;
        if (countryRowBinding != null) {
            setContainedBinding(countryRowBinding);
        }
        scrollView.setTag(null);
        ProfileSummaryBinding saveRowBinding = saveRow;
        if (saveRowBinding != null) {
            setContainedBinding(saveRowBinding);
        }
        SwitchRowBinding3 progressRowBinding = progressRow;
        if (progressRowBinding != null) {
            setContainedBinding(progressRowBinding);
        }
        this.footerText.setTag(null);
        this.footerLabel.setTag(null);
        // invalidateAll runs last, after the views and included bindings are in place, so the
        // first rebind sees them all.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object viewModel) {
        boolean handled;
        // 149 is the only variable id this binding accepts; others are reported as not handled.
        if (149 == i) {
            setFragment((HomeEditChargerViewModel) viewModel);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setFragment(HomeEditChargerViewModel viewModel) {
        this.mFragment = viewModel;
        synchronized (this) {
            // Bit 0x2000 appears in each mask of stored bits below except the 0x4000 setup block,
            // so a new model re-reads all flows.
            this.dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(149);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying and clearing inside one lock means bits flagged during this pass start a new
            // pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeEditChargerViewModel viewModel = this.mFragment;

        // 0x6080 is isLoading (0x80), a new model or a full refresh. Each view's boolean resource
        // then adds one of two bits: footerLabel 0x100000 or 0x80000, footerText 0x40000 or
        // 0x20000, and root 0x10000 or 0x8000. Only the bits for a true resource later cause
        // isLoading to be read.
        long layoutDirty = dirty & 0x6080L;
        if (layoutDirty != 0L) {
            // All three read the same boolean resource id, each through a different view's
            // resources.
            boolean bootL = footerLabel.getResources().getBoolean(2131034151);
            boolean bootL2 = footerText.getResources().getBoolean(2131034151);
            boolean bootL3 = root.getResources().getBoolean(2131034151);
            if (layoutDirty != 0L) {
                dirty |= bootL ? 1048576L : 524288L;
            }
            if ((dirty & 0x6080L) != 0L) {
                dirty |= bootL2 ? 262144L : 131072L;
            }
            if ((dirty & 0x6080L) != 0L) {
                dirty |= bootL3 ? 65536L : 32768L;
            }
        }

        HomeChargerLocationEditable sessionRepository;
        String streetName;
        String cityName;
        String zoomValue;
        String streetAddress;
        boolean saving;
        Boolean dialogState;
        boolean inputsEnabled;
        boolean unlocked;
        Boolean enabledState;
        // 0x6f35 is the union of the flow-reading masks in this block, so a dirty set holding only
        // included-binding bits skips every read here.
        if ((dirty & 0x6f35L) != 0L) {
            // 0x6134 covers the four repository flows (0x4, 0x10, 0x20, 0x100) plus a new model or
            // full refresh; sessionRepository is read once and shared by them.
            if ((dirty & 0x6134L) != 0L) {
                sessionRepository = viewModel != null ? viewModel.sessionRepository : null;
                if ((dirty & 0x6004L) != 0L) {
                    MutableStateFlow selectedFlow = sessionRepository != null ? sessionRepository.getSelectedFlow() : null;
                    ObservableBinder.register(this, 2, selectedFlow);
                    streetName = selectedFlow != null ? (String) selectedFlow.getValue() : null;
                } else {
                    streetName = null;
                }
                if ((dirty & 0x6010L) != 0L) {
                    MutableStateFlow cityFlow = sessionRepository != null ? sessionRepository.getCityFlow() : null;
                    ObservableBinder.register(this, 4, cityFlow);
                    cityName = cityFlow != null ? (String) cityFlow.getValue() : null;
                } else {
                    cityName = null;
                }
                if ((dirty & 0x6020L) != 0L) {
                    MutableStateFlow zoomFlow = sessionRepository != null ? sessionRepository.getZoomFlow() : null;
                    ObservableBinder.register(this, 5, zoomFlow);
                    // The text is the integer, a space and a resource string; for 12 it is "12 "
                    // followed by that string.
                    zoomValue = StringBuilderKt.builderOf(String.valueOf(zoomFlow != null ? (Integer) zoomFlow.getValue() : null) + " ")
                            .append(root.getResources().getString(2132018681)).toString();
                } else {
                    zoomValue = null;
                }
                if ((dirty & 0x6100L) != 0L) {
                    MutableStateFlow streetFlow = sessionRepository != null ? sessionRepository.getStreetFlow() : null;
                    ObservableBinder.register(this, 8, streetFlow);
                    streetAddress = streetFlow != null ? (String) streetFlow.getValue() : null;
                } else {
                    streetAddress = null;
                }
            } else {
                sessionRepository = null;
                streetAddress = null;
                zoomValue = null;
                cityName = null;
                streetName = null;
            }
            if ((dirty & 0x6200L) != 0L) {
                MutableStateFlow isSaving = viewModel != null ? viewModel.isSaving : null;
                ObservableBinder.register(this, 9, isSaving);
                saving = BindingUtil.safeUnbox(isSaving != null ? (Boolean) isSaving.getValue() : null);
            } else {
                saving = false;
            }
            // 0x6401 is the dialog flag, the personalized flag (1), a new model or a full refresh.
            // The negated dialog state adds 0x400000 when inputs are enabled or 0x200000
            // otherwise, and only 0x400000 later leads to reading the personalized flag.
            long lockDirty = dirty & 0x6401L;
            if (lockDirty != 0L) {
                MutableStateFlow isDialogOpenFlow = viewModel != null ? viewModel.isDialogOpen : null;
                ObservableBinder.register(this, 10, isDialogOpenFlow);
                dialogState = isDialogOpenFlow != null ? (Boolean) isDialogOpenFlow.getValue() : null;
                inputsEnabled = !BindingUtil.safeUnbox(dialogState);
                if (lockDirty != 0L) {
                    dirty |= inputsEnabled ? 0x400000L : 0x200000L;
                }
                // unlocked keeps the computed state for emailLabel. inputsEnabled is forced to
                // false when only the personalized flag changed, since the inputs are updated only
                // under 0x6400.
                unlocked = inputsEnabled;
                if ((dirty & 0x6400L) == 0L) {
                    inputsEnabled = false;
                }
            } else {
                dialogState = null;
                inputsEnabled = false;
                unlocked = false;
            }
            if ((dirty & 0x6800L) != 0L) {
                MutableStateFlow enabledFlow = viewModel != null ? viewModel.isEnabled : null;
                ObservableBinder.register(this, 11, enabledFlow);
                enabledState = enabledFlow != null ? (Boolean) enabledFlow.getValue() : null;
            } else {
                enabledState = null;
            }
        } else {
            dialogState = null;
            streetName = null;
            cityName = null;
            sessionRepository = null;
            zoomValue = null;
            streetAddress = null;
            enabledState = null;
            inputsEnabled = false;
            saving = false;
            unlocked = false;
        }

        boolean isCollecting;
        boolean loading;
        // 0x550000 gathers the derived bits that call for a read: 0x400000 for the personalized
        // flag, and 0x100000, 0x40000 and 0x10000 for isLoading.
        if ((dirty & 0x550000L) != 0L) {
            if ((dirty & 0x400000L) != 0L) {
                // sessionRepository is still null when no 0x6134 bit was set, so it is fetched
                // again here.
                if (viewModel != null) {
                    sessionRepository = viewModel.sessionRepository;
                }
                StateFlow phoneFlow = sessionRepository != null ? sessionRepository.getChargerPersonalized() : null;
                ObservableBinder.register(this, 0, phoneFlow);
                isCollecting = BindingUtil.safeUnbox(phoneFlow != null ? (Boolean) phoneFlow.getValue() : null);
            } else {
                isCollecting = false;
            }
            // Example: root's resource is false and footerText's is true, so dirty holds 0x8000
            // and 0x40000; 0x150000 matches and isLoading is read.
            if ((dirty & 0x150000L) != 0L) {
                MutableStateFlow isLoading = viewModel != null ? viewModel.isLoading : null;
                ObservableBinder.register(this, 7, isLoading);
                loading = BindingUtil.safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
            } else {
                loading = false;
            }
        } else {
            loading = false;
            isCollecting = false;
        }

        long layoutFlags = dirty & 0x6080L;
        boolean footerTextVisible;
        boolean footerLabelVisible;
        // Root's resource decides whether progressRow may show: when it is false, loading is
        // cleared after being copied, so only the footer views can still follow it. Each footer
        // view also needs its own resource to be true.
        if (layoutFlags != 0L) {
            boolean showLoading;
            if (root.getResources().getBoolean(2131034151)) {
                showLoading = loading;
            } else {
                showLoading = loading;
                loading = false;
            }
            footerTextVisible = footerText.getResources().getBoolean(2131034151) && showLoading;
            footerLabelVisible = footerLabel.getResources().getBoolean(2131034151) && showLoading;
        } else {
            footerTextVisible = false;
            footerLabelVisible = false;
            loading = false;
        }

        long stateFlags = dirty & 0x6401L;
        // Example: with the dialog closed, 0x400000 is set, so a true personalized flag enables
        // emailLabel; an open dialog disables it without reading that flag.
        boolean emailLabelEnabled = stateFlags != 0L && unlocked && isCollecting;

        // The inputs and the three included rows other than phoneRow follow the same dialog state,
        // updated only when the dialog flag, a new model or a full refresh is dirty.
        if ((dirty & 0x6400L) != 0L) {
            this.nameInput.setEnabled(inputsEnabled);
            emailInput.setEnabled(inputsEnabled);
            addressInput.setEnabled(inputsEnabled);
            this.countryRow.setDisabled(dialogState);
            saveRow.setDisabled(dialogState);
            progressRow.setDisabled(dialogState);
        }

        // nameInput is filled from the street flow (0x100), emailInput from the city flow and
        // addressInput from the selected flow.
        if ((dirty & 0x6100L) != 0L) {
            this.nameInput.setText(streetAddress);
        }

        // 0x4000 alone means this block runs only after invalidateAll. It attaches each text
        // input's watcher and sets the included rows' icons, texts and visibility from resources;
        // a new model does not repeat it.
        if ((dirty & 0x4000L) != 0L) {
            this.nameInput.bindAttrChange(this.firstSectionWatcher);
            emailInput.bindAttrChange(this.secondSectionWatcher);
            ProfileSummaryBinding phone = this.phoneRow;
            androidx.recyclerview.widget.J_2.v(root, 2131232538, phone);
            this.phoneRow.setLeftIcon(com.bumptech.glide.c_2.g(root.getContext(), 2131232808));
            this.phoneRow.setRightIcon(com.bumptech.glide.c_2.g(root.getContext(), 2131232498));
            ProfileSummaryBinding phone2 = this.phoneRow;
            androidx.recyclerview.widget.J_2.D(root, 2132017658, phone2);
            View label = this.phoneLabel;
            // phoneLabel and saveRow's root take their visibility from the same boolean resource,
            // set once per full refresh.
            ViewExtensions.setVisibleOrGone(label, label.getResources().getBoolean(2131034126));
            this.addressInput.bindAttrChange(this.thirdSectionWatcher);
            ProfileSummaryBinding country = this.countryRow;
            androidx.recyclerview.widget.J_2.v(root, 2131232602, country);
            this.countryRow.setLeftIcon(com.bumptech.glide.c_2.g(root.getContext(), 2131232808));
            this.countryRow.setRightIcon(com.bumptech.glide.c_2.g(root.getContext(), 2131232498));
            ProfileSummaryBinding country2 = this.countryRow;
            androidx.recyclerview.widget.J_2.D(root, 2132018273, country2);
            ViewExtensions.setVisibleOrGone(saveRow.root, root.getResources().getBoolean(2131034126));
            ProfileSummaryBinding saveRow2 = saveRow;
            androidx.recyclerview.widget.J_2.D(root, 2132018286, saveRow2);
            ProfileSummaryBinding saveRow3 = saveRow;
            androidx.recyclerview.widget.J_2.v(root, 2131232526, saveRow3);
            saveRow.setLeftIcon(com.bumptech.glide.c_2.g(root.getContext(), 2131232808));
            saveRow.setRightIcon(com.bumptech.glide.c_2.g(root.getContext(), 2131232498));
            progressRow.setIconDrawable(com.bumptech.glide.c_2.g(root.getContext(), 2131232603));
            progressRow.setText(root.getResources().getString(2132017601));
        }

        if ((dirty & 0x6010L) != 0L) {
            emailInput.setText(cityName);
        }

        if (stateFlags != 0L) {
            this.emailLabel.setEnabled(emailLabelEnabled);
        }

        if ((dirty & 0x6800L) != 0L) {
            // The isEnabled flow directly decides whether phoneRow's root is shown.
            ViewExtensions.setVisibleOrGone(this.phoneRow.root, enabledState);
        }

        if ((dirty & 0x6004L) != 0L) {
            addressInput.setText(streetName);
        }

        if ((dirty & 0x6020L) != 0L) {
            saveRow.setSubtitle(zoomValue);
        }

        // isSaving drives progressRow's loading state, while isLoading decides only its
        // visibility.
        if ((dirty & 0x6200L) != 0L) {
            progressRow.setLoading(saving);
        }

        // progressRow's root follows loading as adjusted by the root resource, and each footer
        // view follows its own result from above.
        if (layoutFlags != 0L) {
            ViewExtensions.setVisibleOrGone(progressRow.root, loading);
            ViewExtensions.setVisibleOrGone(this.footerText, footerTextVisible);
            ViewExtensions.setVisibleOrGone(this.footerLabel, footerLabelVisible);
        }

        // Included bindings are flushed after this binding's own views, in the same pass.
        this.countryRow.executeBindingsInternal();
        this.phoneRow.executeBindingsInternal();
        progressRow.executeBindingsInternal();
        saveRow.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or any included binding has unapplied bits; the lock covers
            // only this binding's own flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (countryRow.hasPendingBindings()) {
            return true;
        }
        if (phoneRow.hasPendingBindings()) {
            return true;
        }
        if (progressRow.hasPendingBindings()) {
            return true;
        }
        if (saveRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns only 0x4000, dropping pending bits; each mask in executeBindings either
            // contains 0x4000 or is derived from one that does, so everything is reapplied.
            this.dirtyFlags = 0x4000L;
        }
        countryRow.invalidateAll();
        this.phoneRow.invalidateAll();
        this.progressRow.invalidateAll();
        this.saveRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Local ids match the register calls in executeBindings: 0 personalized flag, 2 selected,
        // 4 city, 5 zoom, 7 isLoading, 8 street, 9 isSaving, 10 dialog and 11 isEnabled, each
        // setting bit 1 << id. Cases 1, 3, 6 and 12 receive included bindings instead. Only i2 ==
        // 0 is accepted, and anything else returns false.
        boolean z = true;
        switch (i) {
            case 0: {
                StateFlow observableValue = (StateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 1: {
                ProfileSummaryBinding inputField = (ProfileSummaryBinding) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 2: {
                MutableStateFlow observableFlag = (MutableStateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 3: {
                ProfileSummaryBinding inputField = (ProfileSummaryBinding) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 4: {
                MutableStateFlow observableFlag2 = (MutableStateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 5: {
                MutableStateFlow observableFlag3 = (MutableStateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 6: {
                ProfileSummaryBinding inputField = (ProfileSummaryBinding) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 7: {
                MutableStateFlow observableFlag4 = (MutableStateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 8: {
                MutableStateFlow observableFlag5 = (MutableStateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 9: {
                MutableStateFlow observableFlag6 = (MutableStateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 10: {
                MutableStateFlow observableFlag7 = (MutableStateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 11: {
                MutableStateFlow observableFlag8 = (MutableStateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            case 12: {
                SwitchRowBinding3 switchRow = (SwitchRowBinding3) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1000L;
                    }
                } else {
                    z = false;
                }
                return z;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.y_2 lifecycleOwner) {
        // The owner is passed on to each of the four included bindings after this one.
        super.setLifecycleOwner(lifecycleOwner);
        countryRow.setLifecycleOwner(lifecycleOwner);
        phoneRow.setLifecycleOwner(lifecycleOwner);
        progressRow.setLifecycleOwner(lifecycleOwner);
        saveRow.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // 16 matches the slot count passed to mapBindings.
        IncludedViewsMap includedViewsMap = new IncludedViewsMap(16);
        includeMap = includedViewsMap;
        // Slot 1, the LinearLayout, holds the includes at slots 9 to 12, each with a layout id and
        // name; the toggle section at 11 is the one the constructor casts to SwitchRowBinding3.
        includedViewsMap.setIncludes(1,
                new int[]{9, 10, 11, 12},
                new int[]{2131558561, 2131558561, 2131558563, 2131558561},
                new String[]{"fragment_profile_section",
                        "fragment_profile_section",
                        "fragment_profile_toggle_section",
                        "fragment_profile_section"});
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        // Plain views found by id fill slots 13 to 15, which the constructor casts to TextView.
        ids.put(2131362995, 13);
        ids.put(2131363348, 14);
        ids.put(2131362226, 15);
    }
}
