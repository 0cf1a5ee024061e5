/*
 * Binds a card list row to a CardDisplayable, a click listener and an enabled flag, and carries an
 * included header layout as a nested SwitchRowBinding. Each setter stores its value, sets a dirty
 * bit and requests a rebind. executeBindings then updates only the views tied to the set bits and
 * always runs the header's own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also pass through to the header so both bindings stay in step.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LifecycleOwner;

import layouts.IncludedViewsMap;
import app.payment.model.CardDisplayable;

public final class RulerBinding extends ItemActionBaseBinding {
    public static final IncludedViewsMap sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits are 1 for a header change, 4 for the click listener, 8 for the item, 16 for the enabled
     * flag and 32 for a full refresh. The constructor's invalidateAll replaces the starting -1
     * with 32.
     */
    public long mDirtyFlags = -1;
    public final Group group;

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Ids 81, 92, 17 and 104 return true, with 92, 17 and 104 going to their setters; any
        // other id returns false.
        if (81 == i) {
            ((Boolean) obj).booleanValue();
        } else if (92 == i) {
            setClickListener((View.OnClickListener) obj);
        } else if (17 == i) {
            setItem((CardDisplayable) obj);
        } else if (104 != i) {
            return false;
        } else {
            setEnabled((Boolean) obj);
        }
        return true;
    }

    static {
        // Declares one included layout, named horizontal_ruler, at slot 8 inside the root at slot
        // 0; slot 9 comes from the view id map.
        sIncludes = new IncludedViewsMap(10);
        sIncludes.setIncludes(0, new int[]{8}, new int[]{2131558600}, new String[]{"horizontal_ruler"});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362690, 9);
    }

    @Override
    public final void setItem(CardDisplayable cardDisplayable) {
        this.item = cardDisplayable;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean bool) {
        this.enabled = bool;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    public RulerBinding(View view) {
        this(view, Bindings.BindingUtil.mapBindings(view, 10, sIncludes, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once.
    private RulerBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (SwitchRowBinding) bindings[8], (View) bindings[7], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[6], (View) bindings[5]);
        ImageView imageView = (ImageView) bindings[9];
        this.icon.setTag(null);
        this.root.setTag(null);
        SwitchRowBinding switchRowBinding = this.header;
        if (switchRowBinding != null) {
            setContainedBinding(switchRowBinding);
        }
        this.group = (Group) bindings[4];
        this.group.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        CardDisplayable cardDisplayable = this.item;
        Boolean bool = this.enabled;
        // Mask 40 (bits 8 and 32) covers the card views, 48 (16, 32) the enabled flag and 36 (4,
        // 32) the click listener. Bit 32 from invalidateAll passes all three.
        long j2 = j & 40;
        boolean booleanValue = false;
        String str;
        Drawable drawable;
        String str2;
        String str3;
        boolean z;
        boolean z2;
        int i;
        if (j2 != 0) {
            if (cardDisplayable != null) {
                str = cardDisplayable.getCardName();
                drawable = cardDisplayable.getIssuerIcon();
                str2 = cardDisplayable.getNumber();
                str3 = cardDisplayable.getIssuer();
            } else {
                str2 = null;
                str3 = null;
                str = null;
                drawable = null;
            }
            // The group is later given z, which is true with a card. The divider, topDivider and
            // bottomDivider are given z2, which is true without one.
            z = cardDisplayable != null;
            z2 = cardDisplayable == null;
            i = str == null ? 1 : 0;
            if (j2 != 0) {
                j |= i != 0 ? 128 : 64;
            }
        } else {
            z2 = false;
            z = false;
            i = 0;
            str2 = null;
            str3 = null;
            str = null;
            drawable = null;
        }
        long j3 = j & 48;
        int i2;
        if (j3 != 0) {
            // A null enabled flag counts as true, so root gets true from setVisibleOrGone until
            // false is set explicitly.
            i2 = bool == null ? 1 : 0;
            if (j3 != 0) {
                j |= i2 != 0 ? 512 : 256;
            }
        } else {
            i2 = 0;
        }
        long j4 = j & 40;
        if (j4 != 0) {
            // Without a card name the issuer describes the icon.
            if (i != 0) {
                str = str3;
            }
        } else {
            str = null;
        }
        long j5 = j & 48;
        if (j5 != 0) {
            booleanValue = i2 != 0 ? true : bool.booleanValue();
        }
        if (j4 != 0) {
            if (Bindings.BindingUtil.sdkVersion >= 4) {
                this.icon.setContentDescription(str);
            }
            this.icon.setImageDrawable(drawable);
            app.ui.helpers.ViewExtensions.setVisibleOrInvisible(this.group, z);
            app.ui.helpers.ViewExtensions.setVisibleWithAnimation(this.divider, z2);
            // The title shows the card number and the subtitle the issuer; the card name only
            // feeds the content description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, str2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, str3);
            app.ui.helpers.ViewExtensions.setVisibleWithAnimation(this.topDivider, z2);
            app.ui.helpers.ViewExtensions.setVisibleWithAnimation(this.bottomDivider, z2);
        }
        if ((j & 36) != 0) {
            this.root.setOnClickListener(onClickListener);
        }
        if (j5 != 0) {
            app.ui.helpers.ViewExtensions.setVisibleOrGone(this.root, booleanValue);
        }
        // The header's bindings run on every pass, even when no bit of this row is set.
        this.header.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // Pending work in either this row or the header counts.
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 32 only and invalidates the header as well, so the next rebind refreshes
            // both.
            this.mDirtyFlags = 32;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        boolean z = false;
        if (i != 0) {
            return false;
        }
        SwitchRowBinding switchRowBinding = (SwitchRowBinding) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The header gets the same lifecycle owner as the row.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }
}
