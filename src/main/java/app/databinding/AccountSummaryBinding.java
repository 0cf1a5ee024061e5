/*
 * Shows one PriceItem in a row of text views, setting their text and their visibility. setVariable
 * stores the item and sets bit 1, and invalidateAll sets bit 2. executeBindings reads the item
 * when either bit is present (mask 3) and uses local bits 8 and 4 to record whether the subtitle
 * is null. Nothing is observed, so a change inside an item is not shown until the item is set
 * again or the binding is invalidated.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pricing.PriceItem;

public final class AccountSummaryBinding extends IconBaseBinding {
    public long dirtyFlags;
    public final TextView dateLabel;
    public final TextView timeLabel;

    public AccountSummaryBinding(View root0) {
        // mapBindings fills 7 slots, 0 to 6, found purely by tag, since no id map is passed.
        this(root0, Bindings.BindingUtil.mapBindings(root0, 7, null, null));
    }

    private AccountSummaryBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        ((TextView) this.subtitleText).setTag(null);
        ((TextView) this.actionButton).setTag(null);
        ((TextView) this.secondaryButton).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The date and time labels are tag-found slots 4 and 5 and are held here rather than in
        // the base class.
        this.dateLabel = (TextView) bindings[4];
        this.dateLabel.setTag(null);
        this.timeLabel = (TextView) bindings[5];
        this.timeLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 77 is handled. The cast to PriceItem throws for a value of another type.
        if (77 != variableId) {
            return false;
        }
        this.iconView = (PriceItem) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(77);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PriceItem item = (PriceItem) this.iconView;
        // actionText and date start as null because the null-item branch below doesn't assign
        // them.
        String actionText = null;
        String date = null;
        boolean subtitleVisible = false;
        String title;
        String time;
        String secondaryText;
        boolean actionVisible;
        boolean secondaryVisible;
        int dateNotNull;
        if ((dirtyFlags & 3L) != 0L) {
            if (item != null) {
                title = item.getTitle();
                time = item.getMinutes();
                actionText = item.getPrice();
                secondaryText = item.getUnit();
                date = item.getSubtitle();
            } else {
                title = null;
                time = null;
                secondaryText = null;
            }
            // Only null hides the price and unit buttons. An empty string leaves them visible.
            actionVisible = actionText != null;
            secondaryVisible = secondaryText != null;
            // The value named date is the item's subtitle. Its null check chooses local bit 8 or
            // bit 4.
            if (date != null) {
                dateNotNull = 1;
            } else {
                dateNotNull = 0;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (dateNotNull != 0) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        } else {
            title = null;
            time = null;
            secondaryText = null;
            actionVisible = false;
            secondaryVisible = false;
            dateNotNull = 0;
        }
        // Example: a subtitle of "Mon" sets bit 8 and is not empty, so subtitleText is shown. ""
        // sets bit 8 but counts as empty, so it is hidden. null sets bit 4 instead, so
        // subtitleVisible stays false.
        boolean dateNotEmpty = (dirtyFlags & 8L) != 0L && !"".equals(date);
        if ((dirtyFlags & 3L) != 0L && dateNotNull != 0) {
            subtitleVisible = dateNotEmpty;
        }
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            app.ui.helpers.ViewExtensions.setVisibleOrInvisible((TextView) this.subtitleText, subtitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.actionButton, actionText);
            app.ui.helpers.ViewExtensions.setVisibleOrGone((TextView) this.actionButton, actionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.secondaryButton, secondaryText);
            app.ui.helpers.ViewExtensions.setVisibleOrGone((TextView) this.secondaryButton, secondaryVisible);
            // dateLabel shows the subtitle string, while subtitleText only has its visibility set,
            // never its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLabel, time);
        }
        // Bit 2 comes only from invalidateAll, so capitalizeText runs after a full invalidation
        // and not after each setVariable.
        if ((dirtyFlags & 2L) != 0L) {
            app.ui.helpers.ViewExtensions.capitalizeText((TextView) this.actionButton);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the constructor's -1 with bit 2 alone, which makes the first bind apply
            // text and capitalization even before any item is set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
