/*
 * Binds a ZalbeTixViewModel to a notification card with an icon, two text views and an included
 * action button binding. setNotification, or B with id 146, stores the model and sets bit 4. s()
 * turns changes of the model's state StateFlow into bit 2 and changes of the action button into
 * bit 1, and o() sets bit 8 for the setup pass. g() snapshots and clears the bits, reads the
 * title, button title and body lines from the flow's current ZalbeTix, joins the lines with
 * newlines and pushes everything to the views and the child binding.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import fi.melranex.R;
import fi.melranex.features.sellernotifications.ZalbeTixViewModel;
import fi.melranex.refactor.ui.widget.common.CommonFrameLayout;
import fi.melranex.refactor.ui.widget.common.CommonImageView;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonText;
import fi.melranex.sharedlogic.feature.sellernotifications.networking.apimodels.ZalbeTix;

import java.util.Iterator;

public final class ZalbeTixBinding2 extends ZalbeTixBinding {

    /**
     * Click handlers are created on first need and then reused. Each g() pass with bit 4 or 8 and
     * a non-null model points their action field at the current model.
     */
    public SellerActionTask primaryItem;
    public SellerActionTask secondaryItem;
    /**
     * Declares one include under host slot 1. There is no view-id map, so the constructor passes
     * null for it.
     */
    public static final a1.t_2 INCLUDES;
    public long dirtyFlags;

    public ZalbeTixBinding2(View view) {
        // Six slots: 0 and 1 are the outer and inner layouts, 2 to 4 the text and icon views, and
        // 5 the command_bar include.
        this(view, Y.n_2.q(view, 6, INCLUDES, null));
    }

    private ZalbeTixBinding2(View view, Object[] objects) {
        super(null,
                view,
                (CommonImageView) objects[4],
                (FrameTextBinding2) objects[5],
                (CommonText) objects[3],
                (CommonText) objects[2]);
        // Replaced by 8 when o() runs at the end of the constructor.
        this.dirtyFlags = -1;
        this.icon.setTag(null);
        Y.n_2 bindingUtil = this.actionButton;
        if (bindingUtil != null) {
            setContainedBinding(bindingUtil);
        }
        ((CommonFrameLayout) objects[0]).setTag(null);
        ((CommonLinearLayout) objects[1]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        z(view);
        o();
    }

    @Override
    public final boolean B(int i, Object viewModel) {
        boolean result = false;
        // Only id 146 is handled. A non-null value of another type throws ClassCastException in
        // the cast.
        if (146 == i) {
            setNotification((ZalbeTixViewModel) viewModel);
            result = true;
        }
        return result;
    }

    @Override
    public final void setNotification(ZalbeTixViewModel viewModel) {
        this.mNotification = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        e(146);
        u();
    }

    @Override
    public final void g() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ZalbeTixViewModel notification = this.mNotification;
        // 14 is 8 + 4 + 2: setup, a new model or a state flow change. Bit 1 from the action button
        // alone skips the text work.
        long notificationFlags = dirtyFlags & 14;
        SellerActionTask primaryItem;
        SellerActionTask secondaryItem;
        String buttonTitle;
        Iterable bodyLines;
        String title;
        boolean hasBodyLines;
        if (notificationFlags != 0) {
            // 12 is 8 + 4, so the handlers are rebound only on setup or a model change, not on
            // every state update. A null model leaves both handlers null.
            if ((dirtyFlags & 12) != 0 && notification != null) {
                primaryItem = this.primaryItem;
                if (primaryItem == null) {
                    primaryItem = new SellerActionTask(1);
                    this.primaryItem = primaryItem;
                }
                primaryItem.action = notification;
                secondaryItem = this.secondaryItem;
                if (secondaryItem == null) {
                    secondaryItem = new SellerActionTask(0);
                    this.secondaryItem = secondaryItem;
                }
                secondaryItem.action = notification;
            } else {
                secondaryItem = null;
                primaryItem = null;
            }
            kotlinx.coroutines.flow.StateFlow state;
            if (notification != null) {
                state = notification.getState();
            } else {
                state = null;
            }
            // Called with id 1 on each pass through this branch, the id that s() turns into bit 2.
            Y.p_2.g(this, 1, state);
            ZalbeTix notification2;
            if (state != null) {
                notification2 = (ZalbeTix) state.getValue();
            } else {
                notification2 = null;
            }
            if (notification2 != null) {
                buttonTitle = notification2.getPositiveButtonTitle();
                bodyLines = notification2.getBodyLines();
                title = notification2.getTitle();
            } else {
                title = null;
                buttonTitle = null;
                bodyLines = null;
            }
            // Only a null list counts as absent. An empty list still takes the join path and
            // yields an empty string.
            hasBodyLines = bodyLines != null;
            // Puts bit 32 into the local copy for a non-null list and bit 16 for a null one. Bit
            // 32 selects the join below.
            if (notificationFlags != 0) {
                if (hasBodyLines) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        } else {
            title = null;
            secondaryItem = null;
            buttonTitle = null;
            bodyLines = null;
            primaryItem = null;
            hasBodyLines = false;
        }
        String joinedBodyLines;
        // Puts one newline between lines and none at the end: lines "a" and "b" give "a\nb", and a
        // single line stays as it is.
        if ((dirtyFlags & 32) != 0) {
            StringBuilder jointOfReasons = new StringBuilder();
            Iterator iterator = bodyLines.iterator();
            if (iterator.hasNext()) {
                while (true) {
                    // Each element is cast to CharSequence, so an element of another type throws
                    // ClassCastException.
                    jointOfReasons.append((CharSequence) iterator.next());
                    if (!iterator.hasNext()) {
                        break;
                    }
                    jointOfReasons.append((CharSequence) "\n");
                }
            }
            joinedBodyLines = jointOfReasons.toString();
        } else {
            joinedBodyLines = null;
        }
        long textFlags = dirtyFlags & 14;
        // bodyText is null when no text bit is set. Otherwise it is the joined lines when the list
        // exists, or an empty string when the list is null.
        String bodyText = textFlags != 0 ? hasBodyLines ? joinedBodyLines : "" : null;
        if ((dirtyFlags & 12) != 0) {
            // The secondary handler goes on the icon and the primary handler on actionButton.e.
            app.ui.helpers.ViewExtensions.setOnClickCallback(this.icon, secondaryItem);
            app.ui.helpers.ViewExtensions.setOnClickCallback(this.actionButton.e, primaryItem);
        }
        if (textFlags != 0) {
            // bodyText is set on titleText and the notification title on subtitleText.
            this.actionButton.setLabel(buttonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bodyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, title);
        }
        // Bit 8 alone, so the new_grey background is applied once per o() call.
        if ((dirtyFlags & 8) != 0) {
            FrameTextBinding2 actionButton = this.actionButton;
            int color = Y.n_2.k(this.e, R.color.new_grey);
            actionButton.setBackground(new ColorDrawable(color));
        }
        // Runs on every pass, after the label and background have been pushed.
        this.actionButton.h();
    }

    @Override
    public final boolean m() {
        // Reports pending work if any own bit is set or the action button reports pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.actionButton.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            // Replaces any bits with 8. The action button gets o() before u() runs here.
            this.dirtyFlags = 8;
        }
        this.actionButton.o();
        u();
    }

    @Override
    public final boolean s(int i, int i2, Object obj) {
        // A bit is set and true returned only when i2 == 0: field 0, the action button, sets bit 1
        // and field 1, the state flow, sets bit 2. Anything else returns false.
        boolean result = false;
        switch (i) {
            case 0: {
                FrameTextBinding2 actionButton = (FrameTextBinding2) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        result = true;
                    }
                }
                return result;
            }
            case 1: {
                kotlinx.coroutines.flow.StateFlow state = (kotlinx.coroutines.flow.StateFlow) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                        result = true;
                    }
                }
                return result;
            }
            default:
                return false;
        }
    }

    @Override
    public final void y(LifecycleOwner owner) {
        // The owner reaches super first, then the included action button.
        super.y(owner);
        this.actionButton.y(owner);
    }

    static {
        INCLUDES = new a1.t_2(6);
        // Host slot 1 gets slot 5 from the command_bar layout, which is the FrameTextBinding2 cast
        // in the constructor.
        INCLUDES.N(1,
                new int[]{5},
                new int[]{2131558473},
                new String[]{"command_bar"});
    }
}
