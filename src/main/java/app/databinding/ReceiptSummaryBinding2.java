/*
 * Binds a receipt screen to a ReceiptViewModel set through setReceipt. The constructor maps 37
 * views and three included bindings (a command bar and two edit fields), creates two click
 * listeners and calls invalidateAll. executeBindings reads the view model's flows and registers
 * each one under a numbered slot; the onFieldChange case with that number sets a matching dirty
 * bit. It updates only the views whose masks match, then runs the included bindings. onClick
 * toggles the view model's impact learn state, which comes back through slot 8 into the expand and
 * icon updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.y_2;

import callback.ClickCallback;
import callback.ClickListener;
import fi.melranex.features.summary.receipt.ReceiptViewModel;
import fi.melranex.features.v2g.V2gChartView;
import kotlinx.coroutines.flow.StateFlow;
import includes.IncludedViewsMap;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import net.cachapa.expandablelayout.ExpandableLayout;
import receipt.ReceiptData;
import state.ReceiptViewAction;
import state.ReceiptLoading;

public final class ReceiptSummaryBinding2 extends ReceiptSummaryBinding implements ClickCallback {

    /**
     * Entry 0 lists slot 29 (command_bar), and entry 1 lists slots 27 and 28. The constructor
     * casts slot 29 to FrameTextBinding2 and slots 27 and 28 to SettingsItemBinding, so these
     * numbers must stay in step with those casts.
     */
    public static final IncludedViewsMap INCLUDES = new IncludedViewsMap(37);

    static {
        INCLUDES.setIncludes(0, new int[]{29}, new int[]{2131558473}, new String[]{"command_bar"});
        INCLUDES.setIncludes(1, new int[]{27, 28}, new int[]{2131558472, 2131558472},
            new String[]{"clearable_edit_text_with_icon", "clearable_edit_text_with_icon"});
    }
    /**
     * Maps seven view ids to array slots 30 through 36. The constructor reads some of these by
     * index, for example slot 30 as the ScrollView and slot 35 as a TextView.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363472, 30);
        VIEW_IDS.put(2131363207, 31);
        VIEW_IDS.put(2131362424, 32);
        VIEW_IDS.put(2131363760, 33);
        VIEW_IDS.put(2131362765, 34);
        VIEW_IDS.put(2131363691, 35);
        VIEW_IDS.put(2131362707, 36);
    }

    /**
     * Bits 0x1 to 0x200 match onFieldChange cases 0 to 9, 0x400 is the receipt variable and 0x800
     * is invalidateAll. Higher bits exist only inside executeBindings. The -1 start is replaced by
     * 0x800 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final TextView titleView2;
    public final LinearLayout bottomLayout;
    public final ImageView iconView;
    public final ExpandableLayout expandableLayout;
    public final TextView actionView;
    public final ConstraintLayout firstCard;
    public final ConstraintLayout secondCard;
    public final TextView footerText;
    public final ClickListener onFirstClick;
    public final ClickListener onSecondClick;

    public ReceiptSummaryBinding2(View view) {
        // mapBindings fills a 37-slot array from the view tree using INCLUDES and VIEW_IDS. The
        // private constructor then casts slots purely by index, so the layout and these indices
        // must agree.
        this(view, Bindings.BindingUtil.mapBindings(view, 37, INCLUDES, VIEW_IDS));
    }

    private ReceiptSummaryBinding2(View view, Object[] objects) {
        super(null, view, (LinearLayout) objects[1], (FrameTextBinding2) objects[29],
            (TextView) objects[2], (SettingsItemBinding) objects[28], (TextView) objects[16],
            (SettingsItemBinding) objects[27], (Group) objects[26], (Group) objects[12],
            (ImageView) objects[5], (TextView) objects[31], (LinearLayout) objects[10],
            (ScrollView) objects[30], (TextView) objects[15], (TextView) objects[9],
            (TextView) objects[8], (TextView) objects[11], (TextView) objects[23],
            (TextView) objects[22], (TextView) objects[35], (TextView) objects[25],
            (TextView) objects[24], (TextView) objects[13], (TextView) objects[7],
            (V2gChartView) objects[14]);
        this.headerLayout.setTag(null);
        if (this.commandBar != null) {
            setContainedBinding(this.commandBar);
        }
        this.titleView.setTag(null);
        if (this.topEditText != null) {
            setContainedBinding(this.topEditText);
        }
        this.totalView.setTag(null);
        if (this.bottomEditText != null) {
            setContainedBinding(this.bottomEditText);
        }
        this.detailsGroup.setTag(null);
        this.footerGroup.setTag(null);
        this.logoView.setTag(null);
        ((FrameLayout) objects[0]).setTag(null);
        this.titleView2 = (TextView) objects[17];
        this.titleView2.setTag(null);
        this.bottomLayout = (LinearLayout) objects[18];
        this.bottomLayout.setTag(null);
        this.iconView = (ImageView) objects[19];
        this.iconView.setTag(null);
        this.expandableLayout = (ExpandableLayout) objects[20];
        this.expandableLayout.setTag(null);
        this.actionView = (TextView) objects[21];
        this.actionView.setTag(null);
        this.firstCard = (ConstraintLayout) objects[3];
        this.firstCard.setTag(null);
        this.secondCard = (ConstraintLayout) objects[4];
        this.secondCard.setTag(null);
        this.footerText = (TextView) objects[6];
        this.footerText.setTag(null);
        this.itemsLayout.setTag(null);
        this.vatView.setTag(null);
        this.discountView.setTag(null);
        this.subtotalView.setTag(null);
        this.feeView.setTag(null);
        this.roundingView.setTag(null);
        this.paymentView.setTag(null);
        this.changeView.setTag(null);
        this.receiptNumberView.setTag(null);
        this.stationView.setTag(null);
        this.customerView.setTag(null);
        this.chartView.setTag(null);
        // The click listeners are created before invalidateAll because the 0x800 pass attaches
        // them. Ids 1 and 2 match the branches in onClick.
        this.bindRoot(view);
        this.onFirstClick = new ClickListener(this, 1);
        this.onSecondClick = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean consumed;

        // Only id 149 is accepted; any other id returns false without touching state.
        if (149 == variableId) {
            this.setReceipt((ReceiptViewModel) value);
            consumed = true;
        } else {
            consumed = false;
        }

        return consumed;
    }

    @Override
    public final void setReceipt(ReceiptViewModel receipt) {
        this.receipt = receipt;
        // Each mask that reads a view-model flow includes 0x400, so a new view model makes every
        // flow be read and registered again from the new instance.
        synchronized (this) { this.mDirtyFlags |= 0x400L; }
        this.notifyPropertyChanged(149);
        this.requestRebind();
    }

    @Override
    public final void onClick(int id) {
        // Id 1 comes from iconView and id 2 from actionView, both wired in the 0x800 pass. Each
        // toggles getImpactLearnState, and a null receipt makes the click do nothing.
        if (id == 1) {
            ReceiptViewModel vm = this.receipt;

            if (vm != null) {
                MutableStateFlow flow;
                Object value;

                // flips the stored flag, retrying until the swap succeeds
                do {
                    // compareAndSet fails when another writer changed the value between getValue
                    // and the swap, so the next attempt starts from the fresh value.
                    flow = vm.getImpactLearnState();
                    value = flow.getValue();
                } while (!flow.compareAndSet(value, !(Boolean) value));
            }
        } else if (id == 2) {
            ReceiptViewModel vm = this.receipt;

            if (vm != null) {
                MutableStateFlow flow;
                Object value;

                do {
                    flow = vm.getImpactLearnState();
                    value = flow.getValue();
                } while (!flow.compareAndSet(value, !(Boolean) value));
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Reading and resetting share one lock, so a flag set by onFieldChange during this pass
        // waits for the next one instead of being lost.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ReceiptViewModel vm = this.receipt;
        String odometerText = null;
        Boolean showEmailAddress = null;
        String hint = null;
        boolean noData = false;
        boolean cardVisible = false;
        boolean feeVisible = false;
        List items = null;
        List chartData = null;
        boolean totalVisible = false;
        boolean footerVisible = false;
        boolean vatVisible = false;
        boolean chartVisible = false;
        String discount = null;
        String subtotal = null;
        String stationName = null;
        String customerName = null;
        String title = null;
        Boolean odometerEnabled = null;
        boolean expanded = false;
        boolean iconVisible = false;

        // 0xd7d covers every bit that leads to a flow read: 0x1, 0x4, 0x8, 0x10, 0x20, 0x40,
        // 0x100, 0x400 and 0x800. A pass with only 0x2, 0x80 or 0x200 set skips it and only runs
        // the included bindings at the end.
        if ((dirty & 0xd7dL) != 0) {
            if ((dirty & 0xc01L) != 0) {
                StateFlow odometerFlow = vm != null ? vm.getOdometerData() : null;
                // Slot 0 pairs with onFieldChange case 0, which sets 0x1, the bit this block
                // tests. A null view model registers and reads null.
                Bindings.ObservableBinder.observe(this, 0, odometerFlow);
                odometerText = odometerFlow != null ? (String) odometerFlow.getValue() : null;
            }

            if ((dirty & 0xc04L) != 0) {
                StateFlow emailFlow = vm != null ? vm.getShouldShowEmailAddress() : null;
                Bindings.ObservableBinder.observe(this, 2, emailFlow);
                showEmailAddress = emailFlow != null ? (Boolean) emailFlow.getValue() : null;
            }

            long actionDirty = dirty & 0xc08L;
            if (actionDirty != 0) {
                StateFlow actionFlow = vm != null ? vm.getViewAction() : null;
                Bindings.ObservableBinder.observe(this, 3, actionFlow);

                // A null flow gives null, which is not a ReceiptLoading, so the hint falls back to
                // the empty string.
                boolean isLoading =
                    (actionFlow != null ? (ReceiptViewAction) ((MutableStateFlow) actionFlow).getValue() : null) instanceof ReceiptLoading;

                if (actionDirty != 0) {
                    dirty |= isLoading ? 0x20000L : 0x10000L;
                }

                hint = isLoading ? this.root.getResources().getString(2132017571) : "";
            }

            // Both 0x10 (receipt state) and 0x20 (slot 5, the impact-enabled flow) enter here,
            // because the details rows below depend on noData as well as on that flag.
            long dataDirty = dirty & 0xc30L;
            if (dataDirty != 0) {
                MutableStateFlow dataFlow = vm != null ? vm.getReceiptState() : null;
                Bindings.ObservableBinder.observe(this, 4, dataFlow);

                ReceiptData data = dataFlow != null ? (ReceiptData) dataFlow.getValue() : null;

                // The ten data fields are copied only when the state itself, the view model or a
                // full rebind changed. With null data they keep their defaults, so texts are null
                // and visibilities false, except feeVisible, which becomes true.
                if ((dirty & 0xc10L) != 0) {
                    if (data != null) {
                        chartData = data.getChargePoints();
                        footerVisible = data.getShowSafeInfo();
                        discount = data.getDateFormatted();
                        customerName = data.getSubtitle();
                        totalVisible = data.getShowSafeCertified();
                        items = data.getPriceInfo();
                        stationName = data.getLocationName();
                        subtotal = data.getTotalCost();
                        vatVisible = data.getSupportsKwhPricing();
                        chartVisible = data.isBidirectionalStation();
                    }

                    cardVisible = data != null;
                    feeVisible = !footerVisible;
                }

                noData = data == null;

                if (dataDirty != 0) {
                    if (noData) {
                        // 0x1000 and 0x40000 mark that data exists, and only they open the
                        // impact-enabled read below; 0x2000 and 0x80000 mark its absence.
                        dirty |= 0x82000L;
                    } else {
                        dirty |= 0x41000L;
                    }
                }

                if ((dirty & 0xc10L) != 0) {
                    dirty |= noData ? 0x8000L : 0x4000L;
                }

                // Picks one of two strings from titleView's resources according to noData.
                title = (dirty & 0xc10L) != 0
                    ? this.titleView.getResources().getString(noData ? 2132017561 : 2132017577)
                    : null;
            }

            if ((dirty & 0xc40L) != 0) {
                StateFlow odometerEnabledFlow = vm != null ? vm.getOdometerEnabled() : null;
                Bindings.ObservableBinder.observe(this, 6, odometerEnabledFlow);
                odometerEnabled = odometerEnabledFlow != null ? (Boolean) odometerEnabledFlow.getValue() : null;
            }

            if ((dirty & 0xd00L) != 0) {
                MutableStateFlow expandedFlow = vm != null ? vm.getImpactLearnState() : null;
                Bindings.ObservableBinder.observe(this, 8, expandedFlow);
                // iconVisible is always the inverse of expanded.
                expanded = Bindings.BindingUtil.unboxBoolean(
                    expandedFlow != null ? (Boolean) expandedFlow.getValue() : null);
                iconVisible = !expanded;
            }
        }

        boolean detailRowsVisible;
        boolean detailsShown;
        // Reached only in passes that found data, so the impact-enabled flow (slot 5, bit 0x20) is
        // read and registered only then.
        if ((dirty & 0x41000L) != 0) {
            StateFlow detailsFlow = vm != null ? vm.getMelranexImpactEnabled() : null;
            Bindings.ObservableBinder.observe(this, 5, detailsFlow);
            detailsShown = Bindings.BindingUtil.unboxBoolean(
                detailsFlow != null ? (Boolean) detailsFlow.getValue() : null);

            if ((dirty & 0x1000L) != 0) {
                detailRowsVisible = !detailsShown;
            } else {
                detailRowsVisible = false;
            }
        } else {
            detailsShown = false;
            detailRowsVisible = false;
        }

        // Result: detailsGroup gets true when data exists and impact is enabled; roundingView and
        // paymentView get true when data exists and it is disabled; all three get false without
        // data. Example: a 0x20 change with data present sets 0x41000 and reads true, so
        // detailsShown is true and detailRowsVisible is false.
        long detailsDirty = dirty & 0xc30L;
        if (detailsDirty != 0) {
            if (noData) {
                detailRowsVisible = false;
            }
            if (noData) {
                detailsShown = false;
            }
        } else {
            detailsShown = false;
            detailRowsVisible = false;
        }

        // 0x800 comes only from invalidateAll. This block is one-time setup: labels, input types,
        // max lengths and click listeners.
        if ((dirty & 0x800L) != 0) {
            // invalidateAll sets 0x800 each time it is called, so these values are reapplied on
            // every such call.
            this.commandBar.setExpanded(Boolean.FALSE);
            this.commandBar.setLabel(this.root.getResources().getString(2132017563));
            this.topEditText.setHelperText(this.root.getResources().getString(2132017941));
            // The odometer field is labelled as the odometer dialog's is (odometer_label).
            this.topEditText.setHint(this.root.getResources().getString(2132018348));
            this.topEditText.setIconDrawable(
                com.bumptech.glide.c_2.g(this.root.getContext(), 2131232578));
            this.topEditText.setInputType(6);
            this.topEditText.setMaxLength(2);
            // The bottom field starts fully opaque.
            this.bottomEditText.setAlpha(1.0f);
            this.bottomEditText.setHelperText(this.root.getResources().getString(2132017543));
            this.bottomEditText.setInputType(6);
            this.bottomEditText.setMaxLength(32);

            // logoView and footerText receive opposite values from the same hideLogo flag, so
            // exactly one of them is passed true.
            boolean hideLogo = ViewHelpers.FormattingKt.hideLogo;
            app.ui.helpers.ViewExtensions.setVisibleOrInvisible(this.logoView, !hideLogo);

            this.iconView.setOnClickListener(this.onFirstClick);
            this.actionView.setOnClickListener(this.onSecondClick);
            app.ui.helpers.ViewExtensions.setVisibleOrInvisible(this.footerText, hideLogo);
        }

        // firstCard gets true only without data, while secondCard, changeView and
        // receiptNumberView get true only with it. itemsLayout receives the price list together
        // with two layout resources.
        if ((dirty & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.totalView, totalVisible);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.footerGroup, footerVisible);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.firstCard, noData);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.secondCard, cardVisible);
            app.ui.helpers.ViewExtensions.bindListItems(this.itemsLayout, items, 2131558759, 2131558760);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.vatView, vatVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountView, discount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtotalView, subtotal);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.feeView, feeVisible);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.changeView, cardVisible);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.receiptNumberView, cardVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationView, stationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerView, customerName);
            this.chartView.setData(chartData);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.chartView, chartVisible);
        }

        if ((dirty & 0xc01L) != 0) {
            this.topEditText.setTitle(odometerText);
        }

        // The odometer-enabled value sets whether the top field is required and whether
        // bottomLayout and expandableLayout are shown.
        if ((dirty & 0xc40L) != 0) {
            this.topEditText.setRequired(odometerEnabled);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.bottomLayout, odometerEnabled);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.expandableLayout, odometerEnabled);
        }

        if ((dirty & 0xc08L) != 0) {
            this.bottomEditText.setHint(hint);
        }

        // The email flag both sets whether the bottom field is required and whether titleView2 is
        // shown.
        if ((dirty & 0xc04L) != 0) {
            this.bottomEditText.setRequired(showEmailAddress);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.titleView2, showEmailAddress);
        }

        if (detailsDirty != 0) {
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.detailsGroup, detailsShown);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.roundingView, detailRowsVisible);
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.paymentView, detailRowsVisible);
        }

        // Example: a click toggles the impact learn state, onFieldChange case 8 sets 0x100, and
        // this block passes expanded to expandableLayout and its inverse to iconView's fade.
        if ((dirty & 0xd00L) != 0) {
            app.ui.helpers.ViewExtensions.setVisibilityFade(this.iconView, iconVisible);
            app.ui.helpers.ViewExtensions.setExpanded(this.expandableLayout, expanded);
        }

        // The included bindings run after this binding's own views on every pass, whatever bits
        // were set.
        this.bottomEditText.executeBindingsInternal();
        this.topEditText.executeBindingsInternal();
        this.commandBar.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in any of the three included bindings counts as pending here too.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.bottomEditText.hasPendingBindings()) {
            return true;
        }
        if (this.topEditText.hasPendingBindings()) {
            return true;
        }
        if (this.commandBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Replacing rather than OR-ing is enough, because every mask tested in executeBindings
        // except the internal 0x41000 includes 0x800. The included bindings are invalidated too
        // because they run only from this pass.
        synchronized (this) { this.mDirtyFlags = 0x800L; }
        this.bottomEditText.invalidateAll();
        this.topEditText.invalidateAll();
        this.commandBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, int arg1, Object arg2) {
        // Each case sets bit 1 << id: cases 0, 2 to 6 and 8 are the slots passed to observe, and
        // cases 1, 7 and 9 cast to the included binding types. Only arg1 0 counts as a change; any
        // other value returns false.
        switch (id) {
            case 0:
                StateFlow flow = (StateFlow) arg2;

                if (arg1 == 0) {
                    synchronized (this) { this.mDirtyFlags |= 0x1L; }
                    return true;
                }

                return false;
            case 1:
                FrameTextBinding2 binding = (FrameTextBinding2) arg2;

                if (arg1 == 0) {
                    synchronized (this) { this.mDirtyFlags |= 0x2L; }
                    return true;
                }

                return false;
            case 2:
                StateFlow sms = (StateFlow) arg2;

                if (arg1 == 0) {
                    synchronized (this) { this.mDirtyFlags |= 0x4L; }
                    return true;
                }

                return false;
            case 3:
                StateFlow sms2 = (StateFlow) arg2;

                if (arg1 == 0) {
                    synchronized (this) { this.mDirtyFlags |= 0x8L; }
                    return true;
                }

                return false;
            case 4:
                StateFlow sms3 = (StateFlow) arg2;

                if (arg1 == 0) {
                    synchronized (this) { this.mDirtyFlags |= 0x10L; }
                    return true;
                }

                return false;
            case 5:
                StateFlow odometerEnabled = (StateFlow) arg2;

                if (arg1 == 0) {
                    synchronized (this) { this.mDirtyFlags |= 0x20L; }
                    return true;
                }

                return false;
            case 6:
                StateFlow emailVisible = (StateFlow) arg2;

                if (arg1 == 0) {
                    synchronized (this) { this.mDirtyFlags |= 0x40L; }
                    return true;
                }

                return false;
            case 7:
                SettingsItemBinding item = (SettingsItemBinding) arg2;

                if (arg1 == 0) {
                    synchronized (this) { this.mDirtyFlags |= 0x80L; }
                    return true;
                }

                return false;
            case 8:
                StateFlow autoStart = (StateFlow) arg2;

                if (arg1 == 0) {
                    synchronized (this) { this.mDirtyFlags |= 0x100L; }
                    return true;
                }

                return false;
            case 9:
                SettingsItemBinding override = (SettingsItemBinding) arg2;

                if (arg1 == 0) {
                    synchronized (this) { this.mDirtyFlags |= 0x200L; }
                    return true;
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(y_2 owner) {
        // The same lifecycle owner is forwarded to the three included bindings.
        super.setLifecycleOwner(owner);
        this.bottomEditText.setLifecycleOwner(owner);
        this.topEditText.setLifecycleOwner(owner);
        this.commandBar.setLifecycleOwner(owner);
    }
}
