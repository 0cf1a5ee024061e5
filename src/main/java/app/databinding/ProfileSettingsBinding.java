/*
 * Binds a profile settings screen of nine toggle rows, four status rows and a title to a
 * ProfileSettingsFiltersViewModel. Ten StateFlows of the view model are registered as observed
 * fields. A change in one arrives through onFieldChange, which sets that field's bit in
 * mDirtyFlags, and executeBindings later reads the flagged flows and pushes checked states or the
 * title into the matching rows. Fixed labels, icons, tints, control types and callbacks are
 * applied only on a full rebind, the state invalidateAll sets. The thirteen child bindings are
 * invalidated, rebound, asked about pending work and given the lifecycle owner together with this
 * binding.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlinx.coroutines.flow.StateFlow;
import fi.melranex.customview.RangeDiscreetSliderView;
import fi.melranex.data.model.SettingsRowControlTypes;
import fi.melranex.features.profile.fragment.settings.ProfileSettingsFiltersViewModel;

/**
 * The eight ordinal-named toggle rows, headerItem, titleText, rootLayout, scrollView and viewModel
 * are inherited from SettingsBinding; this class adds logoutRow, deleteRow, supportRow and
 * switchRow.
 */
public final class ProfileSettingsBinding extends SettingsBinding  {

    /**
     * Records which slots of the mapped view array are filled by included layouts, keyed by the
     * slot of the parent view that holds them; it is filled in the static block.
     */
    public static final layouts.IncludedViewsMap INCLUDES;
    /**
     * Holds one entry, mapping a view id to slot 18, which the constructor passes on as the
     * RangeDiscreetSliderView.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Child bindings from settings_header includes (slots 5, 12 and 16) and one filter_settings
     * include (slot 15); the constructor links each one to this binding with setContainedBinding.
     */
    public final ChargeStatusBinding logoutRow;
    public final ChargeStatusBinding deleteRow;
    public final SettingsRowBinding3 switchRow;
    public final ChargeStatusBinding supportRow;
    /**
     * The callback last handed to each row's bindToggle, indexed like mCallback0 to mCallback8;
     * null until the first full rebind ends, then passed as the previous callback on the next one.
     */
    public SettingsToggleTask mBoundCallback0;
    public SettingsToggleTask mBoundCallback1;
    public SettingsToggleTask mBoundCallback2;
    public SettingsToggleTask mBoundCallback3;
    public SettingsToggleTask mBoundCallback4;
    public SettingsToggleTask mBoundCallback5;
    public SettingsToggleTask mBoundCallback6;
    public SettingsToggleTask mBoundCallback7;
    public SettingsToggleTask mBoundCallback8;
    /**
     * One SettingsToggleTask per toggle row, each carrying this binding and its index: 0 primary,
     * 1 secondary, 2 tertiary, 3 quaternary, 4 quinary, 5 senary, 6 septenary, 7 octonary, 8
     * switchRow, matching the bindToggle calls in executeBindings.
     */
    public final SettingsToggleTask mCallback0 = new SettingsToggleTask(this, 0);
    public final SettingsToggleTask mCallback1 = new SettingsToggleTask(this, 1);
    public final SettingsToggleTask mCallback2 = new SettingsToggleTask(this, 2);
    public final SettingsToggleTask mCallback3 = new SettingsToggleTask(this, 3);
    public final SettingsToggleTask mCallback4 = new SettingsToggleTask(this, 4);
    public final SettingsToggleTask mCallback5 = new SettingsToggleTask(this, 5);
    public final SettingsToggleTask mCallback6 = new SettingsToggleTask(this, 6);
    public final SettingsToggleTask mCallback7 = new SettingsToggleTask(this, 7);
    public final SettingsToggleTask mCallback8 = new SettingsToggleTask(this, 8);
    // Bits 0-18 mark changed observed fields, 0x80000 a new view model, 0x100000 a full rebind.
    public long mDirtyFlags = -1L;

    /**
     * Maps the inflated view tree into a 19-slot array using the include table and the id map,
     * then hands that array to the private constructor.
     */
    public ProfileSettingsBinding(View view) {
        this(view, Bindings.BindingUtil.mapBindings(view, 19, INCLUDES, VIEWS_WITH_IDS));
    }

