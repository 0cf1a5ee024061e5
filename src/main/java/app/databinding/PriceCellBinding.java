/*
 * Binds a price cell layout. The PriceCell texts go into four inherited text views, and two
 * StateFlows of the PriceViewModel (tariff-until-visible and title) decide whether a title is
 * shown in mboundView5 or mboundView6. setVariable and setStation store a variable, OR a bit into
 * mDirtyFlags and request a rebind, and onFieldChange sets a bit when a registered flow emits.
 * executeBindings takes a snapshot of the flags, clears them under the lock and recomputes only
 * the groups whose bits are set.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.adapters.TextViewBindingAdapter;
import Bindings.BindingUtil;
import Bindings.ObservableBinder;
import fi.melranex.features.alravia.stationdetails.model.ConnectorDisplayable;
import fi.melranex.features.alravia.stationdetails.model.PriceViewModel;
import fi.melranex.features.tariffs.weakly.cells.PriceCell;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonText;
import kotlinx.coroutines.flow.StateFlow;
import app.ui.helpers.ViewExtensions;
import kotlin.text.d_2;

public final class PriceCellBinding extends ConnectorPriceBinding  {

    /**
     * Source bits: 0x1 is the tariff flow (local id 0), 0x2 the title flow (local id 1), 0x4
     * price, 0x10 station and 0x20 full rebind; bits from 0x40 up are added only to the local copy
     * inside executeBindings to mark which branch was taken.
     */
    public long mDirtyFlags;
    public final CommonLinearLayout mboundView0;
    public final LinearLayoutCompat mboundView2;
    public final CommonText mboundView5;
    public final CommonText mboundView6;

    public PriceCellBinding(final View view) {
        // Nine views are mapped from the layout: index 0 is the root, 3 to 6 go to the superclass
        // text fields, and 1, 2, 7 and 8 are kept here.
        this(view, BindingUtil.mapBindings(view, 9, null, null));
    }

    // The views are mapped once and shared by the superclass and this class.
    private PriceCellBinding(final View view, final Object[] arrayOfObject) {
        super(null, view, (CommonText) arrayOfObject[5], (CommonText) arrayOfObject[6], (CommonText) arrayOfObject[3], (CommonText) arrayOfObject[4]);
        // invalidateAll at the end of the constructor overwrites this, leaving only the
        // full-rebind bit 0x20.
        this.mDirtyFlags = -1L;
        ((FrameLayout) arrayOfObject[0]).setTag(null);
        this.mboundView0 = (CommonLinearLayout) arrayOfObject[1];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayoutCompat) arrayOfObject[2];
        this.mboundView2.setTag(null);
        (this.mboundView5 = (CommonText) arrayOfObject[7]).setTag(null);
        (this.mboundView6 = (CommonText) arrayOfObject[8]).setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        // Tagging the root lets the binding be found from its view.
        this.setRootTag(view);
        // Schedules the first pass with every group dirty, because 0x20 is in each group mask.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Id 19 stores the price and marks 0x4, id 96 stores the connector without dirtying
        // anything so no rebind follows, id 98 goes through setStation, and any other id returns
        // false.
        if (19 == variableId) {
            this.price = (PriceCell) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(19);
            this.requestRebind();
        }
        else if (96 == variableId) {
            this.connector = (ConnectorDisplayable) variable;
        }
        else {
            if (98 != variableId) {
                return false;
            }
            this.setStation((PriceViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setStation(final PriceViewModel station) {
        // Bit 0x10 makes the next pass read both flows of the new station again and re-attach them
        // at local ids 0 and 1.
        this.station = station;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(98);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the same lock as the setters, so a bit set
            // during the pass survives for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PriceCell price = this.price;
        final PriceViewModel station = this.station;
        // 0x24 means the price changed or a full rebind is pending; a change only to a flow or the
        // station leaves the price views untouched.
        final long priceDirty = dirtyFlags & 0x24L;
        boolean mboundView5Visible = false;
        CharSequence secondaryPriceText;
        CharSequence secondaryPriceNameText;
        CharSequence primaryPriceNameText;
        boolean hasSecondaryPriceName;
        CharSequence primaryPriceText;
        float alpha;
        if (priceDirty != 0L) {
            boolean faded;
            if (price != null) {
                secondaryPriceText = price.getSecondaryPriceText();
                secondaryPriceNameText = price.getSecondaryPriceNameText();
                primaryPriceNameText = price.getPrimaryPriceNameText();
                hasSecondaryPriceName = !d_2.D0(secondaryPriceNameText);
                faded = price.isFaded();
                primaryPriceText = price.getPrimaryPriceText();
            }
            else {
                faded = false;
                hasSecondaryPriceName = false;
                primaryPriceText = null;
                secondaryPriceText = null;
                secondaryPriceNameText = null;
                primaryPriceNameText = null;
            }
            if (priceDirty != 0L) {
                dirtyFlags |= faded ? 8192L : 4096L;
            }
            // A faded cell is drawn at 60% opacity: faded true gives 0.6, false gives 1.0.
            alpha = faded ? 0.6F : 1.0F;
        }
        else {
            // This 0.0 is never applied, because the alpha is written only under the same 0x24
            // check.
            alpha = 0.0F;
            hasSecondaryPriceName = false;
            primaryPriceText = null;
            secondaryPriceText = null;
            secondaryPriceNameText = null;
            primaryPriceNameText = null;
        }
        // 0x37 covers both flows, price, station and full rebind, so any of them re-evaluates the
        // free state.
        final long stationDirty = dirtyFlags & 0x37L;
        StateFlow priceText;
        boolean isFree;
        String text;
        if (stationDirty != 0L) {
            StateFlow freeState;
            if (station != null) {
                freeState = station.getTariffUntilVisible();
            }
            else {
                freeState = null;
            }
            // Attaches the flow at local id 0, the id that onFieldChange turns into bit 0x1; a
            // null station passes a null flow.
            ObservableBinder.bindObservable(this, 0, freeState);
            isFree = BindingUtil.isTrue(freeState != null ? (Boolean) freeState.getValue() : null);
            if (stationDirty != 0L) {
                if (isFree) {
                    // 0x800 marks the free branch, which alone reads the title again below; 0x400
                    // marks the other branch.
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // 0x32 is the title flow, the station or a full rebind; a change only to the price or
            // the tariff flow skips reading the title here.
            if ((dirtyFlags & 0x32L) != 0L) {
                if (station != null) {
                    priceText = station.getTitle();
                }
                else {
                    priceText = null;
                }
                ObservableBinder.bindObservable(this, 1, priceText);
                if (priceText != null) {
                    text = (String) priceText.getValue();
                }
                else {
                    text = null;
                }
            }
            else {
                priceText = null;
                text = null;
            }
        }
        else {
            isFree = false;
            priceText = null;
            text = null;
        }
        boolean hasPriceText;
        // In the free branch the title is read and checked: "" gives hasPriceText false, and a
        // null title counts as present because the null case yields false before negation.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (station != null) {
                priceText = station.getTitle();
            }
            ObservableBinder.bindObservable(this, 1, priceText);
            if (priceText != null) {
                text = (String) priceText.getValue();
            }
            hasPriceText = !(text != null ? text.isEmpty() : false);
        }
        else {
            hasPriceText = false;
        }
        final long freeDirty = dirtyFlags & 0x37L;
        if (freeDirty != 0L) {
            // The title is shown only when the cell is free and the title is not empty; 0x280
            // records the shown branch and 0x140 the hidden one.
            if (!isFree) {
                hasPriceText = false;
            }
            if (freeDirty != 0L) {
                if (hasPriceText) {
                    dirtyFlags |= 0x280L;
                }
                else {
                    dirtyFlags |= 0x140L;
                }
            }
        }
        else {
            hasPriceText = false;
        }
        boolean primaryPriceTextEmpty;
        boolean mboundView6Visible;
        // In the shown branch mboundView6 shows when the primary price text is non-empty and
        // mboundView5 shows when it is empty, so exactly one title view is visible; for example
        // primary "" with title "Free" shows only mboundView5.
        if ((dirtyFlags & 0x280L) != 0L) {
            if (price != null) {
                primaryPriceText = price.getPrimaryPriceText();
            }
            primaryPriceTextEmpty = TextUtils.isEmpty(primaryPriceText);
            mboundView6Visible = (dirtyFlags & 0x80L) != 0L ? !primaryPriceTextEmpty : false;
        }
        else {
            primaryPriceTextEmpty = false;
            mboundView6Visible = false;
        }
        final long visibilityDirty = dirtyFlags & 0x37L;
        if (visibilityDirty != 0L) {
            if (!hasPriceText) {
                mboundView6Visible = false;
            }
            if (hasPriceText) {
                mboundView5Visible = primaryPriceTextEmpty;
            }
        }
        else {
            mboundView6Visible = false;
        }
        // Price views update together; the alpha call is skipped when BindingUtil.SDK_INT is below
        // 11.
        if ((dirtyFlags & 0x24L) != 0L) {
            if (BindingUtil.SDK_INT >= 11) {
                this.mboundView0.setAlpha(alpha);
            }
            ViewExtensions.setVisibleOrGone(this.mboundView2, hasSecondaryPriceName);
            TextViewBindingAdapter.setText(this.firstText, primaryPriceNameText);
            TextViewBindingAdapter.setText(this.secondText, primaryPriceText);
            TextViewBindingAdapter.setText(this.thirdText, secondaryPriceNameText);
            TextViewBindingAdapter.setText(this.fourthText, secondaryPriceText);
        }
        // Both title views get the same text, and the visibility step below decides which one
        // appears.
        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, text);
            TextViewBindingAdapter.setText(this.mboundView6, text);
        }
        // Both visibilities are written whenever any source bit is set, so a stale title view is
        // hidden again.
        if (visibilityDirty != 0L) {
            ViewExtensions.setVisibleOrGone(this.mboundView5, mboundView5Visible);
            ViewExtensions.setVisibleOrGone(this.mboundView6, mboundView6Visible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, which is contained in every group mask in executeBindings, so the next
            // pass rebinds everything.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // Local id 1 (title flow) sets 0x2 and local id 0 (tariff flow) sets 0x1; only field id 0
        // counts, any other local or field id returns false, and the bit is consumed by the next
        // executeBindings.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            final StateFlow observableValue = (StateFlow) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        final StateFlow observableValue2 = (StateFlow) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }
}
