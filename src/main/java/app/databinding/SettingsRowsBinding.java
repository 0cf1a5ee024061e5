/*
 * Builds a fixed settings menu from eight included layouts: two headers and six rows. Every label,
 * icon and visibility comes from resources and is applied only when bit 32, set by a full
 * invalidation, is present. After that, each pass runs all eight nested bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner pass on to the same eight, always in the same order.
 * Changes in observed slots 0 to 4 arrive through onFieldChange as bits 1, 2, 4, 8 and 16.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import fi.melranex.data.model.SettingsRowControlTypes;
import layouts.IncludedViewsMap;

public final class SettingsRowsBinding
extends FiveButtonBinding {
    /**
     * The size, 12, matches the slot count given to mapBindings.
     */
    public static final IncludedViewsMap INCLUDES = new IncludedViewsMap(12);
    public long mDirtyFlags = -1L;
    /**
     * The headers come from slots 4 and 9 and titleView from slot 11. The five other rows, slots
     * 5, 6, 7, 8 and 10, are held by the superclass.
     */
    public final ChargeStatusBinding firstHeader;
    public final ChargeStatusBinding secondHeader;
    public final SettingsRowBinding2 titleView;
    /**
     * titleLabel is slot 3. The superclass field label is slot 2.
     */
    public final TextView titleLabel;

    static {
        String[] arrstring = new String[]{"settings_header", "settings_row", "settings_row", "settings_row", "settings_row", "settings_header", "settings_row", "settings_row"};
        // Parent index 1 is the LinearLayout. The names show that slots 4 and 9 use the header
        // layout and the other six use the row layout.
        SettingsRowsBinding.INCLUDES.setIncludes(1, new int[]{4, 5, 6, 7, 8, 9, 10, 11}, new int[]{2131558748, 2131558749, 2131558749, 2131558749, 2131558749, 2131558748, 2131558749, 2131558749}, arrstring);
    }

    public SettingsRowsBinding(View view) {
        // The view-id map is null, so each slot is either a tagged view or one of the includes.
        this(view, Bindings.BindingUtil.mapBindings(view, 12, INCLUDES, null));
    }

    private SettingsRowsBinding(View view, final Object[] arrobject) {
        // The superclass receives slot 8 before slot 7, so thirdButton is slot 8 and fourthButton
        // is slot 7.
        super(null, view, (SettingsRowBinding2)arrobject[5], (SettingsRowBinding2)arrobject[6], (SettingsRowBinding2)arrobject[8], (SettingsRowBinding2)arrobject[7], (SettingsRowBinding2)arrobject[10], (TextView)arrobject[2]);
        // Each included binding is pointed back at this one, so its changes reach this binding
        // through onFieldChange.
        Bindings.BindingUtil firstButton = this.firstButton;
        if (firstButton != null) {
            setContainedBinding(firstButton);
        }
        Bindings.BindingUtil secondButton = this.secondButton;
        if (secondButton != null) {
            setContainedBinding(secondButton);
        }
        Bindings.BindingUtil thirdButton = this.thirdButton;
        if (thirdButton != null) {
            setContainedBinding(thirdButton);
        }
        Bindings.BindingUtil fourthButton = this.fourthButton;
        if (fourthButton != null) {
            setContainedBinding(fourthButton);
        }
        Bindings.BindingUtil fifthButton = this.fifthButton;
        if (fifthButton != null) {
            setContainedBinding(fifthButton);
        }
        ((ScrollView)arrobject[0]).setTag(null);
        ((LinearLayout)arrobject[1]).setTag(null);
        // These three are declared in this class, so they are assigned after super and linked as
        // contained bindings just like the five rows.
        this.firstHeader = (ChargeStatusBinding)arrobject[4];
        if (this.firstHeader != null) {
            setContainedBinding(this.firstHeader);
        }
        this.secondHeader = (ChargeStatusBinding)arrobject[9];
        if (this.secondHeader != null) {
            setContainedBinding(this.secondHeader);
        }
        this.titleView = (SettingsRowBinding2)arrobject[11];
        if (this.titleView != null) {
            setContainedBinding(this.titleView);
        }
        this.titleLabel = (TextView)arrobject[3];
        this.titleLabel.setTag(null);
        this.label.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // l2 is bit 32, which only invalidateAll and the initial -1 set.
        long l2 = l & 0x20L;
        if (l2 != 0L) {
            // Each boolean adds one extra bit to l: the first adds 128 when true and 64 when
            // false, the second 512 or 256. For example, true and false give l |= 128 | 256.
            boolean bl = this.rootView.getResources().getBoolean(2131034187);
            boolean bl2 = this.rootView.getResources().getBoolean(2131034160);
            if (l2 != 0L) {
                l |= bl ? 128L : 64L;
            }
            if ((l & 0x20L) != 0L) {
                l |= bl2 ? 512L : 256L;
            }
        }
        // The whole configuration block runs only on a full invalidation. A change from a nested
        // row, bits 1 to 16, skips it and only reruns the nested passes below.
        if ((l & 0x20L) != 0L) {
            SettingsRowControlTypes settingsRowControlTypes = SettingsRowControlTypes.None;
            // The first four rows share one control type value; the fifth row and titleView get no
            // control type here.
            this.firstButton.setControlType(settingsRowControlTypes);
            this.firstButton.setStartIcon(com.bumptech.glide.c_2.g(this.rootView.getContext(), 2131232555));
            this.firstButton.setPrimaryLabel(this.rootView.getResources().getString(2132017885));
            this.firstButton.setBadgeCount(8);
            this.secondButton.setControlType(settingsRowControlTypes);
            this.secondButton.setStartIcon(com.bumptech.glide.c_2.g(this.rootView.getContext(), 2131232557));
            this.secondButton.setPrimaryLabel(this.rootView.getResources().getString(2132017886));
            this.secondButton.setBadgeCount(8);
            this.thirdButton.setControlType(settingsRowControlTypes);
            this.thirdButton.setStartIcon(com.bumptech.glide.c_2.g(this.rootView.getContext(), 2131232558));
            this.thirdButton.setPrimaryLabel(this.rootView.getResources().getString(2132017887));
            this.thirdButton.setBadgeCount(8);
            this.fourthButton.setControlType(settingsRowControlTypes);
            this.fourthButton.setStartIcon(com.bumptech.glide.c_2.g(this.rootView.getContext(), 2131232560));
            this.fourthButton.setPrimaryLabel(this.rootView.getResources().getString(2132017888));
            this.fourthButton.setBadgeCount(8);
            // When the boolean is false the fifth row gets a null start icon, so it shows no start
            // icon, while its end icon is always set.
            this.fifthButton.setStartIcon(this.rootView.getResources().getBoolean(2131034187) ? com.bumptech.glide.c_2.g(this.rootView.getContext(), 2131232556) : null);
            this.fifthButton.setEndIcon(com.bumptech.glide.c_2.g(this.rootView.getContext(), 2131232838));
            // The fifth row's visibility follows the same boolean that later decides whether label
            // is shown or gone.
            this.fifthButton.setVisible(this.rootView.getResources().getBoolean(2131034160));
            this.fifthButton.setPrimaryLabel(this.rootView.getResources().getString(2132017725));
            this.fifthButton.setBadgeCount(8);
            // The two headers differ in their loading flag: the first gets FALSE and the second
            // TRUE.
            this.firstHeader.setLoading(Boolean.FALSE);
            this.firstHeader.setProgress(2);
            this.firstHeader.setLabel(this.rootView.getResources().getString(2132017717));
            // The ternary acts as an OR: the second header is visible when either boolean is true.
            // For example, false and true give true, and false and false give false.
            this.secondHeader.setVisible(this.rootView.getResources().getBoolean(2131034160) ? true : this.rootView.getResources().getBoolean(2131034162));
            this.secondHeader.setLoading(Boolean.TRUE);
            this.secondHeader.setProgress(2);
            this.secondHeader.setLabel(this.rootView.getResources().getString(2132017751));
            this.titleView.setStartIcon(com.bumptech.glide.c_2.g(this.rootView.getContext(), 2131232563));
            this.titleView.setEndIcon(com.bumptech.glide.c_2.g(this.rootView.getContext(), 2131232838));
            // titleView and titleLabel both follow this boolean, so they appear and disappear
            // together.
            this.titleView.setVisible(this.rootView.getResources().getBoolean(2131034162));
            this.titleView.setPrimaryLabel(this.rootView.getResources().getString(2132017753));
            this.titleView.setBadgeCount(8);
            View titleLabel = this.titleLabel;
            // Read through the label's own resources, which is the same boolean the titleView
            // visibility used.
            app.ui.helpers.ViewExtensions.setVisibleOrGone(titleLabel, titleLabel.getResources().getBoolean(2131034162));
            View label = this.label;
            app.ui.helpers.ViewExtensions.setVisibleOrGone(label, label.getResources().getBoolean(2131034160));
        }
        // All eight nested bindings run on every pass, even when only one row's bit was set. The
        // order here matches invalidateAll, hasPendingBindings and setLifecycleOwner.
        this.firstHeader.executeBindingsInternal();
        this.firstButton.executeBindingsInternal();
        this.secondButton.executeBindingsInternal();
        this.fourthButton.executeBindingsInternal();
        this.thirdButton.executeBindingsInternal();
        this.secondHeader.executeBindingsInternal();
        this.fifthButton.executeBindingsInternal();
        this.titleView.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first, then each nested binding in turn; the
            // first pending one returns true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.firstHeader.hasPendingBindings()) {
            return true;
        }
        if (this.firstButton.hasPendingBindings()) {
            return true;
        }
        if (this.secondButton.hasPendingBindings()) {
            return true;
        }
        if (this.fourthButton.hasPendingBindings()) {
            return true;
        }
        if (this.thirdButton.hasPendingBindings()) {
            return true;
        }
        if (this.secondHeader.hasPendingBindings()) {
            return true;
        }
        if (this.fifthButton.hasPendingBindings()) {
            return true;
        }
        if (this.titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing into them, since the full pass bit 32 triggers
            // runs every nested binding anyway.
            this.mDirtyFlags = 32L;
        }
        this.firstHeader.invalidateAll();
        this.firstButton.invalidateAll();
        this.secondButton.invalidateAll();
        this.fourthButton.invalidateAll();
        this.thirdButton.invalidateAll();
        this.secondHeader.invalidateAll();
        this.fifthButton.invalidateAll();
        this.titleView.invalidateAll();
        // One request covers the nested bindings too, because executeBindings runs each of them.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, int n2, Object object) {
        // Slot n sets bit 1 << n: slot 0 sets 1, slot 1 sets 2, slot 2 sets 4, slot 3 sets 8 and
        // slot 4 sets 16. Only field id 0 counts, and any other slot or field id returns false.
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            return false;
                        }
                        object = (SettingsRowBinding2)object;
                        if (n2 == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 16L;
                                return true;
                            }
                        }
                    } else {
                        object = (SettingsRowBinding2)object;
                        if (n2 == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 8L;
                                return true;
                            }
                        }
                    }
                } else {
                    object = (SettingsRowBinding2)object;
                    if (n2 == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 4L;
                            return true;
                        }
                    }
                }
            } else {
                object = (SettingsRowBinding2)object;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            object = (SettingsRowBinding2)object;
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
        // Accepts every variable id, since this layout stores no variables.
        return true;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.y_2 lifecycleOwner) {
        // The superclass is updated first, and then the same owner is handed to each of the eight
        // nested bindings.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstHeader.setLifecycleOwner(lifecycleOwner);
        this.firstButton.setLifecycleOwner(lifecycleOwner);
        this.secondButton.setLifecycleOwner(lifecycleOwner);
        this.fourthButton.setLifecycleOwner(lifecycleOwner);
        this.thirdButton.setLifecycleOwner(lifecycleOwner);
        this.secondHeader.setLifecycleOwner(lifecycleOwner);
        this.fifthButton.setLifecycleOwner(lifecycleOwner);
        this.titleView.setLifecycleOwner(lifecycleOwner);
    }
}