    private ProfileSettingsBinding(View view, Object[] objArr) {
        // Slots are fixed by the layout: 0 is the ScrollView, 3 the TextView, 4 the
        // ConstraintLayout, 13 a settings_header child and 18 the RangeDiscreetSliderView, while
        // slots 6 to 11, 14 and 17 are filter_settings rows.
        super(null, view, (SettingsRowBinding3) objArr[17], (SettingsRowBinding3) objArr[6], (SettingsRowBinding3) objArr[7], (SettingsRowBinding3) objArr[10], (SettingsRowBinding3) objArr[8], (SettingsRowBinding3) objArr[9], (SettingsRowBinding3) objArr[11], (SettingsRowBinding3) objArr[14], (ChargeStatusBinding) objArr[13], (TextView) objArr[3], (ConstraintLayout) objArr[4], (RangeDiscreetSliderView) objArr[18], (ScrollView) objArr[0]);
        // Each child binding is linked to this parent; the null checks let a slot that mapBindings
        // left empty pass without a link.
        Bindings.BindingUtil primary = this.primaryToggle;
        if (primary != null) {
            setContainedBinding(primary);
        }
        Bindings.BindingUtil secondary = this.secondaryToggle;
        if (secondary != null) {
            setContainedBinding(secondary);
        }
        Bindings.BindingUtil tertiary = this.tertiaryToggle;
        if (tertiary != null) {
            setContainedBinding(tertiary);
        }
        Bindings.BindingUtil quaternary = this.quaternaryToggle;
        if (quaternary != null) {
            setContainedBinding(quaternary);
        }
        Bindings.BindingUtil quinary = this.quinaryToggle;
        if (quinary != null) {
            setContainedBinding(quinary);
        }
        Bindings.BindingUtil senary = this.senaryToggle;
        if (senary != null) {
            setContainedBinding(senary);
        }
        Bindings.BindingUtil septenary = this.septenaryToggle;
        if (septenary != null) {
            setContainedBinding(septenary);
        }
        Bindings.BindingUtil octonary = this.octonaryToggle;
        if (octonary != null) {
            setContainedBinding(octonary);
        }
        Bindings.BindingUtil header = this.headerItem;
        if (header != null) {
            setContainedBinding(header);
        }
        ((LinearLayout) objArr[1]).setTag(null);
        // Slot 5 is a settings_header include, so it is cast to ChargeStatusBinding; the same
        // holds for slots 12 and 16, while slot 15 is a filter_settings include and becomes a
        // SettingsRowBinding3.
        ChargeStatusBinding logout = (ChargeStatusBinding) objArr[5];
        this.logoutRow = logout;
        if (logout != null) {
            setContainedBinding(logout);
        }
        ChargeStatusBinding delete = (ChargeStatusBinding) objArr[12];
        this.deleteRow = delete;
        if (delete != null) {
            setContainedBinding(delete);
        }
        SettingsRowBinding3 switchBinding = (SettingsRowBinding3) objArr[15];
        this.switchRow = switchBinding;
        if (switchBinding != null) {
            setContainedBinding(switchBinding);
        }
        ChargeStatusBinding support = (ChargeStatusBinding) objArr[16];
        this.supportRow = support;
        if (support != null) {
            setContainedBinding(support);
        }
        ((GridLayout) objArr[2]).setTag(null);
        // Clears the tags on the views this binding holds direct references to.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(view);
        // Sets the full-rebind flag, replacing the initial -1, so the first executeBindings
        // applies all fixed row setup and reads every flow.
        invalidateAll();
    }

