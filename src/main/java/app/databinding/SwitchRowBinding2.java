/*
 * Switch-style settings row binding: each variable setter stores a value on the base class, sets
 * its own bit in dirtyFlags and requests a rebind. executeBindings then takes and clears the bits
 * and updates only the affected views. Several view properties derive from more than one variable,
 * chiefly the enabled flag, which picks between the start and end tint, the click listener and the
 * background. The row's control type decides whether the switch or the title text is shown, and
 * invalidateAll sets bit 16384, which every mask in executeBindings includes.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import Bindings.BindingUtil;
import fi.melranex.data.model.SettingsRowControlTypes;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.databinding.TextBinding;
import app.ui.helpers.ViewExtensions;

public final class SwitchRowBinding2 extends SettingsRowBinding2 {

    /**
     * Attached to the switch, with a null first listener, only on a full invalidate (bit 16384).
     */
    public ListenerCallback checkedListener;
    public Boolean hideIcon;
    /**
     * Bits: 1 click listener, 2 start icon, 4 visible, 8 start tint, 16 primary label, 32 enabled,
     * 64 secondary label, 128 value label, 256 end icon, 512 end tint, 1024 checked, 2048 control
     * type, 4096 hideIcon, 8192 badge count, 16384 full invalidate.
     */
    public long dirtyFlags;

    /**
     * Maps one view id to slot 6; the constructor here receives its views directly rather than
     * looking them up.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(2131363507, 6);
    }

    public SwitchRowBinding2(Object obj, View view, Switch switchR, AppCompatTextView appCompatTextView, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        // Passes the views to the base class; no bits are set, so nothing is bound until a setter
        // or invalidateAll runs.
        super(obj, view, switchR, appCompatTextView, imageView, constraintLayout, textView, textView2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 16384 alone, which still refreshes everything because
            // each mask in executeBindings includes it.
            this.dirtyFlags = 16384;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (92 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(92);
            requestRebind();
            handled = true;
        } else if (62 == variableId) {
            setStartIcon((Drawable) variable);
            handled = true;
        } else if (105 == variableId) {
            setVisible((Boolean) variable);
            handled = true;
        } else if (63 == variableId) {
            this.startTint = (ColorStateList) variable;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(63);
            requestRebind();
            handled = true;
        } else if (137 == variableId) {
            this.primaryLabel = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            notifyPropertyChanged(137);
            requestRebind();
            handled = true;
        } else if (38 == variableId) {
            this.enabledFlag = (Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            notifyPropertyChanged(38);
            requestRebind();
            handled = true;
        } else if (136 == variableId) {
            setSecondaryLabel((String) variable);
            handled = true;
        } else if (30 == variableId) {
            this.valueLabel = (String) variable;
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            notifyPropertyChanged(30);
            requestRebind();
            handled = true;
        } else if (102 == variableId) {
            setEndIcon((Drawable) variable);
            handled = true;
        } else if (64 == variableId) {
            this.endTint = (ColorStateList) variable;
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            notifyPropertyChanged(64);
            requestRebind();
            handled = true;
        } else if (29 == variableId) {
            setChecked(((Boolean) variable).booleanValue());
            handled = true;
        } else if (28 == variableId) {
            setControlType((SettingsRowControlTypes) variable);
            handled = true;
        } else if (58 == variableId) {
            this.hideIcon = (Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            notifyPropertyChanged(58);
            requestRebind();
            handled = true;
        } else if (138 == variableId) {
            setBadgeCount((Integer) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setChecked(boolean checked) {
        this.checkedState = checked;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setControlType(SettingsRowControlTypes settingsRowControlTypes) {
        this.controlType = settingsRowControlTypes;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /** The base's label setter, which this binding writes as variable 136: the row's first line. */
    @Override
    public final void setPrimaryLabel(String label) {
        setSecondaryLabel(label);
    }

    public final void setSecondaryLabel(String label) {
        this.secondaryLabel = label;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public final void setEndIcon(Drawable drawable) {
        this.endIcon = drawable;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public final void setVisible(Boolean bool) {
        this.visibleFlag = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public final void setStartIcon(Drawable drawable) {
        this.startIcon = drawable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final void setBadgeCount(Integer count) {
        this.badgeCount = count;
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Snapshot-and-clear under the lock; the views are then updated outside it from local
        // copies of every variable.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener listener = this.clickListener;
        Drawable startIcon = this.startIcon;
        Boolean visible = this.visibleFlag;
        ColorStateList startTint = this.startTint;
        String primaryLabel = this.primaryLabel;
        Boolean enabled = this.enabledFlag;
        String secondaryLabel = this.secondaryLabel;
        String valueLabel = this.valueLabel;
        Drawable endIcon = this.endIcon;
        ColorStateList endTint = this.endTint;
        boolean checked = this.checkedState;
        SettingsRowControlTypes type = this.controlType;
        Boolean hideIcon = this.hideIcon;
        Integer badgeCount = this.badgeCount;
        // A null visible flag shows the row; otherwise its value decides, for example FALSE hides
        // the row and TRUE shows it.
        long visibleDirty = dirty & 0x4004L;
        boolean showIcon = false;
        int visibleIsNull;
        if (visibleDirty != 0L) {
            if (visible == null) {
                visibleIsNull = 1;
            } else {
                visibleIsNull = 0;
            }
            if (visibleDirty != 0L) {
                dirty |= visibleIsNull != 0 ? 67108864L : 33554432L;
            }
        } else {
            visibleIsNull = 0;
        }
        int subtitleColor;
        int valueColor;
        boolean isEnabled;
        // isEnabled is computed when the enabled flag, or any value it chooses between (click
        // listener, start or end tint, end icon), is dirty.
        if ((dirty & 0x4329L) != 0L) {
            isEnabled = BindingUtil.isTrue(enabled);
            // The high bits record which branch each conditional expression took.
            if ((dirty & 0x4020L) != 0L) {
                dirty |= isEnabled ? 16842752L : 8421376L;
            }
            if ((dirty & 0x4228L) != 0L) {
                dirty |= isEnabled ? 262144L : 131072L;
            }
            if ((dirty & 0x4021L) != 0L) {
                dirty |= isEnabled ? 1048576L : 524288L;
            }
            if ((dirty & 0x4120L) != 0L) {
                dirty |= isEnabled ? 4194304L : 2097152L;
            }
            // Text colours depend on the enabled flag alone, so they are resolved only when bit 32
            // or a full invalidate is pending.
            if ((dirty & 0x4020L) != 0L) {
                TextView textView = this.subtitleText;
                subtitleColor = isEnabled ? BindingUtil.getColorFromResource(textView, 2131100990) : BindingUtil.getColorFromResource(textView, 2131100922);
                valueColor = BindingUtil.getColorFromResource(this.valueText, !isEnabled ? 2131100548 : 2131100990);
            } else {
                subtitleColor = 0;
                valueColor = 0;
            }
        } else {
            subtitleColor = 0;
            valueColor = 0;
            isEnabled = false;
        }
        boolean showText;
        boolean showSwitch;
        // Control type picks the widget: Switch shows the toggle, TextView shows titleText, and
        // any other type, null included, hides both.
        if ((dirty & 0x4800L) != 0L) {
            showSwitch = type == SettingsRowControlTypes.Switch;
            showText = type == SettingsRowControlTypes.TextView;
        } else {
            showText = false;
            showSwitch = false;
        }
        long iconDirty = dirty & 0x5002L;
        int iconAllowed;
        // The icon is allowed unless BindingUtil.isTrue accepts hideIcon; the choice is recorded
        // as bit 0x10000000 or 0x8000000 in the local copy.
        if (iconDirty != 0L) {
            if (!BindingUtil.isTrue(hideIcon)) {
                iconAllowed = 1;
            } else {
                iconAllowed = 0;
            }
            if (iconDirty != 0L) {
                if (iconAllowed != 0) {
                    dirty |= 0x10000000L;
                } else {
                    dirty |= 0x8000000L;
                }
            }
        } else {
            iconAllowed = 0;
        }
        long badgeDirty = dirty & 0x6000L;
        // Badge visibility comes from BindingUtil.toVisibility on the count and is applied to
        // subtitleText.
        int subtitleVisibility = badgeDirty != 0L ? BindingUtil.toVisibility(badgeCount) : 0;
        // hasIcon needs both the allowed-icon branch bit and a non-null start icon, so either
        // hiding the icon or a missing drawable leaves the icon gone.
        boolean hasIcon = (dirty & 0x10000000L) != 0L && startIcon != null;
        long rowVisibleDirty = dirty & 0x4004L;
        boolean rowVisible = rowVisibleDirty != 0L ? visibleIsNull != 0 ? true : visible.booleanValue() : false;
        long tintDirty = dirty & 0x4228L;
        // When enabled, the icon takes endTint; otherwise it takes startTint.
        ColorStateList tint = tintDirty != 0L ? isEnabled ? endTint : startTint : null;
        long clickDirty = dirty & 0x4021L;
        // When enabled, the row gets no click listener and no background; when not enabled, it
        // gets the stored listener and the end icon as its background.
        View.OnClickListener rowListener = clickDirty != 0L ? isEnabled ? null : listener : null;
        long backgroundDirty = dirty & 0x4120L;
        Drawable background = backgroundDirty != 0L ? isEnabled ? null : endIcon : null;
        long iconVisibleDirty = dirty & 0x5002L;
        if (iconVisibleDirty != 0L && iconAllowed != 0) {
            showIcon = hasIcon;
        }
        if ((dirty & 0x4400L) != 0L) {
            CompoundButton toggle = this.toggleSwitch;
            // Skips setChecked when the switch already shows the value, so an unchanged state does
            // not touch the widget.
            if (toggle.isChecked() != checked) {
                toggle.setChecked(checked);
            }
        }
        if ((dirty & 0x4800L) != 0L) {
            ViewExtensions.setVisibleOrGone(this.toggleSwitch, showSwitch);
            ViewExtensions.setVisibleOrGone(this.titleText, showText);
        }
        if ((0x4000L & dirty) != 0L) {
            // Installed once per full invalidate; later rebinds keep the same listener.
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, this.checkedListener);
        }
        // valueLabel fills titleText, secondaryLabel fills valueText, and primaryLabel fills
        // subtitleText.
        if ((0x4080L & dirty) != 0L) {
            TextBinding.setText(this.titleText, valueLabel);
        }
        if ((0x4002L & dirty) != 0L) {
            this.iconView.setImageDrawable(startIcon);
        }
        // setImageTintList needs API level 21, so older devices keep their tint unchanged.
        if (tintDirty != 0L && BindingUtil.SDK_INT >= 21) {
            this.iconView.setImageTintList(tint);
        }
        // showIcon stays false unless its bits are dirty and the icon is allowed.
        if (iconVisibleDirty != 0L) {
            ViewExtensions.setVisibleOrGone(this.iconView, showIcon);
        }
        if (backgroundDirty != 0L) {
            this.rootLayout.setBackground(background);
        }
        if (clickDirty != 0L) {
            this.rootLayout.setOnClickListener(rowListener);
        }
        if (rowVisibleDirty != 0L) {
            ViewExtensions.setVisibleOrGone(this.rootLayout, rowVisible);
        }
        if ((0x4040L & dirty) != 0L) {
            TextBinding.setText(this.valueText, secondaryLabel);
        }
        if ((dirty & 0x4020L) != 0L) {
            this.valueText.setTextColor(valueColor);
            this.subtitleText.setTextColor(subtitleColor);
        }
        if ((dirty & 0x4010L) != 0L) {
            TextBinding.setText(this.subtitleText, primaryLabel);
        }
        // Badge bits change only subtitleText's visibility, not its text.
        if (badgeDirty != 0L) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
