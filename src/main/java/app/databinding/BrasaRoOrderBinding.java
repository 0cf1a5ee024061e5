/*
 * Keeps the order screen's views in step with a BrasaRoOrderNewViewModel by tracking which inputs
 * changed in a bit mask and redrawing only the views those bits cover. setOrder() and s() set
 * bits, and o() forces a full refresh. g() snapshots the mask under the lock, clears it, derives
 * the price, card and disabled-state values, and writes them to the views. The payment and
 * disabled StateFlows are read for their current value on each pass; they are not kept in fields.
 * The two included bindings get the same lifecycle owner in y(), are reset together in o(), and
 * get h() at the end of every g().
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.helpers.ViewExtensions;
import callback.ClickCallback;
import callback.ClickListener;
import app.payment.model.CardDisplayable;
import fi.melranex.features.profile.brasaro.order.BrasaRoOrderNewViewModel;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonText;

/**
 * Binds the charging-tag order screen: payment card, price, disabled footer, and the two included
 * bindings tagBinding (back and close) and sessionBinding (the order button).
 */
public final class BrasaRoOrderBinding extends ChargingTagOrderBinding implements ClickCallback {
    /**
     * Sized 28, the same slot count the constructor passes to Y.n_2.q.
     */
    public static final a1.t_2 sIncludes = new a1.t_2(28);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include entry for slot 0 pairs slot 11 with view_charging_tags_toolbar and slot 12
        // with command_bar; the constructor casts those two slots to TwoImageButtonsBinding and
        // FrameTextBinding2.
        sIncludes.N(0, new int[] { 11, 12 }, new int[] { 2131558766, 2131558473 }, new String[] { "view_charging_tags_toolbar", "command_bar" });
        // Maps view ids to slots 13 to 27; from this range the constructor reads slots 15 to 18,
        // 20, 23 and 24.
        sViewsWithIds = new SparseIntArray();
        BrasaRoOrderBinding.sViewsWithIds.put(2131363080, 13);
        BrasaRoOrderBinding.sViewsWithIds.put(2131361842, 14);
        BrasaRoOrderBinding.sViewsWithIds.put(2131361845, 15);
        BrasaRoOrderBinding.sViewsWithIds.put(2131361843, 16);
        BrasaRoOrderBinding.sViewsWithIds.put(2131361841, 17);
        BrasaRoOrderBinding.sViewsWithIds.put(2131362957, 18);
        BrasaRoOrderBinding.sViewsWithIds.put(2131363791, 19);
        BrasaRoOrderBinding.sViewsWithIds.put(2131363917, 20);
        BrasaRoOrderBinding.sViewsWithIds.put(2131362437, 21);
        BrasaRoOrderBinding.sViewsWithIds.put(2131363761, 22);
        BrasaRoOrderBinding.sViewsWithIds.put(2131362172, 23);
        BrasaRoOrderBinding.sViewsWithIds.put(2131362958, 24);
        BrasaRoOrderBinding.sViewsWithIds.put(2131363165, 25);
        BrasaRoOrderBinding.sViewsWithIds.put(2131362052, 26);
        BrasaRoOrderBinding.sViewsWithIds.put(2131362400, 27);
    }

    /**
     * Starts at -1 so every bit is set before the first pass. Bits 0x1 to 0x8 come from s()
     * indices 0 to 3, 0x10 comes from setOrder() and 0x20 from o(). g() adds higher bits to its
     * local copy only, never to this field.
     */
    public long dirtyFlags = -1L;
    /**
     * Built with this binding as its ClickCallback and id 1; g() attaches it to rightContainer on
     * a full refresh.
     */
    public final ClickListener callback;

    public BrasaRoOrderBinding(final View view) {
        this(view, Y.n_2.q(view, 28, BrasaRoOrderBinding.sIncludes, BrasaRoOrderBinding.sViewsWithIds));
    }

    private BrasaRoOrderBinding(final View view, final Object[] mapBindings) {
        // Argument order must match ChargingTagOrderBinding's constructor; each cast throws
        // ClassCastException at run time if its slot holds another type, e.g. slot 12 must be a
        // FrameTextBinding2.
        super(null, view, (CommonText) mapBindings[17], (CommonText) mapBindings[16], (CommonText) mapBindings[15],
                (ConstraintLayout) mapBindings[8], (CommonText) mapBindings[23], (FrameTextBinding2) mapBindings[12],
                (ConstraintLayout) mapBindings[5], (CommonImageView) mapBindings[6], (CommonText) mapBindings[7],
                (CommonText) mapBindings[2], (TwoImageButtonsBinding) mapBindings[11], (CommonText) mapBindings[18],
                (CommonText) mapBindings[24], (CommonText) mapBindings[9], (ConstraintLayout) mapBindings[4],
                (ConstraintLayout) mapBindings[1], (CommonText) mapBindings[10], (CommonText) mapBindings[3],
                (CommonText) mapBindings[20]);
        this.container.setTag(null);
        final Y.n_2 sessionBinding = this.sessionBinding;
        // Guarded because an include slot may be empty, which leaves the field null.
        if (sessionBinding != null) {
            setContainedBinding(sessionBinding);
        }
        this.innerContainer.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        final Y.n_2 tagBinding = this.tagBinding;
        if (tagBinding != null) {
            setContainedBinding(tagBinding);
        }
        ((CommonLinearLayout) mapBindings[0]).setTag(null);
        this.timeText.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.noteText.setTag(null);
        this.statusText.setTag(null);
        z(view);
        // Assigned before o() marks the full refresh, so any g() pass that sees bit 0x20 finds it
        // non-null.
        this.callback = new ClickListener(this, 1);
        o();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.tagBinding.m()) {
            return true;
        }
        if (this.sessionBinding.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Replaces the mask with 0x20 alone. Since 0x20 lies in every mask g() tests (0x36,
            // 0x30, 0x32, 0x34), the next pass recomputes everything.
            this.dirtyFlags = 32L;
        }
        this.tagBinding.o();
        this.sessionBinding.o();
        u();
    }

    @Override
    public final boolean s(final int n, final int n2, final Object o) {
        // Maps index n to bit 1 << n for n from 0 to 3, only when n2 is 0; any other index or n2
        // returns false and sets nothing. g() hands index 1 with the payment flow and index 2 with
        // the disabled flow to Y.p_2.g, the same indices that map here to 0x2 and 0x4.
        switch (n) {
            default: {
                return false;
            }
            case 3: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final boolean B(final int n, final Object o) {
        boolean b = true;
        // Only variable id 149 is accepted, and it goes through setOrder() so the same bit and
        // notification apply; any other id returns false.
        if (149 == n) {
            this.setOrder((BrasaRoOrderNewViewModel) o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void y(final androidx.lifecycle.y_2 lifecycleOwner) {
        // The owner is forwarded to the base and to both includes in turn.
        super.y(lifecycleOwner);
        this.tagBinding.y(lifecycleOwner);
        this.sessionBinding.y(lifecycleOwner);
    }

    @Override
    public final void setOrder(final BrasaRoOrderNewViewModel order) {
        this.order = order;
        synchronized (this) {
            // 0x10 falls in the 0x30, 0x32 and 0x34 masks, so a new order refreshes the price,
            // card and disabled state together.
            this.dirtyFlags |= 0x10L;
        }
        e(149);
        u();
    }

    @Override
    public final void onClick(final int n) {
    }

    @Override
    public final void g() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under one lock, so bits set while the pass runs stay for
            // the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BrasaRoOrderNewViewModel order = this.order;
        boolean showPrice;
        boolean expired;
        String number;
        boolean cardVisible;
        boolean equalsCombined;
        int textColor;
        boolean displayStatus;
        String disabledText;
        String title;
        boolean freeChargeAction;
        Drawable icon;
        String text;
        // 0x36 covers full refresh, new order, payment change and disabled change; if none is set,
        // every derived value falls back to null, 0 or false.
        if ((dirtyFlags & 0x36L) != 0x0L) {
            if ((dirtyFlags & 0x30L) != 0x0L) {
                // With a null order isFree() is not called and freeChargeAction stays false, so
                // showPrice becomes true and the price row shows with null text.
                if (order != null) {
                    text = order.chargerTagPrice;
                    freeChargeAction = order.isFree();
                }
                else {
                    text = null;
                    freeChargeAction = false;
                }
                showPrice = !freeChargeAction;
            }
            else {
                text = null;
                freeChargeAction = false;
                showPrice = false;
            }
            final long l1 = dirtyFlags & 0x32L;
            // The card block runs on 0x32: a full refresh, a new order, or a payment flow change.
            if (l1 != 0x0L) {
                final kotlinx.coroutines.flow.StateFlow paymentState = (order == null) ? null : order.paymentState;
                Y.p_2.g(this, 1, paymentState);
                // Reads the flow's current value once; a null flow and a null value both count as
                // no card.
                final CardDisplayable cardDisplayable = (paymentState != null) ? ((CardDisplayable) paymentState.getValue()) : null;
                if (cardDisplayable != null) {
                    icon = cardDisplayable.getIssuerIcon();
                    expired = cardDisplayable.getExpired();
                    number = cardDisplayable.getNumber();
                }
                else {
                    number = null;
                    icon = null;
                    expired = false;
                }
                if (l1 != 0x0L) {
                    dirtyFlags |= (expired ? 512L : 256L);
                }
                // cardVisible and equalsCombined are always opposites: innerContainer shows when a
                // card exists, container shows when none does.
                cardVisible = (cardDisplayable != null);
                equalsCombined = (cardDisplayable == null);
                if ((dirtyFlags & 0x32L) != 0x0L) {
                    dirtyFlags |= (equalsCombined ? 10240L : 5120L);
                }
                // The label colour picks one of two colour resources by expiry; the title picks
                // one of two strings by whether the card is missing.
                textColor = Y.n_2.k(this.labelText, expired ? 2131101016 : 2131100549);
                title = equalsCombined
                        ? this.timeText.getResources().getString(2132017196)
                        : this.timeText.getResources().getString(2132017192);
            }
            else {
                title = null;
                number = null;
                icon = null;
                expired = false;
                textColor = 0;
                equalsCombined = false;
                cardVisible = false;
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                final kotlinx.coroutines.flow.StateFlow disabledState = (order == null) ? null : order.isDisabled();
                Y.p_2.g(this, 2, disabledState);
                // The view model's state is whether ordering is off; the footer shows while it is.
                disabledText = null;
                // Only a value equal to Boolean.TRUE shows the footer; false, null or a null flow
                // hide it.
                displayStatus = disabledState != null && Boolean.TRUE.equals(disabledState.getValue());
            }
            else {
                displayStatus = false;
                disabledText = null;
            }
        }
        else {
            freeChargeAction = false;
            displayStatus = false;
            title = null;
            number = null;
            text = null;
            expired = false;
            textColor = 0;
            disabledText = null;
            icon = null;
            equalsCombined = false;
            showPrice = false;
            cardVisible = false;
        }
        // From here on "expired" is also set when no card is present.
        final long l1 = dirtyFlags & 0x32L;
        if (l1 != 0x0L) {
            if (equalsCombined) {
                expired = true;
            }
            if (l1 != 0x0L) {
                if (expired) {
                    // Local bit 0x80 means expired or missing; it drives the price recompute just
                    // below.
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        else {
            expired = false;
        }
        if ((dirtyFlags & 0x80L) != 0x0L) {
            // Recomputed here because when only the payment bit (0x2) is set, the 0x30 branch did
            // not run and showPrice was left false. For example, a payment change to an expired
            // card on a paid order gives showPrice true here.
            showPrice = !(order != null ? order.isFree() : freeChargeAction);
        }
        final long l2 = dirtyFlags & 0x32L;
        // && binds before ?:, so timeText shows only when the card block ran, the card is expired
        // or missing, and the order is not free. No card on a paid order gives true; no card on a
        // free order gives false.
        final boolean titleVisible = l2 != 0x0L && expired ? showPrice : false;
        if (l2 != 0x0L) {
            ViewExtensions.setVisibleOrGone(this.container, equalsCombined);
            ViewExtensions.setVisibleOrGone(this.innerContainer, cardVisible);
            this.iconImage.setImageDrawable(icon);
            Vb.J_2.r(this.labelText, number);
            this.labelText.setTextColor(textColor);
            Vb.J_2.r(this.timeText, title);
            ViewExtensions.setVisibleOrGone(this.timeText, titleVisible);
        }
        // Runs on a full refresh only, so the order button's label and click listener are set once.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            this.sessionBinding.setTitle(this.e.getResources().getString(2132017205));
            this.rightContainer.setOnClickListener(this.callback);
        }
        // The same price text goes to the tag's price (valueText) and the total (statusText), each beside its label.
        if ((dirtyFlags & 0x30L) != 0x0L) {
            Vb.J_2.r(this.valueText, text);
            ViewExtensions.setVisibleOrGone(this.leftContainer, showPrice);
            Vb.J_2.r(this.statusText, text);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            Vb.J_2.r(this.noteText, disabledText);
            ViewExtensions.setVisibleOrGone(this.noteText, displayStatus);
        }
        // Both includes get h() on every pass, whatever bits were set.
        this.tagBinding.h();
        this.sessionBinding.h();
    }
}