    /**
     * Variable id 149 is the view model, the same id setViewModel announces through
     * notifyPropertyChanged; any other id returns false to report that it was not handled.
     */
    @Override
    public final boolean setVariable(int binding, Object obj) {
        if (149 != binding) {
            return false;
        }
        // A value of another type throws ClassCastException here; null is accepted and clears the
        // view model.
        setViewModel((ProfileSettingsFiltersViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(ProfileSettingsFiltersViewModel viewModel) {
        // The field is assigned before the flag, so a pass that sees bit 0x80000 reads the new
        // model.
        this.viewModel = viewModel;
        synchronized(this) {
            // Marks only the new-model bit, not the full-rebind bit, so the next pass re-reads and
            // re-registers all ten flows but skips the fixed setup block.
            this.mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(149);
        // Asks for a rebind instead of binding at once; the views change only when executeBindings
        // runs.
        requestRebind();
    }

    /**
     * Applies pending changes in stages: read each flagged flow into a local, run the fixed setup
     * if a full rebind is pending, push checked states and the title to the rows, record the
     * callbacks, then let each child binding run its own pass.
     */
    @Override
    public final void executeBindings() {
        long l;
        // Takes and clears the flags under the lock, so a flow that changes during this pass sets
        // a fresh bit for the next pass and is not wiped by this one.
        synchronized(this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one model even if setViewModel runs in
        // between.
        ProfileSettingsFiltersViewModel viewModel = this.viewModel;
        // Defaults for branches that do not run; each value is pushed to a view only under the
        // same mask that computes it, so a default is never written over a current state.
        boolean freeChargingChecked = false;
        boolean type2Checked = false;
        boolean comboEuChecked = false;
        boolean type1Checked = false;
        boolean thirdPartyChecked = false;
        boolean roamingChecked = false;
        boolean domesticChecked = false;
        boolean type3Checked = false;
        boolean chademoChecked = false;
        String titleValue = null;
        // 0x1b262f is the ten flow bits (0, 1, 2, 3, 5, 9, 10, 13, 16 and 17) plus the new-model
        // and full-rebind bits; when none is set, no flow is read.
        if((l & 0x1b262fL) != 0L) {
            // Each flow has a mask of its own bit plus 0x180000: 0x180001 runs when chademoSocket
            // changed (bit 0), the view model was replaced (0x80000) or a full rebind is pending
            // (0x100000); the value ends up on secondaryToggle.
            if((l & 0x180001L) != 0L) {
                StateFlow flow = viewModel != null ? viewModel.chademoSocket : null;
                // Local field id 0 matches case 0 of onFieldChange, which sets bit 0; the flow of
                // a new model replaces the old registration, and a null flow is passed when there
                // is no model.
                Bindings.ObservableBinder.updateRegistration(this, 0, flow);
                Boolean checked;
                if(flow != null) {
                    // A null model or flow leaves checked null, and toBoolean turns that Boolean
                    // into the primitive the row setters take.
                    checked = (Boolean)((kotlinx.coroutines.flow.MutableStateFlow)flow).getValue();
                }
                else {
                    checked = null;
                }
                chademoChecked = Bindings.BindingUtil.toBoolean(checked);
            }
            if((l & 0x180002L) != 0L) {
                // type3Socket uses field id 1 and bit 2 and ends up on septenaryToggle.
                StateFlow flow = viewModel != null ? viewModel.type3Socket : null;
                Bindings.ObservableBinder.updateRegistration(this, 1, flow);
                Boolean checked;
                if(flow != null) {
                    checked = (Boolean)((kotlinx.coroutines.flow.MutableStateFlow)flow).getValue();
                }
                else {
                    checked = null;
                }
                type3Checked = Bindings.BindingUtil.toBoolean(checked);
            }
            if((l & 0x180004L) != 0L) {
                // freeChargingStations, field id 2 and bit 4, drives primaryToggle.
                StateFlow flow = viewModel != null ? viewModel.freeChargingStations : null;
                Bindings.ObservableBinder.updateRegistration(this, 2, flow);
                Boolean checked;
                if(flow != null) {
                    checked = (Boolean)((kotlinx.coroutines.flow.MutableStateFlow)flow).getValue();
                }
                else {
                    checked = null;
                }
                freeChargingChecked = Bindings.BindingUtil.toBoolean(checked);
            }
            if((l & 0x180008L) != 0L) {
                // thirdPartyStations, field id 3 and bit 8, drives switchRow.
                StateFlow flow = viewModel != null ? viewModel.thirdPartyStations : null;
                Bindings.ObservableBinder.updateRegistration(this, 3, flow);
                Boolean checked;
                if(flow != null) {
                    checked = (Boolean)((kotlinx.coroutines.flow.MutableStateFlow)flow).getValue();
                }
                else {
                    checked = null;
                }
                thirdPartyChecked = Bindings.BindingUtil.toBoolean(checked);
            }
            if((l & 0x180020L) != 0L) {
                // type2Socket, field id 5 and bit 0x20, drives senaryToggle.
                StateFlow flow = viewModel != null ? viewModel.type2Socket : null;
                Bindings.ObservableBinder.updateRegistration(this, 5, flow);
                Boolean checked;
                if(flow != null) {
                    checked = (Boolean)((kotlinx.coroutines.flow.MutableStateFlow)flow).getValue();
                }
                else {
                    checked = null;
                }
                type2Checked = Bindings.BindingUtil.toBoolean(checked);
            }
            if((l & 0x180200L) != 0L) {
                // roamingStations, field id 9 and bit 0x200, drives octonaryToggle.
                StateFlow flow = viewModel != null ? viewModel.roamingStations : null;
                Bindings.ObservableBinder.updateRegistration(this, 9, flow);
                Boolean checked;
                if(flow != null) {
                    checked = (Boolean)((kotlinx.coroutines.flow.MutableStateFlow)flow).getValue();
                }
                else {
                    checked = null;
                }
                roamingChecked = Bindings.BindingUtil.toBoolean(checked);
            }
            if((l & 0x180400L) != 0L) {
                // type1Socket, field id 10 and bit 0x400, drives quinaryToggle.
                StateFlow flow = viewModel != null ? viewModel.type1Socket : null;
                Bindings.ObservableBinder.updateRegistration(this, 10, flow);
                Boolean checked;
                if(flow != null) {
                    checked = (Boolean)((kotlinx.coroutines.flow.MutableStateFlow)flow).getValue();
                }
                else {
                    checked = null;
                }
                type1Checked = Bindings.BindingUtil.toBoolean(checked);
            }
            if((l & 0x182000L) != 0L) {
                // comboEuSocket, field id 13 and bit 0x2000, drives tertiaryToggle.
                StateFlow flow = viewModel != null ? viewModel.comboEuSocket : null;
                Bindings.ObservableBinder.updateRegistration(this, 13, flow);
                Boolean checked;
                if(flow != null) {
                    checked = (Boolean)((kotlinx.coroutines.flow.MutableStateFlow)flow).getValue();
                }
                else {
                    checked = null;
                }
                comboEuChecked = Bindings.BindingUtil.toBoolean(checked);
            }
            if((l & 0x190000L) != 0L) {
                // domesticSockets, field id 16 and bit 0x10000, drives quaternaryToggle.
                StateFlow flow = viewModel != null ? viewModel.domesticSockets : null;
                Bindings.ObservableBinder.updateRegistration(this, 16, flow);
                Boolean checked;
                if(flow != null) {
                    checked = (Boolean)((kotlinx.coroutines.flow.MutableStateFlow)flow).getValue();
                }
                else {
                    checked = null;
                }
                domesticChecked = Bindings.BindingUtil.toBoolean(checked);
            }
            if((l & 0x1a0000L) != 0L) {
                // powerTitle, field id 17 and bit 0x20000, is the one flow read as a String; it
                // becomes the text of titleText.
                StateFlow titleFlow = viewModel != null ? viewModel.powerTitle : null;
                Bindings.ObservableBinder.updateRegistration(this, 17, titleFlow);
                if(titleFlow != null) {
                    // Read through StateFlow.getValue, without the MutableStateFlow cast the
                    // boolean flows go through.
                    titleValue = (String)titleFlow.getValue();
                }
                else {
                    titleValue = null;
                }
            }
        }
        // Stays true unless the full-rebind block below works out otherwise for headerItem.
        boolean headerVisible = true;
        if((l & 0x100000L) != 0L) {
            // Reads two boolean resources once per full rebind and records each outcome in the
            // local flag copy: resA picks 0x400000 or 0x200000, resB picks 0x1000000 or 0x800000,
            // so resA true and resB false add 0x400000 | 0x800000.
            boolean resA = this.root.getResources().getBoolean(2131034187);
            boolean resB = this.root.getResources().getBoolean(2131034160);
            if((l & 0x100000L) != 0L) {
                l |= (resA ? 0x400000L : 2097152L);
            }
            if((l & 0x100000L) != 0L) {
                l |= (resB ? 0x1000000L : 8388608L);
            }
        }
        // Fixed setup for every row, run only when invalidateAll set 0x100000: control type,
        // callbacks, icons, tints, labels from string resources, loading and enabled states,
        // visibility and backgrounds. A view model change alone does not repeat it.
        if((l & 0x100000L) != 0L) {
            this.primaryToggle.setLoading(true);
            this.primaryToggle.setEnabled(true);
            SettingsRowBinding3 primaryRow = this.primaryToggle;
            SettingsRowControlTypes controlType = SettingsRowControlTypes.Switch;
            primaryRow.setControlType(controlType);
            primaryRow = this.primaryToggle;
            // bindToggle gets the callback bound last time (null on the first pass) and the
            // current one; the mBoundCallback fields are updated only near the end of this pass.
            Bindings.BindingUtil.bindToggle(primaryRow, this.mBoundCallback0, this.mCallback0);
            primaryRow = this.primaryToggle;
            primaryRow.setBackgroundDrawable(new ColorDrawable(Bindings.BindingUtil.getColor(this.root, 2131099686)));
            this.primaryToggle.setLabel(this.root.getResources().getString(2132017727));
            this.primaryToggle.setVisibility(8);
            SettingsRowBinding3 row = this.secondaryToggle;
            // controlType now holds ClickSwitch, and the tertiary, quinary, senary and septenary
            // rows below reuse this same variable, so they become ClickSwitch rows too.
            controlType = SettingsRowControlTypes.ClickSwitch;
            row.setControlType(controlType);
            row = this.secondaryToggle;
            Bindings.BindingUtil.bindToggle(row, this.mBoundCallback1, this.mCallback1);
            this.secondaryToggle.setIconDrawable(com.bumptech.glide.c_2.g(this.root.getContext(), 2131232485));
            row = this.secondaryToggle;
            ColorStateList tint = ColorStateList.valueOf(Bindings.BindingUtil.getColor(this.root, 2131101017));
            row.setIconTint(tint);
            this.secondaryToggle.setLoading(true);
            row = this.secondaryToggle;
            tint = ColorStateList.valueOf(Bindings.BindingUtil.getColor(this.root, 2131099821));
            row.setTextTint(tint);
            this.secondaryToggle.setLabel(this.root.getResources().getString(2132017733));
            this.secondaryToggle.setSubtitle(this.root.getResources().getString(2132017732));
            this.tertiaryToggle.setLoading(true);
            this.tertiaryToggle.setControlType(controlType);
            row = this.tertiaryToggle;
            Bindings.BindingUtil.bindToggle(row, this.mBoundCallback2, this.mCallback2);
            this.tertiaryToggle.setIconDrawable(com.bumptech.glide.c_2.g(this.root.getContext(), 2131232509));
            row = this.tertiaryToggle;
            tint = ColorStateList.valueOf(Bindings.BindingUtil.getColor(this.root, 2131101017));
            row.setIconTint(tint);
            row = this.tertiaryToggle;
            tint = ColorStateList.valueOf(Bindings.BindingUtil.getColor(this.root, 2131099821));
            row.setTextTint(tint);
            this.tertiaryToggle.setLabel(this.root.getResources().getString(2132017736));
            this.tertiaryToggle.setSubtitle(this.root.getResources().getString(2132017735));
            // The quaternary row sets Switch itself instead of reusing the ClickSwitch held in
            // controlType; the octonary row below does the same.
            this.quaternaryToggle.setControlType(SettingsRowControlTypes.Switch);
            row = this.quaternaryToggle;
            Bindings.BindingUtil.bindToggle(row, this.mBoundCallback3, this.mCallback3);
            this.quaternaryToggle.setEnabled(true);
            this.quaternaryToggle.setVisibility(8);
            row = this.quaternaryToggle;
            row.setBackgroundDrawable(new ColorDrawable(Bindings.BindingUtil.getColor(this.root, 2131101017)));
            this.quaternaryToggle.setLabel(this.root.getResources().getString(2132017738));
            this.quinaryToggle.setLoading(true);
            this.quinaryToggle.setControlType(controlType);
            row = this.quinaryToggle;
            Bindings.BindingUtil.bindToggle(row, this.mBoundCallback4, this.mCallback4);
            this.quinaryToggle.setIconDrawable(com.bumptech.glide.c_2.g(this.root.getContext(), 2131232642));
            row = this.quinaryToggle;
            tint = ColorStateList.valueOf(Bindings.BindingUtil.getColor(this.root, 2131101017));
            row.setIconTint(tint);
            row = this.quinaryToggle;
            tint = ColorStateList.valueOf(Bindings.BindingUtil.getColor(this.root, 2131099821));
            row.setTextTint(tint);
            this.quinaryToggle.setLabel(this.root.getResources().getString(2132018618));
            this.quinaryToggle.setSubtitle(this.root.getResources().getString(2132017741));
            this.senaryToggle.setLoading(true);
            this.senaryToggle.setControlType(controlType);
            row = this.senaryToggle;
            Bindings.BindingUtil.bindToggle(row, this.mBoundCallback5, this.mCallback5);
            this.senaryToggle.setIconDrawable(com.bumptech.glide.c_2.g(this.root.getContext(), 2131232643));
            row = this.senaryToggle;
            tint = ColorStateList.valueOf(Bindings.BindingUtil.getColor(this.root, 2131101017));
            row.setIconTint(tint);
            row = this.senaryToggle;
            tint = ColorStateList.valueOf(Bindings.BindingUtil.getColor(this.root, 2131099821));
            row.setTextTint(tint);
            this.senaryToggle.setLabel(this.root.getResources().getString(2132017744));
            this.senaryToggle.setSubtitle(this.root.getResources().getString(2132017743));
            row = this.septenaryToggle;
            tint = ColorStateList.valueOf(Bindings.BindingUtil.getColor(this.root, 2131101017));
            row.setIconTint(tint);
            row = this.septenaryToggle;
            tint = ColorStateList.valueOf(Bindings.BindingUtil.getColor(this.root, 2131099821));
            row.setTextTint(tint);
            this.septenaryToggle.setControlType(controlType);
            row = this.septenaryToggle;
            Bindings.BindingUtil.bindToggle(row, this.mBoundCallback6, this.mCallback6);
            this.septenaryToggle.setIconDrawable(com.bumptech.glide.c_2.g(this.root.getContext(), 2131232644));
            // The septenary row is hidden with setVisible(false), yet its checked state is still
            // bound from type3Socket further down.
            this.septenaryToggle.setVisible(Boolean.FALSE);
            this.septenaryToggle.setLabel(this.root.getResources().getString(2132017747));
            this.septenaryToggle.setSubtitle(this.root.getResources().getString(2132017746));
            this.octonaryToggle.setLoading(true);
            this.octonaryToggle.setEnabled(true);
            this.octonaryToggle.setControlType(SettingsRowControlTypes.Switch);
            row = this.octonaryToggle;
            Bindings.BindingUtil.bindToggle(row, this.mBoundCallback7, this.mCallback7);
            // The octonary icon is set only when the resource also read into resA is true;
            // otherwise the icon is cleared with null.
            if(this.root.getResources().getBoolean(2131034187)) {
                this.octonaryToggle.setIconDrawable(com.bumptech.glide.c_2.g(this.root.getContext(), 2131232556));
            }
            else {
                this.octonaryToggle.setIconDrawable(null);
            }
            row = this.octonaryToggle;
            row.setBackgroundDrawable(new ColorDrawable(Bindings.BindingUtil.getColor(this.root, 2131099686)));
            // Octonary row visibility follows the resource also read into resB.
            this.octonaryToggle.setVisible(this.root.getResources().getBoolean(2131034160));
            this.octonaryToggle.setLabel(this.root.getResources().getString(2132017725));
            this.octonaryToggle.setVisibility(8);
            ChargeStatusBinding statusRow = this.headerItem;
            statusRow.setStatusIcon(new ColorDrawable(Bindings.BindingUtil.getColor(this.root, 2131099686)));
            // headerItem stays visible when the resB resource is true; when it is false,
            // visibility falls back to the resource that also drives switchRow, so resB false and
            // that resource false hide the header.
            if(!this.root.getResources().getBoolean(2131034160)) {
                headerVisible = this.root.getResources().getBoolean(2131034162);
            }
            statusRow.setVisible(headerVisible);
            ChargeStatusBinding header = this.headerItem;
            header.setLoading(false);
            header = this.headerItem;
            header.setActive(false);
            this.headerItem.setProgress(1);
            this.headerItem.setLabel(this.root.getResources().getString(2132017721));
            statusRow = this.logoutRow;
            statusRow.setLoading(false);
            this.logoutRow.setProgress(1);
            statusRow = this.logoutRow;
            statusRow.setStatusIcon(new ColorDrawable(Bindings.BindingUtil.getColor(this.root, 2131099686)));
            this.logoutRow.setLabel(this.root.getResources().getString(2132017750));
            statusRow = this.deleteRow;
            statusRow.setLoading(false);
            this.deleteRow.setProgress(1);
            statusRow = this.deleteRow;
            statusRow.setStatusIcon(new ColorDrawable(Bindings.BindingUtil.getColor(this.root, 2131099686)));
            this.deleteRow.setLabel(this.root.getResources().getString(2132017705));
            SettingsRowBinding3 switchRowBinding = this.switchRow;
            // controlType is reset to Switch here, so switchRow does not inherit ClickSwitch.
            controlType = SettingsRowControlTypes.Switch;
            switchRowBinding.setControlType(controlType);
            switchRowBinding = this.switchRow;
            Bindings.BindingUtil.bindToggle(switchRowBinding, this.mBoundCallback8, this.mCallback8);
            this.switchRow.setIconDrawable(com.bumptech.glide.c_2.g(this.root.getContext(), 2131232563));
            this.switchRow.setVisible(this.root.getResources().getBoolean(2131034162));
            this.switchRow.setLabel(this.root.getResources().getString(2132017753));
            this.switchRow.setVisibility(8);
            switchRowBinding = this.switchRow;
            switchRowBinding.setBackgroundDrawable(new ColorDrawable(Bindings.BindingUtil.getColor(this.root, 2131099686)));
            this.switchRow.setLoading(true);
            this.switchRow.setEnabled(true);
            this.supportRow.setLoading(false);
            this.supportRow.setProgress(1);
            statusRow = this.supportRow;
            statusRow.setStatusIcon(new ColorDrawable(Bindings.BindingUtil.getColor(this.root, 2131099686)));
            this.supportRow.setLabel(this.root.getResources().getString(2132017729));
            // The root background is colored from rootLayout itself, while every other color in
            // this block is looked up through root.
            this.rootLayout.setBackground(new ColorDrawable(Bindings.BindingUtil.getColor(this.rootLayout, 2131099686)));
        }
        // Checked states go out under the same masks that read them, so a row is touched only when
        // its flow changed, the model changed or a full rebind ran; a change in comboEuSocket sets
        // bit 0x2000 and only tertiaryToggle is updated.
        if((l & 0x180004L) != 0L) {
            this.primaryToggle.setChecked(freeChargingChecked);
        }
        if((l & 0x180001L) != 0L) {
            this.secondaryToggle.setChecked(chademoChecked);
        }
        if((l & 0x182000L) != 0L) {
            this.tertiaryToggle.setChecked(comboEuChecked);
        }
        if((l & 0x190000L) != 0L) {
            this.quaternaryToggle.setChecked(domesticChecked);
        }
        if((l & 0x180400L) != 0L) {
            this.quinaryToggle.setChecked(type1Checked);
        }
        if((l & 0x180020L) != 0L) {
            this.senaryToggle.setChecked(type2Checked);
        }
        if((l & 0x180002L) != 0L) {
            this.septenaryToggle.setChecked(type3Checked);
        }
        if((l & 0x180200L) != 0L) {
            this.octonaryToggle.setChecked(roamingChecked);
        }
        if((l & 0x180008L) != 0L) {
            this.switchRow.setChecked(thirdPartyChecked);
        }
        // titleText gets the powerTitle value, null included when there is no model.
        if((l & 0x1a0000L) != 0L) {
            TextHelpers.TextBinding.setTextValue(this.titleText, titleValue);
        }
        // Records the callbacks just bound, so the next full rebind passes them to bindToggle as
        // the previous ones.
        if((l & 0x100000L) != 0L) {
            this.mBoundCallback0 = this.mCallback0;
            this.mBoundCallback1 = this.mCallback1;
            this.mBoundCallback2 = this.mCallback2;
            this.mBoundCallback3 = this.mCallback3;
            this.mBoundCallback4 = this.mCallback4;
            this.mBoundCallback5 = this.mCallback5;
            this.mBoundCallback6 = this.mCallback6;
            this.mBoundCallback7 = this.mCallback7;
            this.mBoundCallback8 = this.mCallback8;
        }
        // Children rebind after the parent has pushed values into them, so the setters called
        // above take effect in this same pass; these thirteen children are the same ones listed in
        // invalidateAll, hasPendingBindings and setLifecycleOwner.
        this.logoutRow.executeBindingsInternal();
        this.secondaryToggle.executeBindingsInternal();
        this.tertiaryToggle.executeBindingsInternal();
        this.quinaryToggle.executeBindingsInternal();
        this.senaryToggle.executeBindingsInternal();
        this.quaternaryToggle.executeBindingsInternal();
        this.septenaryToggle.executeBindingsInternal();
        this.deleteRow.executeBindingsInternal();
        this.headerItem.executeBindingsInternal();
        this.octonaryToggle.executeBindingsInternal();
        this.switchRow.executeBindingsInternal();
        this.supportRow.executeBindingsInternal();
        this.primaryToggle.executeBindingsInternal();
    }

    static {
        // 19 matches the slot count that the public constructor passes to mapBindings.
        INCLUDES = new layouts.IncludedViewsMap(19);
        // Layout names for the nine includes under slot 1, in the same order as the slot and
        // layout-id arrays passed with them.
        String[] arr_s = {"settings_header", "filter_settings", "filter_settings", "settings_header", "settings_header", "filter_settings", "filter_settings", "settings_header", "filter_settings"};
        layouts.IncludedViewsMap includes = ProfileSettingsBinding.INCLUDES;
        // Slot 1, the LinearLayout, holds includes at slots 5 and 10 to 17; each slot is paired by
        // position with a layout id and a name, and the ids repeat exactly where the names repeat.
        includes.addIncludes(1, new int[]{5, 10, 11, 12, 13, 14, 15, 16, 17}, new int[]{2131558748, 2131558514, 2131558514, 2131558748, 2131558748, 2131558514, 2131558514, 2131558748, 2131558514}, arr_s);
        // Slot 2, the GridLayout, holds four filter_settings includes at slots 6 to 9.
        includes.addIncludes(2, new int[]{6, 7, 8, 9}, new int[]{2131558514, 2131558514, 2131558514, 2131558514}, new String[]{"filter_settings", "filter_settings", "filter_settings", "filter_settings"});
        (VIEWS_WITH_IDS = new SparseIntArray()).put(2131363309, 18);
    }

    /**
     * Sets exactly the full-rebind bit and drops any other pending bits, which loses nothing
     * because every flow mask includes 0x100000, so the full pass re-reads all ten flows.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x100000L;
        }
        // Children are invalidated too, so they do a full pass of their own when
        // this binding rebinds them.
        this.logoutRow.invalidateAll();
        this.secondaryToggle.invalidateAll();
        this.tertiaryToggle.invalidateAll();
        this.quinaryToggle.invalidateAll();
        this.senaryToggle.invalidateAll();
        this.quaternaryToggle.invalidateAll();
        this.septenaryToggle.invalidateAll();
        this.deleteRow.invalidateAll();
        this.headerItem.invalidateAll();
        this.octonaryToggle.invalidateAll();
        this.switchRow.invalidateAll();
        this.supportRow.invalidateAll();
        this.primaryToggle.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work when this binding's own flags are nonzero or when any of the thirteen
     * children has some; its own flags are checked first, under the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.logoutRow.hasPendingBindings() || this.secondaryToggle.hasPendingBindings() || this.tertiaryToggle.hasPendingBindings() || this.quinaryToggle.hasPendingBindings() || this.senaryToggle.hasPendingBindings() || this.quaternaryToggle.hasPendingBindings() || this.septenaryToggle.hasPendingBindings() || this.deleteRow.hasPendingBindings() || this.headerItem.hasPendingBindings() || this.octonaryToggle.hasPendingBindings() || this.switchRow.hasPendingBindings() || this.supportRow.hasPendingBindings() || this.primaryToggle.hasPendingBindings();
    }

    /**
     * Runs for a change in a field registered under localFieldId; only fieldId 0 counts, and it
     * sets bit 1 << localFieldId, so local id 13 sets 0x2000. Returns true when a bit was set and
     * false for any other fieldId or for local ids outside 0 to 18.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object flow, int fieldId) {
        switch(localFieldId) {
            case 0: {
                StateFlow changed = (StateFlow) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
            case 1: {
                StateFlow changed = (StateFlow) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
            case 2: {
                StateFlow changed = (StateFlow) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
            case 3: {
                StateFlow changed = (StateFlow) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            }
            case 4: {
                // Ids 4, 6, 7, 8, 11, 12, 14, 15 and 18 receive a child binding instead of a
                // StateFlow and set their bit the same way.
                SettingsRowBinding3 changed = (SettingsRowBinding3) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 5: {
                StateFlow changed = (StateFlow) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 6: {
                SettingsRowBinding3 changed = (SettingsRowBinding3) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 7: {
                SettingsRowBinding3 changed = (SettingsRowBinding3) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 8: {
                ChargeStatusBinding changed = (ChargeStatusBinding) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 9: {
                StateFlow changed = (StateFlow) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 10: {
                StateFlow changed = (StateFlow) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 11: {
                SettingsRowBinding3 changed = (SettingsRowBinding3) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 12: {
                SettingsRowBinding3 changed = (SettingsRowBinding3) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 13: {
                StateFlow changed = (StateFlow) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 14: {
                SettingsRowBinding3 changed = (SettingsRowBinding3) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 15: {
                SettingsRowBinding3 changed = (SettingsRowBinding3) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 16: {
                StateFlow changed = (StateFlow) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case 17: {
                StateFlow changed = (StateFlow) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case 18: {
                SettingsRowBinding3 changed = (SettingsRowBinding3) flow;
                if(fieldId != 0) {
                    return false;
                }
                synchronized(this) {
                    this.mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Passes the lifecycle owner to this binding first and then to each of the thirteen children,
     * so every child gets the same owner.
     */
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.y_2 lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.logoutRow.setLifecycleOwner(lifecycleOwner);
        this.secondaryToggle.setLifecycleOwner(lifecycleOwner);
        this.tertiaryToggle.setLifecycleOwner(lifecycleOwner);
        this.quinaryToggle.setLifecycleOwner(lifecycleOwner);
        this.senaryToggle.setLifecycleOwner(lifecycleOwner);
        this.quaternaryToggle.setLifecycleOwner(lifecycleOwner);
        this.septenaryToggle.setLifecycleOwner(lifecycleOwner);
        this.deleteRow.setLifecycleOwner(lifecycleOwner);
        this.headerItem.setLifecycleOwner(lifecycleOwner);
        this.octonaryToggle.setLifecycleOwner(lifecycleOwner);
        this.switchRow.setLifecycleOwner(lifecycleOwner);
        this.supportRow.setLifecycleOwner(lifecycleOwner);
        this.primaryToggle.setLifecycleOwner(lifecycleOwner);
    }
}
