/*
 * Wires three buttons of a summary layout to a RatingViewModel kept in the base class's item
 * field. Whenever bit 1 or 2 is pending, executeBindings points three cached SummaryActionCallback
 * objects at the current model and attaches them to the buttons, so between passes only the model
 * reference inside each callback changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.helpers.ViewExtensions;
import Bindings.BindingUtil;
import fi.melranex.features.summary.RatingViewModel;

public final class SummaryButtonsBinding extends MultiViewBinding {
    /**
     * Each of these callbacks is created on the first pass that has a non-null model and reused
     * afterwards; later passes only swap its presenter.
     */
    public SummaryActionCallback mPresenterBalancePopupClick;
    public SummaryActionCallback mPresenterFeePopupClick;
    public SummaryActionCallback mPresenterFirstButtonClick;
    public long dirtyFlags = -1;
    public static final SparseIntArray idMap = new SparseIntArray();

    static {
        // Maps two view ids to slots 4 and 5 of the six-slot array from mapBindings.
        idMap.put(2131363729, 4);
        idMap.put(2131362359, 5);
    }

    public SummaryButtonsBinding(View view) {
        this(view, BindingUtil.mapBindings(view, 6, null, idMap));
    }

    private SummaryButtonsBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[5], (Button) bindings[3], (Button) bindings[1], (Button) bindings[2], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((Button) this.secondView).setTag(null);
        ((Button) this.thirdView).setTag(null);
        ((Button) this.extraField).setTag(null);
        setRootTag(view);
        // dirtyFlags still holds every bit here, so the first pass matches mask 3; with no item
        // set yet, it passes null callbacks to all three buttons.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only id 146 is handled, and it marks bit 1. Bit 2 is the full rebind set by
        // invalidateAll.
        if (146 == variableId) {
            this.item = value;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(146);
            scheduleRebind();
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // setVariable accepts any object, but this cast needs item to be a RatingViewModel or
        // null, otherwise the pass throws here.
        RatingViewModel presenter = (RatingViewModel) this.item;
        long presenterFlags = dirtyFlags & 3;
        SummaryActionCallback firstButtonClick;
        SummaryActionCallback feePopupClick;
        SummaryActionCallback balancePopupClick;
        if (presenterFlags != 0 && presenter != null) {
            firstButtonClick = this.mPresenterFirstButtonClick;
            if (firstButtonClick == null) {
                // Codes 2, 0 and 1 go to the first-button, fee-popup and balance-popup callbacks
                // respectively; they are fixed at creation and never changed.
                firstButtonClick = new SummaryActionCallback(2);
                this.mPresenterFirstButtonClick = firstButtonClick;
            }
            firstButtonClick.presenter = presenter;
            feePopupClick = this.mPresenterFeePopupClick;
            if (feePopupClick == null) {
                feePopupClick = new SummaryActionCallback(0);
                this.mPresenterFeePopupClick = feePopupClick;
            }
            feePopupClick.presenter = presenter;
            balancePopupClick = this.mPresenterBalancePopupClick;
            if (balancePopupClick == null) {
                balancePopupClick = new SummaryActionCallback(1);
                this.mPresenterBalancePopupClick = balancePopupClick;
            }
            balancePopupClick.presenter = presenter;
        } else {
            firstButtonClick = null;
            feePopupClick = null;
            balancePopupClick = null;
        }
        if (presenterFlags != 0) {
            // secondView gets the balance callback, thirdView the fee callback and extraField the
            // first-button callback; when the model is null all three receive null.
            ViewExtensions.setOnClickCallback((Button) this.secondView, balancePopupClick);
            ViewExtensions.setOnClickCallback((Button) this.thirdView, feePopupClick);
            ViewExtensions.setOnClickCallback((Button) this.extraField, firstButtonClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        scheduleRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are registered here, so field changes never mark this binding
        // dirty.
        return false;
    }
}
