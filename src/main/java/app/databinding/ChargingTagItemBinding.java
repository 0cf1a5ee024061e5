/*
 * Binds a charging tag row: a title, an optional description, an icon chosen by whether the tag is
 * plug-and-charge, and a click target covering the whole row. setVariable stores a
 * BrasaRoDisplayable (id 19) or a BrasaRoListViewModel (id 146), marks its bit and requests a
 * rebind. executeBindings fills the two texts and the icon from the item and hides the description
 * when it is empty. It attaches clickCallback on the first bind only, and a row click reaches
 * onAction, which hands the current item to the view model's setSelectedCard.
 */
package app.databinding;

import fi.melranex.R;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.helpers.ViewExtensions;
import callback.ActionListener;
import callback.ActionListenerImpl;
import fi.melranex.features.profile.brasaro.BrasaRoListViewModel;
import fi.melranex.features.profile.model.BrasaRoDisplayable;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ChargingTagItemBinding extends MultiViewBinding implements ActionListener
{

    /**
     * Only the edit icon is listed, in slot 4. The private constructor reads slot 0 as the root
     * layout, slots 1 and 4 as image views, and slots 2 and 3 as text views.
     */
    public static final SparseIntArray viewsWithIds;
    // Bit 0x1: tag item, bit 0x2: view model, bit 0x4: initial bind
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final ActionListenerImpl clickCallback;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.edit_icon, 4);
    }

    public ChargingTagItemBinding(final View view) {
        this(view, mapBindings(view, 5, null, ChargingTagItemBinding.viewsWithIds));
    }

    private ChargingTagItemBinding(final View view, final Object[] array) {
        super(null, view, (TextView)array[3], (CommonImageView)array[1], (CommonImageView)array[4], (TextView)array[2]);
        // Replaced by 4 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = -1L;
        // Clears the tags of the root and of the three views that executeBindings writes to; the
        // edit icon's tag is left as it is.
        this.titleText.setTag((Object)null);
        ((CommonImageView)this.secondView).setTag((Object)null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        ((TextView)this.firstView).setTag((Object)null);
        this.setRootTag(view);
        // onAction ignores the id, so one callback serves the whole row.
        this.clickCallback = new ActionListenerImpl(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            // Sets only the initial-bind bit, which causes the texts, the icon and the click
            // listener all to be bound.
            dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(final int n, final Object object) {
        // Id 19 stores the tag item and id 146 the view model; any other id returns false as not
        // consumed.
        if (19 == n) {
            this.extraField = (BrasaRoDisplayable)object;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(19);
            this.requestRebind();
        }
        else {
            if (146 != n) {
                return false;
            }
            this.item = (BrasaRoListViewModel)object;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(146);
            this.requestRebind();
        }
        return true;
    }

    @Override
    public final void onAction(final int n) {
        final BrasaRoDisplayable extraField = (BrasaRoDisplayable)this.extraField;
        // Both variables are read at click time. With no view model set, the click does nothing; a
        // null item is still passed to setSelectedCard.
        final BrasaRoListViewModel fourthView = (BrasaRoListViewModel)this.item;
        if (fourthView != null) {
            fourthView.setSelectedCard(extraField);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setVariable that arrives during
            // this bind re-marks its bit for the next pass.
            flags = dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BrasaRoDisplayable item = (BrasaRoDisplayable)this.extraField;
        // Mask 0x5 fires on a new item or on the first bind; a view-model change alone (0x2) does
        // not touch the views.
        final long itemChanged = flags & 0x5L;
        // These are the defaults when the item is null: not plug-and-charge and no description.
        // With them, the description view is hidden and the non-plug-and-charge icon id is used.
        boolean plugAndCharge = false;
        String tagDescription = null;
        String tagTitle;
        Drawable drawable;
        boolean hasDescription = false;
        if (itemChanged != 0x0L) {
            if (item != null) {
                tagTitle = item.getTitle();
                plugAndCharge = item.isPlugAndChargeTag();
                tagDescription = item.getDescription();
            }
            else {
                tagTitle = null;
            }
            if (itemChanged != 0x0L) {
                if (plugAndCharge) {
                    flags |= 0x10L;
                }
                else {
                    flags |= 0x8L;
                }
            }
            // The drawable comes from com.bumptech.glide.c_2.g, given the image view's context and
            // one of two resource ids picked by plugAndCharge.
            drawable = com.bumptech.glide.c_2.g(((CommonImageView)this.secondView).getContext(), plugAndCharge ? 2131232546 : 2131232657);
            // Example: a null or "" description makes hasDescription false, so the text view
            // receives the description and is then hidden.
            hasDescription = !TextUtils.isEmpty((CharSequence)tagDescription);
        }
        else {
            tagTitle = null;
            drawable = null;
        }
        if ((flags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, tagDescription);
            ViewExtensions.setVisibleOrGone(this.titleText, hasDescription);
            ((CommonImageView)this.secondView).setImageDrawable(drawable);
            TextViewBindingAdapter.setText((TextView)this.firstView, tagTitle);
        }
        if ((flags & 0x4L) != 0x0L) {
            // The row-level click listener is attached once, on the first bind.
            ViewExtensions.setOnClickCallback(this.rootLayout, this.clickCallback);
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

}
